package it.melvevex.asl.utilsObjects.dialog;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnClickListener {
		private final ConfirmDialog dialogFragment;
		private final int idDialog;

		ConfirmCancelListener(ConfirmDialog dialogFragment, int idDialog) {
			this.dialogFragment = dialogFragment;
			this.idDialog = idDialog;
		}

		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			// Reports cancel with the same idDialog as the OK button, and only afterwards dismisses
			// the dialog.
			dialogFragment.listener.onCancel(idDialog);
			dialogFragment.dismiss();
		}
	}
