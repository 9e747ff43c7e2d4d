package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the design library's CoordinatorLayout: a plain FrameLayout, the parent a Snackbar
 * is shown in.
 */
public class CoordinatorLayout extends FrameLayout {

	public CoordinatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
