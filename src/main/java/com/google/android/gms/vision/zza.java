package com.google.android.gms.vision;

import android.util.SparseArray;

public class zza {
	private static final Object a = new Object();
	/**
	 * Shared by all instances, so a new instance's first index need not be zero.
	 */
	private static int b;
	private SparseArray<Integer> c = new SparseArray();
	private SparseArray<Integer> d = new SparseArray();

	// Returns the index mapped to the key, assigning the next free index on first use.
	public int a(int key) {
		synchronized (a) {
			Integer existing = (Integer) this.c.get(key);
			int index;
			if (existing != null) {
				index = existing.intValue();
			} else {
				index = b;
				b = index + 1;
				this.c.append(key, Integer.valueOf(index));
				this.d.append(index, Integer.valueOf(key));
			}
			return index;
		}
	}

	public int b(int index) {
		synchronized (a) {
			// Unboxing throws NullPointerException for an index that a() never returned.
			int key = ((Integer) this.d.get(index)).intValue();
			return key;
		}
	}

	static {
		b = 0;
	}
}
