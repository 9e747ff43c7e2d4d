/*
 * Holds one static JDBC connection to SQL Server through jTDS. setServer must run first to store
 * the host, database and login; getConnection then builds the jdbc:jtds URL on port 1433 and
 * connects only when no open connection exists. closeConnection closes the connection, printing
 * SQL errors instead of throwing them.
 */
package it.melvevex.asl.sqlserver;

import it.melvevex.asl.connection.JdbcConnector;

import java.sql.Connection;
import java.sql.SQLException;

public class SqlServerConnection {

	private static Connection connection;
	private static String host;
	private static String database;
	private static String user;
	private static String password;
	
	/**
	 * Where getConnection connects: the SQL Server host (port 1433), the database and the login.
	 */
	public static void setServer(String hostIn, String databaseIn, String userIn, String passwordIn)
	{
		host = hostIn;
		database = databaseIn;
		user = userIn;
		password = passwordIn;
	}

	public static Connection getConnection() throws ClassNotFoundException, SQLException
	{		
		if(connection == null || connection.isClosed())
		{
			connection = JdbcConnector.connect("jdbc:jtds:sqlserver://" + host + ":1433/" + database, user, password);
		}
		return connection;
	}

	public static void closeConnection()
	{
		try {
			if(connection != null)
			{
				connection.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
