package it.melvevex.asl.utilsObjects.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.r;
import android.support.v4.app.v;

import it.melvevex.asl.AppResourceIds;

/**
 * Compat V4 Android
 */
public class ConfirmDialog extends r {
	
	/**
	 * Package-visible so the button listeners can call it. It stays null until c runs.
	 */
	ConfirmListener listener;
	
	/** Create a new instance of ConfirmDialog, providing its inputs as arguments. */
	public static ConfirmDialog newInstance(int idDialog, String title, String message, String messageToPressOkButton) {
		
		ConfirmDialog f = new ConfirmDialog();

		// Supply the inputs as arguments.
		Bundle args = new Bundle();
		// These keys must match the ones read back in c.
		args.putInt("idDialog", idDialog);
		args.putString("title", title);
		args.putString("message", message);
		args.putString("buttonOk", messageToPressOkButton);
		f.g(args);

		return f;
	}
	
	@Override
	public Dialog c(Bundle savedInstanceState) {

		Bundle copyBundle = savedInstanceState;
		if (copyBundle == null) {
			// Without a saved state, still insert something in the bundle (workaround for Android bug 19917)
			copyBundle = new Bundle();
			String WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY";
			String WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE";
			copyBundle.putString(WORKAROUND_FOR_BUG_19917_KEY, WORKAROUND_FOR_BUG_19917_VALUE);
		}
		super.a(copyBundle);
		
		final v activity = m();

		// q() takes priority, and m() is used only when q() is null. The chosen object must
		// implement ConfirmListener, otherwise this cast throws ClassCastException.
		listener = (ConfirmListener)q();
		if( listener == null ) {
			listener = (ConfirmListener)activity;
		}

		Bundle args = j();
		final int idDialog = args.getInt("idDialog");
		String title = args.getString("title");
		// A null title or button label falls back to string resources. A blank message is omitted
		// entirely.
		if( title == null ) {
			title = activity.getResources().getString(AppResourceIds.inform);
		}
		String message = args.getString("message");
		String messageToPressOkButton = args.getString("buttonOk");
		if( messageToPressOkButton == null ) {
			messageToPressOkButton = activity.getResources().getString(AppResourceIds.ok);
		}
		
		AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(activity);
		confirmDialogBuilder.setTitle(title);
		
		if( message != null && message.trim().length() > 0 ) {
			confirmDialogBuilder.setMessage(message);
		}

		// Both buttons report idDialog, so one listener can tell several dialogs apart.
		confirmDialogBuilder.setPositiveButton(messageToPressOkButton, new ConfirmOkListener(this, idDialog) );

		confirmDialogBuilder.setNegativeButton(activity.getResources().getString(AppResourceIds.cancel),
				new ConfirmCancelListener(this, idDialog));

		AlertDialog confirmAlertDialog = confirmDialogBuilder.create();
		
		return confirmAlertDialog;
	}

	public void show(v fragment) {
		
		// lock the current orientation while the dialog is shown
        boolean portraitOriented =  fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		if( portraitOriented )
			fragment.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else
			fragment.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		// An IllegalStateException while showing is only logged, and the dialog then does not
		// appear; the orientation lock is then released at once. The tag is the class's simple name.
		try {
			super.a(fragment.f(),
					ConfirmDialog.class.getSimpleName());
		} catch (IllegalStateException e) {
			e.printStackTrace();
			fragment.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}
	
	@Override
	public void D() {
		// release the orientation lock set in show()
		m().setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED );

		super.D();
	}
}
