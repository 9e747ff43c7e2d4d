package it.melvevex.asl.item;

/**
 * Parameters of a DetailedListItem.
 */
public abstract class DetailedItemParameters extends ItemParameters {
}
