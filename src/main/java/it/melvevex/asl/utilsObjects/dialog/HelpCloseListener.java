package it.melvevex.asl.utilsObjects.dialog;

import android.content.DialogInterface;

/**
 * Neutral-button handler. It only dismisses the dialog and notifies no listener.
 */
class HelpCloseListener implements DialogInterface.OnClickListener {
		private final HelpDialog dialog;

		HelpCloseListener(HelpDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			this.dialog.dismiss();
		}
	}
