package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the design library's TextInputLayout: a vertical LinearLayout around one EditText,
 * whose error goes to the framework's EditText.setError.
 */
public class TextInputLayout extends LinearLayout {

	public TextInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public EditText getEditText() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof EditText) {
				return (EditText) child;
			}
		}
		return null;
	}

	public void setError(CharSequence error) {
		getEditText().setError(error);
	}

	/**
	 * Enabling does nothing here; the library adds its error view then.
	 */
	public void setErrorEnabled(boolean enabled) {
		if (!enabled) {
			getEditText().setError(null);
		}
	}
}
