/*
 * Adds to a ListItem one boolean, false on construction and changed only through its setter; the
 * parameters pass to ListItem unchanged.
 */
package it.melvevex.asl.item;

import it.melvevex.asl.model.ListItem;

/**
 * A list item whose details row can be expanded. The expanded state is not stored.
 */
public abstract class DetailedListItem extends ListItem {

	private boolean expanded;

	public DetailedListItem(ItemParameters parametersIn) {
		super(parametersIn);
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
