package it.melvevex.asl.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class JdbcConnector {
	
	private static Connection connection;

	public static Connection connect(String connectionString, String user, String password) throws ClassNotFoundException, SQLException
	{
		if(connection == null)
		{
			// Loads the jTDS driver on the first call, so DriverManager can resolve jdbc:jtds
			// URLs.
			Class.forName("net.sourceforge.jtds.jdbc.Driver");
			connection = DriverManager.getConnection(connectionString, user, password);
		}
		else if(connection.isClosed())
		{
			connection = DriverManager.getConnection(connectionString, user, password);
		}
		else
		{
			// An open connection has its pending work rolled back (auto-commit leaves none) and is
			// closed, then replaced, so every call returns a fresh connection.
			if(!connection.getAutoCommit())
			{
				connection.rollback();
			}
			connection.close();
			connection = DriverManager.getConnection(connectionString, user, password);
		}
		return connection;
	}
}
