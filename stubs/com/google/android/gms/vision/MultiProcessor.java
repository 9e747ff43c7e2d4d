package com.google.android.gms.vision;

/**
 * Stand-in for the vision library's MultiProcessor: the type that d names, with no members.
 */
public class MultiProcessor<T> {
}
