/*
 * Subclasses read their fields from a cursor row and write them to ContentValues; the base class
 * holds only the row id.
 */
package it.melvevex.asl.item;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The fields of one table row. rowId is the row's key, which toContentValues leaves out.
 */
public abstract class ItemParameters {

	protected int rowId;

	public int getRowId() {
		return rowId;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public abstract void loadFromCursor(Cursor cursor);

	public abstract ContentValues toContentValues();
}
