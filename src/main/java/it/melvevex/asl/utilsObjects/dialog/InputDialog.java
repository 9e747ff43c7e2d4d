package it.melvevex.asl.utilsObjects.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import it.melvevex.asl.AppResourceIds;

/**
 * Asks one line of text and hands it to an InputListener.
 */
public class InputDialog extends DialogFragment {
	
	/**
	 * Package-visible for InputOkListener and InputCancelListener. It stays null until onCreateDialog runs.
	 */
	InputListener listener;
	
	/** Create a new instance of InputDialog, providing its inputs as arguments. */
	public static InputDialog newInstance(int idDialog, int layoutId, String title, 
			String message, int inputTextViewId, boolean textViewHidesWrittenContents, String inputTextViewPreviousContents, 
			String keyInTheBundlePassedBack) {
		
		InputDialog f = new InputDialog();

		// Supply the inputs as arguments.
		Bundle args = new Bundle();
		// These keys must match those read in onCreateDialog. Several key names differ from their parameter
		// names.
		args.putInt("idDialog", idDialog);
		args.putInt("layoutInt", layoutId);
		args.putString("title", title);
		args.putString("message", message);
		args.putInt("editTextInt", inputTextViewId);
		args.putBoolean("isAPassword", textViewHidesWrittenContents );
		args.putString("editTextString", inputTextViewPreviousContents);
		args.putString("keyStringInResponseBundle", keyInTheBundlePassedBack);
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

		// The target fragment takes priority over the activity. The chosen object must implement
		// InputListener, otherwise this cast throws ClassCastException.
		listener = (InputListener)getTargetFragment();
		if( listener == null ) {
			listener = (InputListener)activity;
		}

		// Pick out the arguments.
		Bundle args = getArguments();
		final int idDialog = args.getInt("idDialog");
		int layoutId = args.getInt("layoutInt");
		String title = args.getString("title");
		String message = args.getString("message");
		int inputTextViewId = args.getInt("editTextInt");
		boolean textViewHidesWrittenContents = args.getBoolean("isAPassword", false);
		String inputTextViewPreviousContents = args.getString("editTextString");
		final String keyInTheBundlePassedBack = args.getString("keyStringInResponseBundle");
		
		AlertDialog.Builder inputDialogBuilder = new AlertDialog.Builder(activity);
		inputDialogBuilder.setTitle(title);

		// The layout must contain an EditText with inputTextViewId. Otherwise editText is null and
		// its later uses throw.
		View view = View.inflate(activity, layoutId, null);
		final EditText editText = (EditText) view
				.findViewById(inputTextViewId);

		//visualizza il testo o i caratteri *
		if (textViewHidesWrittenContents) {
			// Replaces the whole input type, so the characters are masked.
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}

		inputDialogBuilder.setView(view);

		if (message != null && message.trim().length() > 0) {
			inputDialogBuilder.setMessage(message);
		}

		// Prefill the previous contents and move the cursor to the end
		if (inputTextViewPreviousContents != null
				&& inputTextViewPreviousContents.trim().length() > 0) {
			// Whitespace-only previous contents are not prefilled, so the field starts empty.
			editText.setText(inputTextViewPreviousContents);
			editText.setSelection(inputTextViewPreviousContents.length());
		}

		// Viene chiusa la finestra di dialogo e viene notificato al listener
		// l'evento
		inputDialogBuilder.setPositiveButton(
				getResources().getString(AppResourceIds.ok), new InputOkListener(this, editText, keyInTheBundlePassedBack, idDialog) );

		inputDialogBuilder.setNegativeButton(
				getResources().getString(AppResourceIds.cancel),
				new InputCancelListener(this, idDialog));

		AlertDialog inputAlertDialog = inputDialogBuilder.create();
		
		// Once the field gains focus, the dialog window keeps the soft keyboard visible.
		editText.setOnFocusChangeListener(new EditTextFocusListener(this, inputAlertDialog));
		
		return inputAlertDialog;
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
					InputDialog.class.getSimpleName());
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
