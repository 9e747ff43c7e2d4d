/*
 * Receives a ConfirmDialog's outcome, tagged with the idDialog it was created with.
 */
package it.melvevex.asl.utilsObjects.dialog;

public interface ConfirmListener {
	
	public void onConfirm(final int idDialog );
	
	public void onCancel(final int idDialog );
}
