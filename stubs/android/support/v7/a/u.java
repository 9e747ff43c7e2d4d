package android.support.v7.a;

import android.app.ActionBar;
import android.support.v4.app.v;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Stand-in for the support library's AppCompatActivity (shrunk name u): hands on to the framework
 * Activity's action bar, action mode and options menu.
 */
public class u extends v {

	/** getSupportActionBar: null when the theme has no action bar. */
	public a_2 g() {
		ActionBar bar = getActionBar();
		return bar == null ? null : new a_2(bar);
	}

	/** supportInvalidateOptionsMenu */
	public void d() {
		invalidateOptionsMenu();
	}

	/** startSupportActionMode: the callback sees one wrapper for the framework ActionMode. */
	public android.support.v7.view.b b(final android.support.v7.view.c callback) {
		final android.support.v7.view.b[] wrapper = new android.support.v7.view.b[1];
		ActionMode mode = startActionMode(new ActionMode.Callback() {
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				wrapper[0] = new android.support.v7.view.b(mode);
				return callback.a(wrapper[0], menu);
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				return callback.b(wrapper[0], menu);
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				return callback.a(wrapper[0], item);
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				callback.a(wrapper[0]);
			}
		});
		return mode == null ? null : wrapper[0];
	}
}
