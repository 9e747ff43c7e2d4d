/*
 * Ordered column list for the products table. The position of each entry is the index that
 * ProductInListParameters uses for cursor reads and ContentValues writes, so entries must not be
 * reordered or inserted midway without updating that class.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.data.schema;

import it.melvevex.asl.dao.ColumnDefinition;

import java.util.ArrayList;

final class ProductInListColumns extends ArrayList {

    ProductInListColumns() {
        super();
        add(new ColumnDefinition("_id"));
        add(new ColumnDefinition("id_list_sp", "INTEGER"));
        add(new ColumnDefinition("nome", "TEXT"));
        add(new ColumnDefinition("stato", "INTEGER"));
        add(new ColumnDefinition("quantita", "TEXT"));
        add(new ColumnDefinition("prezzo_min", "REAL"));
        add(new ColumnDefinition("prezzo_max", "REAL"));
        add(new ColumnDefinition("categoria", "TEXT"));
        add(new ColumnDefinition("note", "TEXT"));
        add(new ColumnDefinition("create_by", "TEXT"));
        add(new ColumnDefinition("create_date", "TEXT"));
        add(new ColumnDefinition("edit_by", "TEXT"));
        // Index 12 is created in the table but is neither read nor written by
        // ProductInListParameters.
        add(new ColumnDefinition("edit_date", "TEXT"));
    }
}
