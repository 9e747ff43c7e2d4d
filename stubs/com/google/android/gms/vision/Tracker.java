package com.google.android.gms.vision;

/**
 * Stand-in for the vision library's Tracker: the type that d names, with no members.
 */
public class Tracker<T> {
}
