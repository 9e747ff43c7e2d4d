/*
 * Builds and runs a CREATE TABLE IF NOT EXISTS statement from ColumnDefinitions, making the first
 * column an INTEGER PRIMARY KEY AUTOINCREMENT and writing each other column as its name, type and
 * optional constraint.
 */
package it.melvevex.asl.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class TableBuilder {
	
	public static void createTable(String name, SQLiteDatabase db, List columns)
	{
		// A missing name, database or column list, or an empty list, makes this return without
		// doing anything.
		if(name == null || db == null || columns == null || columns.size() <= 0)
		{
			return;
		}

		String query = "CREATE TABLE IF NOT EXISTS " + name;
		int size = columns.size();

		if(size <= 1)
		{
			// CREATE TABLE IF NOT EXISTS example_table(idexample_table INTEGER PRIMARY KEY AUTOINCREMENT)
			query += "( " + ((ColumnDefinition)columns.get(0)).getName() + " INTEGER PRIMARY KEY AUTOINCREMENT)";
		}
		else
		{
			int last = size - 1;
			// CREATE TABLE IF NOT EXISTS example_table(idexample_table INTEGER PRIMARY KEY AUTOINCREMENT, col_1 type, col_2 type)

			query += "( " + ((ColumnDefinition)columns.get(0)).getName() + " INTEGER PRIMARY KEY AUTOINCREMENT, ";
			
			for(int i = 1; i < last; i++)
			{
				query += columnDefinition((ColumnDefinition)columns.get(i)) + ", ";
			}
			// E.g. columns _id and popola INTEGER for table t give CREATE TABLE IF NOT EXISTS t(
			// _id INTEGER PRIMARY KEY AUTOINCREMENT, popola INTEGER); the loop writes the middle
			// columns and the last one closes the parenthesis.
			query += columnDefinition((ColumnDefinition)columns.get(last)) + ")";
		}

		db.execSQL(query);
	}

	private static String columnDefinition(ColumnDefinition column)
	{
		String colDef = column.getName() + " " + column.getType();
		String constraint = column.getConstraint();

		if(constraint != null)
			colDef += " " + constraint;

		return colDef;
	}
}
