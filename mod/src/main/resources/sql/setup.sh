#!/usr/bin/env bash
# Starts MariaDB on this machine and creates the database, user and schema that apollo-sql.properties names.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
if ! mysqladmin ping >/dev/null 2>&1; then
  service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
  for i in $(seq 1 60); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -u root <<SQL
CREATE DATABASE IF NOT EXISTS apollo;
CREATE USER IF NOT EXISTS 'apollo'@'localhost' IDENTIFIED BY 'apollo';
CREATE USER IF NOT EXISTS 'apollo'@'127.0.0.1' IDENTIFIED BY 'apollo';
GRANT ALL PRIVILEGES ON apollo.* TO 'apollo'@'localhost';
GRANT ALL PRIVILEGES ON apollo.* TO 'apollo'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
mysql -u root apollo < "$here/schema.sql"
