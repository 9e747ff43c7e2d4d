/*
 * Forces the input dialog's soft keyboard to show once its EditText gains focus. InputDialog
 * attaches this listener after creating the AlertDialog, so the dialog's window already exists
 * when focus arrives.
 */
package it.melvevex.asl.utilsObjects.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

class EditTextFocusListener implements View.OnFocusChangeListener {
	private final InputDialog dialog;
	private final Dialog inputAlertDialog;

	EditTextFocusListener(InputDialog dialog,
			Dialog inputAlertDialog) {
		this.dialog = dialog;
		this.inputAlertDialog = inputAlertDialog;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing, and the keyboard mode stays as it was set.
		if (hasFocus) {
			inputAlertDialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}
}
