/*
 * Static names for the products table and its key columns, plus the integer state values (0 for
 * not bought, 1 for bought) that the DAO puts into its queries and ProductInList stores.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.data.schema;

import java.util.ArrayList;

public class ProductInListSchema {

    /**
     * One shared list instance, which every getColumnDefinitions call returns.
     */
    private static final ArrayList columnDefinitions = new ProductInListColumns();

    public static String getTableName() {
        return "prodottinlista";
    }

    public static String getIdColumn() {
        return "_id";
    }

    public static String getListIdColumn() {
        return "id_list_sp";
    }

    public static String getNameColumn() {
        return "nome";
    }

    public static String getStateColumn() {
        return "stato";
    }

    public static int getStateNotBought() {
        return 0;
    }

    public static int getStateBought() {
        return 1;
    }

    public static ArrayList getColumnDefinitions() {
        return columnDefinitions;
    }
}
