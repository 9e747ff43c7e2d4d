/*
 * Gives each int key a sequential index under one static lock. The counter is shared by every
 * instance, so no two first-time keys ever get the same index. Each instance keeps forward and
 * reverse SparseArrays so that b returns the key that a assigned.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

public class zza {
	private static final Object lock = new Object();
	private static int nextIndex;
	private SparseArray<Integer> keyToIndex = new SparseArray<>();
	private SparseArray<Integer> indexToKey = new SparseArray<>();

	// Returns the index mapped to the key, assigning the next free index on first use.
	public int a(int key) {
		synchronized (lock) {
			Integer existing = this.keyToIndex.get(key);
			int index;
			if (existing != null) {
				index = existing.intValue();
			} else {
				index = nextIndex;
				nextIndex = index + 1;
				this.keyToIndex.append(key, Integer.valueOf(index));
				this.indexToKey.append(index, Integer.valueOf(key));
			}
			return index;
		}
	}

	public int b(int index) {
		synchronized (lock) {
			// For an index that this instance never assigned, get returns null, and unboxing that
			// null throws NullPointerException.
			return this.indexToKey.get(index).intValue();
		}
	}

	static {
		nextIndex = 0;
	}
}
