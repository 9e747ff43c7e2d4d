package android.support.v7.view;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Stand-in for the support library's ActionMode.Callback (shrunk name c).
 */
public interface c {

	/** onCreateActionMode */
	boolean a(b mode, Menu menu);

	/** onPrepareActionMode */
	boolean b(b mode, Menu menu);

	/** onActionItemClicked */
	boolean a(b mode, MenuItem item);

	/** onDestroyActionMode */
	void a(b mode);
}
