/*
 * Preset column list: an _id key column followed by an INTEGER popola column.
 */
package it.melvevex.asl.dao;

import java.util.ArrayList;

final class DefaultColumns extends ArrayList {
	DefaultColumns() {
		this.add(new ColumnDefinition("_id"));
		this.add(new ColumnDefinition("popola", "INTEGER"));
	}
}
