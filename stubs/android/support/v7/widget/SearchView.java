package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's SearchView: the framework SearchView under the name that
 * menus and code use.
 */
public class SearchView extends android.widget.SearchView {

	public SearchView(Context context) {
		super(context);
	}

	/**
	 * The library's interface extends no other.
	 */
	public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
	}
}
