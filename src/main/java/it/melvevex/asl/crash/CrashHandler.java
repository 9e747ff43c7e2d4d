/*
 * Uncaught-exception handler that asks AlarmManager to fire the given restart intent two seconds
 * ahead, then passes the crash on to the previous handler, so the app is relaunched after the
 * process ends.
 */
package it.melvevex.asl.crash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

import java.lang.Thread.UncaughtExceptionHandler;

public class CrashHandler implements UncaughtExceptionHandler {

	private Context context;

	private UncaughtExceptionHandler defaultHandler;

	private PendingIntent restartIntent;

	public CrashHandler(UncaughtExceptionHandler defaultHandler, Context context, PendingIntent restartIntent)
	{
		this.defaultHandler = defaultHandler;
		this.context = context;
		this.restartIntent = restartIntent;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {

		Log.i(this.getClass().getSimpleName(), "Crash app, riavvio!");
		
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		// we set restart interval to 2000 milis. After that the app is restarted 
		alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, restartIntent);
		
		// Delegating last keeps the usual crash handling; the alarm is already registered with the
		// system, so it still fires after this process is gone.
		defaultHandler.uncaughtException(thread, e);
	}
}
