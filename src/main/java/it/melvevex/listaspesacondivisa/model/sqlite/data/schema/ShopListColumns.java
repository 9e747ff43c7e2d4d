/*
 * Ordered column list for the shopping list table, which DatabaseHelper uses to create it. The
 * name column is declared with the extra UNIQUE argument, and the other columns take only a name
 * and a type.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.data.schema;

import it.melvevex.asl.dao.ColumnDefinition;

import java.util.ArrayList;

final class ShopListColumns extends ArrayList {

    ShopListColumns() {
        super();
        add(new ColumnDefinition("_id"));
        add(new ColumnDefinition(
                "nome",
                "TEXT",
                "UNIQUE"));
        add(new ColumnDefinition("num_prodot_tot", "INTEGER"));
        add(new ColumnDefinition("num_prodot_comprat", "INTEGER"));
        add(new ColumnDefinition("create_by", "TEXT"));
        add(new ColumnDefinition("create_date", "TEXT"));
    }
}
