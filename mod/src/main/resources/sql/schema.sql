-- Account data that Server.MySql.SqlDriver reads and writes, one row a player.
CREATE TABLE IF NOT EXISTS accounts (
  uuid       VARCHAR(36) NOT NULL PRIMARY KEY,
  name       VARCHAR(64) NOT NULL,
  statistics TEXT        NOT NULL
);
