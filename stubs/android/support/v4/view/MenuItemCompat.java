package android.support.v4.view;

import android.view.ActionProvider;
import android.view.MenuItem;

/**
 * Stand-in for the support library's MenuItemCompat: hands on to the framework MenuItem.
 */
public class MenuItemCompat {

	public static ActionProvider getActionProvider(MenuItem item) {
		return item.getActionProvider();
	}
}
