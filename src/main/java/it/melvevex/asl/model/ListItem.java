/*
 * Stores the ItemParameters it is given, not a copy, and getParameters returns that same object,
 * so a change made through it shows in the next getContentValues. Subclasses supply fromCursor and
 * createFromCursor to build items from cursor rows.
 */
package it.melvevex.asl.model;

import android.content.ContentValues;
import android.database.Cursor;

import it.melvevex.asl.item.ItemParameters;

/**
 * An element of a list, stored as one table row. Its data, row id included, is the ItemParameters
 * it holds.
 */
public abstract class ListItem {

	protected ItemParameters parameters;

	public ListItem(ItemParameters parametersIn) {
		parameters = parametersIn;
	}

	public ItemParameters getParameters() {
		return parameters;
	}

	public ContentValues getContentValues() {
		return parameters.toContentValues();
	}

	public abstract ListItem createFromCursor(Cursor cursor);

	/**
	 * Builds a new item from the cursor's current row; the prototype itself is left unchanged.
	 */
	public abstract ListItem fromCursor(Cursor cursor);
}
