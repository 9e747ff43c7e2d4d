/*
 * The index constants pick elements of the RecyclerView int array. For example,
 * RecyclerView_spanCount is 2, so it selects 2130772087, even though it is declared after
 * RecyclerView_reverseLayout, which is 3.
 */
package android.support.v7.d;

public final class b {
	public static final int RecyclerView_android_orientation = 0;
	public static final int RecyclerView_layoutManager = 1;
	public static final int RecyclerView_reverseLayout = 3;
	public static final int RecyclerView_spanCount = 2;
	public static final int RecyclerView_stackFromEnd = 4;
	public static final int[] RecyclerView = { 16842948, 2130772086, 2130772087,
			2130772088, 2130772089 };
}
