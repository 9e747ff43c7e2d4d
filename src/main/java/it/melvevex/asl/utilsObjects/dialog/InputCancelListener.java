/*
 * Negative-button handler for InputDialog: it calls onCancel with a null bundle and the dialog's
 * idDialog, then dismisses the fragment.
 */
package it.melvevex.asl.utilsObjects.dialog;

import android.content.DialogInterface;

class InputCancelListener implements DialogInterface.OnClickListener {
		private final InputDialog dialog;
		private final int idDialog;

		InputCancelListener(InputDialog dialog, int idDialog) {
			this.dialog = dialog;
			this.idDialog = idDialog;
		}

		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			this.dialog.listener.onCancel( null, idDialog );
			this.dialog.dismiss();
		}
	}
