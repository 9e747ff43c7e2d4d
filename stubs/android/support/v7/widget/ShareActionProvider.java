package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's ShareActionProvider: the framework ShareActionProvider under
 * the name that menus and code use.
 */
public class ShareActionProvider extends android.widget.ShareActionProvider {

	public ShareActionProvider(Context context) {
		super(context);
	}
}
