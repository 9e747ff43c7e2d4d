package it.melvevex.asl.utilsObjects.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

class InputOkListener implements DialogInterface.OnClickListener {
	private final InputDialog fragment;
	private final EditText editText;
	private final String keyInTheBundlePassedBack;
	private final int idDialog;

	InputOkListener(InputDialog fragment,
			EditText editText, String keyInTheBundlePassedBack, int idDialog) {
		this.fragment = fragment;
		this.editText = editText;
		this.keyInTheBundlePassedBack = keyInTheBundlePassedBack;
		this.idDialog = idDialog;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		Bundle bundle = null;
		// Whitespace-only input yields a null bundle. Otherwise the untrimmed text is stored under
		// keyInTheBundlePassedBack, and the listener is called before the dialog is dismissed.
		if (editText.getText().toString().trim().length() > 0) {
			String contact = editText.getText().toString();
			bundle = new Bundle();
			bundle.putString(keyInTheBundlePassedBack, contact );
		}
		
		fragment.listener.onInput(bundle, idDialog);
		fragment.dismiss();
	}
	
}
