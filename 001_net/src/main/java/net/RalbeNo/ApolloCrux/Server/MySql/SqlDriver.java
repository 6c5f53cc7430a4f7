/*
 * Reads and writes player account rows in a MariaDB table through JDBC, all over one shared
 * connection that connect() opens lazily. Each public call prepares its own statement, binds the
 * player's UUID string and closes the statement and result set with try-with-resources. SQL errors
 * are printed and turned into false, "" or no change, so callers never see them. loadAccount is
 * meant for login so the row holds the current name, but setAccountStatistic also creates the row
 * when it is missing. Only the "statistics" column can be read.
 */
package net.RalbeNo.ApolloCrux.Server.MySql;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import net.RalbeNo.ApolloCrux.Bridge.Utils.StatisticsUtils;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The players' account data in MariaDB, one row a player in the table "accounts" (sql/schema.sql).
 * apollo-sql.properties, or the system properties apollo.sql.*, say where the database is.
 */
public class SqlDriver {

	/**
	 * Shared by all calls; connect() is synchronized, so only one thread at a time can check it
	 * and replace it.
	 */
	private static Connection connection;

	private static synchronized Connection connect() throws SQLException {
		// A new connection is opened the first time and whenever the old one fails a two-second
		// validity check; otherwise the same one is reused.
		if (connection == null || !connection.isValid(2)) {
			Properties settings = new Properties();
			try (InputStream in = SqlDriver.class.getResourceAsStream("/apollo-sql.properties")) {
				// A missing properties file is not an error: the settings stay empty and every
				// value then comes from the system properties.
				if (in != null) settings.load(in);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String url = "jdbc:mariadb://" + setting(settings, "host") + ":" + setting(settings, "port") + "/" + setting(settings, "database");
			connection = DriverManager.getConnection(url, setting(settings, "user"), setting(settings, "password"));
		}
		return connection;
	}

	private static String setting(Properties settings, String name) {
		// A system property apollo.sql.<name> wins over the file; for example, with
		// -Dapollo.sql.port=3307 set, the file's port is ignored.
		return System.getProperty("apollo.sql." + name, settings.getProperty(name, ""));
	}

	private static String uuid(EntityPlayer player) {
		return player.func_110124_au().toString();
	}

	/** A player's slot is loaded once the account row exists. */
	public static boolean isSlotLoaded(EntityPlayer player) {
		try (PreparedStatement st = connect().prepareStatement("SELECT 1 FROM accounts WHERE uuid = ?")) {
			st.setString(1, uuid(player));
			try (ResultSet rs = st.executeQuery()) {
				return rs.next();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Loads the player's account at login: the row is made when missing, and takes the player's current name. */
	public static void loadAccount(EntityPlayer player) {
		try (PreparedStatement st = connect().prepareStatement(
				"INSERT INTO accounts (uuid, name, statistics) VALUES (?, ?, '') ON DUPLICATE KEY UPDATE name = VALUES(name)")) {
			st.setString(1, uuid(player));
			st.setString(2, player.func_70005_c_());
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/** The account's column ("statistics"), or "" when the account or the database is missing. */
	public static String getAccountData(EntityPlayer player, String column) {
		if (!column.equals("statistics")) throw new IllegalArgumentException("No account column " + column);
		try {
			return readStatistics(player);
		} catch (SQLException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The account's statistics, or "" when the account is missing; a database error is thrown to the caller. */
	private static String readStatistics(EntityPlayer player) throws SQLException {
		try (PreparedStatement st = connect().prepareStatement("SELECT statistics FROM accounts WHERE uuid = ?")) {
			st.setString(1, uuid(player));
			try (ResultSet rs = st.executeQuery()) {
				return rs.next() ? rs.getString(1) : "";
			}
		}
	}

	/** Adds to the account's "name:value" statistics as StatisticsUtils.setAccountStatistic does. */
	public static void setAccountStatistic(EntityPlayer player, String statistic, int value) {
		try (PreparedStatement st = connect().prepareStatement(
				"INSERT INTO accounts (uuid, name, statistics) VALUES (?, ?, ?) ON DUPLICATE KEY UPDATE name = VALUES(name), statistics = VALUES(statistics)")) {
			// The new text is built from the row as it is now, and the upsert then writes the
			// whole column back.
			String data = StatisticsUtils.setAccountStatistic(readStatistics(player), statistic, value);
			st.setString(1, uuid(player));
			st.setString(2, player.func_70005_c_());
			st.setString(3, data);
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
