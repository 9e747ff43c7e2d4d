/*
 * Keeps the remote connection open while it is wanted: scheduleDisconnect queues a DisconnectTask
 * 20 seconds later, which closes the connection unless connect ran in between, and connect reopens
 * it on a new thread only after such a close.
 */
package it.melvevex.asl.connection;

import android.os.Handler;

public class ConnectionManager {

	protected static boolean connected = false;
	protected static boolean closed = false;

	public static void connect()
	{
		if(!connected && closed)
		{
			new Thread(new ConnectTask()).start();
		}
		connected = true;
	}

	public static void scheduleDisconnect()
	{
		connected = false;

		// new Handler() binds to the calling thread's Looper, so this must be called from a thread
		// that has one, such as the main thread.
		Handler handler = new Handler();
		handler.postDelayed(new DisconnectTask(), 20000);
	}
}
