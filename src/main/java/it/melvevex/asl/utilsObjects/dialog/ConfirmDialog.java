package it.melvevex.asl.utilsObjects.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import it.melvevex.asl.AppResourceIds;

/**
 * Asks to confirm or cancel and tells a ConfirmListener which.
 */
public class ConfirmDialog extends DialogFragment {
	
	/**
	 * Package-visible so the button listeners can call it. It stays null until onCreateDialog runs.
	 */
	ConfirmListener listener;
	
	/** Create a new instance of ConfirmDialog, providing its inputs as arguments. */
	public static ConfirmDialog newInstance(int idDialog, String title, String message, String messageToPressOkButton) {
		
		ConfirmDialog f = new ConfirmDialog();

		// Supply the inputs as arguments.
		Bundle args = new Bundle();
		// These keys must match the ones read back in onCreateDialog.
		args.putInt("idDialog", idDialog);
		args.putString("title", title);
		args.putString("message", message);
		args.putString("buttonOk", messageToPressOkButton);
		f.setArguments(args);

		return f;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Bundle copyBundle = savedInstanceState;
		if (copyBundle == null) {
			// Without a saved state, still insert something in the bundle (workaround for Android bug 19917)
			copyBundle = new Bundle();
			String WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY";
			String WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE";
			copyBundle.putString(WORKAROUND_FOR_BUG_19917_KEY, WORKAROUND_FOR_BUG_19917_VALUE);
		}
		super.onSaveInstanceState(copyBundle);
		
		final Activity activity = getActivity();

		// The target fragment takes priority, and the activity is used only when there is none. The
		// chosen object must implement ConfirmListener, otherwise this cast throws ClassCastException.
		listener = (ConfirmListener)getTargetFragment();
		if( listener == null ) {
			listener = (ConfirmListener)activity;
		}

		Bundle args = getArguments();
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

		return confirmDialogBuilder.create();
	}

	public void show(Activity activity) {
		
		// lock the current orientation while the dialog is shown
        boolean portraitOriented =  activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		if( portraitOriented )
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		// An IllegalStateException while showing is only logged, and the dialog then does not
		// appear; the orientation lock is then released at once. The tag is the class's simple name.
		try {
			super.show(activity.getFragmentManager(),
					ConfirmDialog.class.getSimpleName());
		} catch (IllegalStateException e) {
			e.printStackTrace();
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}
	
	@Override
	public void onDestroyView() {
		// release the orientation lock set in show()
		getActivity().setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED );

		super.onDestroyView();
	}
}
