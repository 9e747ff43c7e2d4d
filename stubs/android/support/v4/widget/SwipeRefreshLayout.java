package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's SwipeRefreshLayout: a FrameLayout that keeps the refreshing
 * state. It has no swipe gesture and draws no spinner, so it calls no listener itself.
 */
public class SwipeRefreshLayout extends FrameLayout {

	private boolean refreshing;

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		// No gesture here to call it.
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	public boolean isRefreshing() {
		return refreshing;
	}
}
