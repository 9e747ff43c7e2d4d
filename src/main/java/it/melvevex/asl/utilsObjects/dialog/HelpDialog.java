package it.melvevex.asl.utilsObjects.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import it.melvevex.asl.AppResourceIds;
import it.melvevex.asl.LayoutIds;
import it.melvevex.asl.ViewIds;
import it.melvevex.asl.helpers.UiUtils;

/**
 * Shows a title and numbered help messages, with one button to close.
 */
public class HelpDialog extends DialogFragment {

	
	/**
	 * A null textStyle defaults to android.R.color.white. It is stored as a color resource id and
	 * resolved later through getColorCompat.
	 */
	public static HelpDialog newInstance( String title, String[] helpMessages, Integer textStyle) {
		HelpDialog f = new HelpDialog();

		// Supply the inputs as arguments.
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putStringArray("helpMessage", helpMessages);
		if( textStyle == null ) {
			textStyle = android.R.color.white;
		}
		args.putInt("textStyle", textStyle);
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
		
		// Pick out the arguments.
		Bundle args = getArguments();
		
		String title = args.getString("title");
		if( title == null ) {
			title = activity.getResources().getString(AppResourceIds.inform);
		}
		// Element 0 never appears in the body because buildMessageLayout starts at index 1. The
		// title comes from the separate title argument. A null array fails inside
		// buildMessageLayout.
		String[] helpMessages = args.getStringArray("helpMessage");
		int textStyle = args.getInt("textStyle");

		AlertDialog.Builder informDialogBuilder = new AlertDialog.Builder(activity);
		informDialogBuilder.setTitle(title);

		// The layout must contain a LinearLayout with ViewIds.linear1MA to receive the message
		// list.
		View view = View.inflate(activity,
				LayoutIds.dialog_message_help, new LinearLayout(activity));
		LinearLayout layAddMessageHelp = (LinearLayout) view
				.findViewById(ViewIds.linear1MA);

		layAddMessageHelp.addView( UiUtils.buildMessageLayout( activity, helpMessages, textStyle ) );

		informDialogBuilder.setView(view);

		// The only button is neutral, and no listener is notified on close.
		informDialogBuilder.setNeutralButton(getResources()
				.getString(AppResourceIds.ok), new HelpCloseListener(this));

		return informDialogBuilder.create();
	}
	
	public void show(Activity activity) {
		
		// lock the current orientation while the dialog is shown
        boolean portraitOriented =  activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		if( portraitOriented )
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		// An IllegalStateException while showing is only logged, and the dialog then does not
		// appear; the orientation lock is then released at once.
		try {
			super.show(activity.getFragmentManager(),
					HelpDialog.class.getSimpleName());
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
