/*
 * Logging layer over one BaseDao: each call forwards to the DAO, logs the outcome under the
 * concrete subclass's simple name and returns the DAO's result unchanged. Its transaction methods
 * open through the same shared DatabaseManager as the DAO, so startTransaction, commitTransaction
 * and endTransaction must be called in that order, with endTransaction in a finally block.
 */
package it.melvevex.asl.dao;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import it.melvevex.asl.model.ListItem;

import java.util.List;

//TODO: questa deve essere protected o forse estesa a tutte le servici.

public class ObjectService {

	protected BaseDao dao;

	private String logTag;

	protected ObjectService(BaseDao daoIn) {
		dao = daoIn;
		logTag = this.getClass().getSimpleName();
	}

	public SQLiteDatabase startTransaction() {
		SQLiteDatabase db = dao.openDatabase();
		db.beginTransaction();
		return db;
	}

	public void commitTransaction(SQLiteDatabase db) {
		db.setTransactionSuccessful();
	}

	public void endTransaction(SQLiteDatabase db) {
		if(db != null && db.inTransaction())
		{
			db.endTransaction();
		}
		dao.closeDatabase();
	}

	public long insertObject(ListItem object) 
	{
		long insertedId = dao.addObject(object);
		String msg = logTag + " - Inserimento";
		// -1 is what the DAO returns for a null object or a failed insert; any other value is the
		// new row id.
		if(insertedId == -1)
		{			
			Log.i(msg, "Errore: " + insertedId);
		}
		else
		{
			Log.i(msg, "ID: " + insertedId);
		}

		return insertedId;
	}

	public ListItem getObject(int id) {
		return dao.getObject(id);
	}

	public List getAllObjects() {
		return dao.getAllObjects();
	}

	public int updateObject(ListItem object) {
		int affectedRows = dao.updateObject(object);
		String msg = logTag + " - Update";
		// 0 means a null object, no row with that id, or a caught SQLException, with no way to
		// tell which.
		if(affectedRows == 0)
		{			
			Log.i(msg, "Errore, Righe aggiornate: " + affectedRows);
		}
		else
		{
			Log.i(msg, "Righe aggiornate: " + affectedRows);
		}

		return affectedRows;

	}

	public int deleteObjects(List objects) 
	{
		int deletedRows = dao.deleteObjects(objects) ;
		Log.i(logTag + " - Delete", "Righe cancellate: " + deletedRows);

		return deletedRows;
	}

	public int deleteObjectsQuick(List objects) 
	{
		int deletedRows = dao.deleteObjectsQuick(objects) ;
		Log.i(logTag + " - Delete", "Righe cancellate: " + deletedRows);

		return deletedRows;
	}

}
