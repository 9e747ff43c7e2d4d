package android.support.v7.a;

import android.app.ActionBar;

/**
 * Stand-in for the support library's ActionBar (shrunk name a_2): hands on to the framework
 * ActionBar.
 */
public class a_2 {

	private final ActionBar bar;

	a_2(ActionBar bar) {
		this.bar = bar;
	}

	/** setDisplayHomeAsUpEnabled */
	public void a(boolean showHomeAsUp) {
		bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
	}
}
