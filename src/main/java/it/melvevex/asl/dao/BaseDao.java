/*
 * Generic SQLite table access for concrete DAOs: each instance is bound to one table, its id
 * column, its column list and a prototype ListItem whose fromCursor turns each row into an object.
 * Every operation pairs openDatabase with closeDatabase on the shared DatabaseManager, which
 * counts opens and closes the database only when the last user releases it. Subclasses narrow
 * getAllObjects by overriding getSelection and getOrderBy. beginTransaction, commitTransaction and
 * endTransaction must be called in that order, with endTransaction in a finally block.
 */
package it.melvevex.asl.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import it.melvevex.asl.model.ListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseDao {
	
	protected String tableName;

	private String idColumn;
	private String[] columns;

	private DatabaseManager dbManager;
	private ListItem prototype;

	protected BaseDao(String tableNameIn, String idColumnIn, String[] columnsIn, DatabaseHelper databaseHelperIn, ListItem prototypeIn ) {
		tableName = tableNameIn;
		idColumn = idColumnIn;
		columns = columnsIn;

		// initialize acts only on its first call, so the helper given to the first DAO constructed
		// is the one every DAO shares.
		DatabaseManager.initialize(databaseHelperIn);
		dbManager = DatabaseManager.getInstance();

		prototype = prototypeIn;
	}
	
	protected SQLiteDatabase openDatabase() {
		return dbManager.openDatabase();
	}
	
	protected void closeDatabase() {
		dbManager.closeDatabase();
	}
	
	/**
	 * Takes one counted open and starts a transaction on it; the returned database must be passed
	 * to endTransaction, which releases that open.
	 */
	public SQLiteDatabase beginTransaction() {
		SQLiteDatabase db = openDatabase();
		db.beginTransaction();
		return db;
	}
	
	public void commitTransaction(SQLiteDatabase db) {
		// Only marks success; nothing is committed until endTransaction, and without this call
		// endTransaction rolls the work back.
		db.setTransactionSuccessful();
	}
	
	public void endTransaction(SQLiteDatabase db) {
		// The guard lets this run with a null db or an already ended transaction, and
		// closeDatabase still runs to release the open taken by beginTransaction.
		if(db != null && db.inTransaction())
		{
			db.endTransaction();
		}
		closeDatabase();
	}

	public long addObject(ListItem object)
	{
		// A null object also yields -1, the same value SQLite insert returns on failure.
		long insertedId = -1;
		if( object != null )
		{
			ContentValues values = object.getContentValues();

			// torna -1 se fallisce l'aggiunta
			insertedId = openDatabase().insert(tableName, null, values);	// TODO gestire gli errori, in quel caso si perde l'id!!!
			closeDatabase();
		}
		return insertedId;
	}

	public ListItem getObject(int id) {
		ListItem object = null;

		// The id is concatenated into the clause, e.g. id 7 with an idColumn of _id gives _id=7;
		// only the first matching row is read, and null is returned when none matches.
		String selection = idColumn + "=" + id;
		Cursor cursor = openDatabase().query(tableName, columns, selection, null, null, null, null, null);

		if(cursor.moveToNext())
		{
			object = prototype.fromCursor(cursor);
		}
		if(!cursor.isClosed())
		{
			cursor.close();
		}
		closeDatabase();
		return object;
	}

	protected String getSelection()
	{
		return null;
	}
	protected String getOrderBy()
	{
		return null;
	}

	public List getAllObjects()
	{
		// Stays null, not an empty list, when no row matches, so callers must check for null.
		List objects = null;

		Cursor cursor = openDatabase().query(tableName, columns, getSelection(), null, null, null, getOrderBy(), null);

		if (cursor.moveToFirst())
		{
			objects = new ArrayList();
			do
			{
				objects.add(prototype.fromCursor(cursor));
			} while (cursor.moveToNext());
		}
		if(!cursor.isClosed())
		{
			cursor.close();
		}
		closeDatabase();
		return objects;
	}
	
	protected List rawQueryObjects(String query, String[] args)
	{
		// As with getAllObjects, no matching row returns null rather than an empty list.
		List objects = null;
		
		Cursor cursor = openDatabase().rawQuery(query, args);

		if (cursor.moveToFirst())
		{
			objects = new ArrayList();
			do
			{
				objects.add(prototype.fromCursor(cursor));
			} while (cursor.moveToNext());
		}
		if(!cursor.isClosed())
		{
			cursor.close();
		}
		closeDatabase();
		return objects;
	}
	
	protected List rawQueryObjectsWithArgs(String query, Object ...selectionArgs)
	{
		String[] args = new String[selectionArgs.length];
		for(int i = 0, l = selectionArgs.length; i < l; i++)
		{
			// Each argument is bound as its string form, so a null argument becomes the text null,
			// not SQL NULL.
			args[i] = "" + selectionArgs[i];
		}
		return rawQueryObjects(query, args);
	}

	protected int countObjects(String selection, Object... selectionArgs) 
	{			
		String rawQuery = "SELECT COUNT(*) FROM " + tableName;
		String[] args = null;
		
		// selectionArgs are used only with a non-blank selection; e.g. selection col=? with
		// argument 1 runs SELECT COUNT(*) FROM the table WHERE col=? bound to "1".
		if(selection != null && selection.trim().length() > 0)
		{
			rawQuery += " WHERE " + selection;
			
			args = new String[selectionArgs.length];
			for(int i = 0, l = selectionArgs.length; i < l; i++)
			{
				args[i] = "" + selectionArgs[i];
			}
		}
		Cursor cursor = openDatabase().rawQuery(rawQuery, args);
		// COUNT(*) always yields exactly one row, so the first column can be read without checking
		// the move.
		cursor.moveToFirst();
		int total = cursor.getInt(0);
		
		if(!cursor.isClosed())
		{
			cursor.close();
		}
		closeDatabase();
		return total;
	}

	public int updateObject(ListItem object)
	{
		int affectedRows = 0;
		if( object != null)
		{
			// recuperare il database e aggiornarlo con i nuovi values
			ContentValues values = object.getContentValues();

			// update that row using the object's id
			String whereClause = idColumn + "=" + object.getParameters().getRowId();

			// An android SQLException is logged, not thrown, so 0 covers a null object, no row
			// with that id, and a failed update alike.
			try
			{
				affectedRows = openDatabase().update(tableName, values, whereClause, null);
			}
			catch(SQLException e)
			{
				Log.e("Update value", "Error update: " + e);
			}
			closeDatabase();
		}
		return affectedRows;
	}

	/**
	 * Deletes every object's row in one transaction; if any row is missing, the loop stops, the
	 * count resets to 0 and success is never marked, so earlier deletes roll back. E.g. three
	 * objects whose second id is absent return 0 and leave all rows in place.
	 */
	public int deleteObjects(List objects)
	{
		int deletedRows = 0;
		if(objects != null && objects.size() > 0)
		{
			SQLiteDatabase db = beginTransaction();
			try
			{
				Iterator<ListItem> objectsIterator = objects.iterator();
				while(objectsIterator.hasNext())
				{
					ListItem object = objectsIterator.next();
					String clause = idColumn + "=" + object.getParameters().getRowId();
					int deleted = db.delete(tableName, clause, null);

					if(deleted == 0)
					{
						// fallita la cancellazione di uno
						deletedRows = 0;
						break;
					}
					deletedRows += deleted;
				}
				if(deletedRows != 0)
				{
					commitTransaction(db);
				}
			}
			finally
			{
				endTransaction(db);
			}
		}
		return deletedRows;
	}

	/**
	 * Same per-row deletes without a transaction, so each one commits by itself: a missing row
	 * stops the loop and returns -1, while rows deleted before it stay deleted.
	 */
	public int deleteObjectsQuick(List objects)
	{
		int deletedRows = 0;
		if(objects != null && objects.size() > 0)
		{
			SQLiteDatabase db = openDatabase();

			deletedRows = 0;
			Iterator<ListItem> objectsIterator = objects.iterator();
			while(objectsIterator.hasNext())
			{
				ListItem object = objectsIterator.next();
				String clause = idColumn + "=" + object.getParameters().getRowId();
				int deleted = db.delete(tableName, clause, null);

				if(deleted == 0)
				{
					// fallita la cancellazione di uno
					deletedRows = -1;
					break;
				}
				deletedRows += deleted;
			}
			closeDatabase();
		}
		return deletedRows;
	}
	
	protected int deleteWhere(String where, Object ...whereArgs)
	{
		SQLiteDatabase db = openDatabase();
		
		String[] args = null;
		// A null where or the literal 1 deletes every row, and whereArgs are then ignored.
		if(where != null && !"1".equals(where))
		{
			args = new String[whereArgs.length];
			for(int i = 0, l = whereArgs.length; i < l; i++)
			{
				args[i] = "" + whereArgs[i];
			}
		}
		int affectedRows = db.delete(tableName, where, args);
		Log.i(this.getClass().getSimpleName() + " - Delete", "Righe cancellate: " + affectedRows);
		
		closeDatabase();
		return affectedRows;
	}

}
