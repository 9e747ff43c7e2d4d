/*
 * Abstract SQLiteOpenHelper base for the local database: the constructor records the name, the
 * version and the directory holding database files, and createTable builds a table through
 * TableBuilder, logging instead of throwing when SQLite rejects the statement. Subclasses still
 * supply onCreate and onUpgrade.
 */
package it.melvevex.asl.dao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class DatabaseHelper extends SQLiteOpenHelper {

	private Context context;
	private String logTag = "SQLiteDatabaseHelperASL";
	private String databasePath = "";
	protected String name;
	protected int version;
	protected final String populatedFlag = "db_popolato";
	private static final ArrayList defaultColumns = new DefaultColumns();

	public DatabaseHelper(Context context, String name, int version) {

		super(context, name, null, version);

		// From API 17 the directory comes from the application info's dataDir; older levels use
		// the parent of getFilesDir; both end in /databases/.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			databasePath = context.getApplicationInfo().dataDir + "/databases/";
		}
		else {
			databasePath = context.getFilesDir().getParentFile().getPath() + "/databases/";	
		}

		this.context = context;
		this.name = name;
		this.version = version;
	}

	public void createTable(String name, SQLiteDatabase db, List columns) {

		try {
			TableBuilder.createTable(name, db, columns);
			Log.i(logTag, "Table created");
		}
		catch (SQLException e) {
			Log.i(logTag, "Error table creation: " + e.getMessage());
		}
	}
}
