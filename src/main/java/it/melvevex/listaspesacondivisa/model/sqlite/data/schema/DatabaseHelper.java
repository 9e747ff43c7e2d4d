/*
 * Creates both tables, shopping lists first and then products, through the superclass createTable
 * helper, using each schema's column definitions.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.data.schema;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper extends it.melvevex.asl.dao.DatabaseHelper {

    public DatabaseHelper(Context _context) {
        super(_context, "DListeSpesaIt", 20);
    }

    @Override
    public void onCreate(SQLiteDatabase _db) {
        super.createTable(
                ShopListSchema.getTableName(),
                _db,
                ShopListSchema.getColumnDefinitions());
        super.createTable(
                ProductInListSchema.getTableName(),
                _db,
                ProductInListSchema.getColumnDefinitions());
    }

    @Override
    public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion) {
        // An upgrade runs the same createTable calls as a fresh install, and nothing here drops or
        // alters existing tables.
        onCreate(_db);
    }
}
