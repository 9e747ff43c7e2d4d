package android.support.v7.view;

import android.view.ActionMode;
import android.view.MenuInflater;

/**
 * Stand-in for the support library's ActionMode (shrunk name b): hands on to the framework
 * ActionMode.
 */
public class b {

	private final ActionMode mode;

	public b(ActionMode mode) {
		this.mode = mode;
	}

	/** getMenuInflater */
	public MenuInflater a() {
		return mode.getMenuInflater();
	}

	/** setSubtitle */
	public void a(CharSequence subtitle) {
		mode.setSubtitle(subtitle);
	}

	/** setTitle */
	public void b(CharSequence title) {
		mode.setTitle(title);
	}

	/** finish */
	public void c() {
		mode.finish();
	}

	/** invalidate */
	public void d() {
		mode.invalidate();
	}
}
