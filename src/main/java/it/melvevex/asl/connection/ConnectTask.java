/*
 * Opens or reuses the SQL Server connection on a background thread and clears the manager's closed
 * flag only when that succeeds.
 */
package it.melvevex.asl.connection;

import android.util.Log;

import it.melvevex.asl.sqlserver.SqlServerConnection;

import java.sql.SQLException;

final class ConnectTask implements Runnable {

	@Override
	public void run() {
		try {
			SqlServerConnection.getConnection();
			ConnectionManager.closed = false;
			Log.i("MelvevexApplication", "APRO LA CONNESSIONE");
		} catch (ClassNotFoundException | SQLException e) {
			e.printStackTrace();
		}
	}

}
