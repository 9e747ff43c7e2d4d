/*
 * Declares a final class with no members, so it offers nothing to reference.
 */
package it.melvevex.asl;

public final class EmptyResources {
}
