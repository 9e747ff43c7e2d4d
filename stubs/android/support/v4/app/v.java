package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentActivity (shrunk name v): hands on to the framework
 * Activity and its FragmentManager.
 */
public class v extends Activity {

	/** getSupportFragmentManager */
	public FragmentManager f() {
		return getFragmentManager();
	}
}
