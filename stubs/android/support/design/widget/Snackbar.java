package android.support.design.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the design library's Snackbar: a row with the message and one action button, added
 * to the parent view while shown. Only indefinite snackbars are made, so it goes when its action
 * is pressed.
 */
public class Snackbar {

	public static final int LENGTH_INDEFINITE = -2;

	private static final int DISMISS_EVENT_ACTION = 1;

	private final ViewGroup parent;
	private final LinearLayout view;
	private Callback callback;

	private Snackbar(ViewGroup parent, CharSequence text) {
		this.parent = parent;
		view = new LinearLayout(parent.getContext());
		TextView message = new TextView(parent.getContext());
		message.setText(text);
		view.addView(message);
	}

	/**
	 * The duration is ignored here; the library hides a snackbar that is not indefinite once its
	 * time runs out.
	 */
	public static Snackbar make(View parent, int resId, int duration) {
		// This casts the given view itself, where the library searches that view's ancestors for a
		// parent.
		return new Snackbar((ViewGroup) parent, parent.getResources().getText(resId));
	}

	public void setAction(int resId, final View.OnClickListener listener) {
		Button action = new Button(parent.getContext());
		action.setText(resId);
		action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				parent.removeView(view);
				if (callback != null) {
					callback.onDismissed(Snackbar.this, DISMISS_EVENT_ACTION);
				}
			}
		});
		view.addView(action);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void show() {
		parent.addView(view);
	}

	public abstract static class Callback {
		public void onDismissed(Snackbar snackbar, int event) {
		}
	}
}
