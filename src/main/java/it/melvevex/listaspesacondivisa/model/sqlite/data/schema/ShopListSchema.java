/*
 * Static table and column names for the shopping lists, with one shared column definition list
 * that DatabaseHelper passes to createTable.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.data.schema;

import java.util.ArrayList;

public class ShopListSchema {

    private static final ArrayList columnDefinitions = new ShopListColumns();

    public static String getTableName() {
        return "listaspese";
    }

    public static String getIdColumn() {
        return "_id";
    }

    public static String getNameColumn() {
        return "nome";
    }

    public static ArrayList getColumnDefinitions() {
        return columnDefinitions;
    }

}
