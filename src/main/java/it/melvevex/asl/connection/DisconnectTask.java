/*
 * Closes the SQL Server connection and marks it closed, unless connect was called again after
 * scheduleDisconnect.
 */
package it.melvevex.asl.connection;

import android.util.Log;

import it.melvevex.asl.sqlserver.SqlServerConnection;

final class DisconnectTask implements Runnable {

	@Override
	public void run() {
		if(!ConnectionManager.connected)
		{
			SqlServerConnection.closeConnection();
			ConnectionManager.closed = true;
			Log.i("MelvevexApplication", "CHIUDO LA CONNESSIONE");
		}
	}

}
