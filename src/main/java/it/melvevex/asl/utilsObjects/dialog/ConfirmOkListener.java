/*
 * Positive-button handler for ConfirmDialog: it reports onConfirm with the dialog's idDialog and
 * then dismisses the fragment.
 */
package it.melvevex.asl.utilsObjects.dialog;

import android.content.DialogInterface;

class ConfirmOkListener implements DialogInterface.OnClickListener {
	private final ConfirmDialog fragment;
	private final int idDialog;

	ConfirmOkListener(ConfirmDialog fragment, int idDialog) {
		this.fragment = fragment;
		this.idDialog = idDialog;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Calls the listener resolved in ConfirmDialog.onCreateDialog, and only afterwards dismisses.
		fragment.listener.onConfirm(idDialog);
		// Dismissing through the fragment rather than the DialogInterface lets the fragment
		// manager remove the fragment as well.
		fragment.dismiss();
	}
}
