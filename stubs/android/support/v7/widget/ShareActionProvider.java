package android.support.v7.widget;

import android.content.Context;
import android.content.Intent;
import android.view.ActionProvider;
import android.view.View;

/**
 * Stand-in for the support library's ShareActionProvider: keeps the share intent and, when its
 * menu item is tapped, hands it to the framework's chooser. (The framework ShareActionProvider
 * registers a package monitor, which Robolectric does not offer.)
 */
public class ShareActionProvider extends ActionProvider {

	private final Context context;
	private Intent shareIntent;

	public ShareActionProvider(Context context) {
		super(context);
		this.context = context;
	}

	public void setShareIntent(Intent shareIntent) {
		this.shareIntent = shareIntent;
	}

	@Override
	public View onCreateActionView() {
		// The library returns a chooser button view here.
		return null;
	}

	@Override
	public boolean onPerformDefaultAction() {
		context.startActivity(Intent.createChooser(shareIntent, null));
		return true;
	}
}
