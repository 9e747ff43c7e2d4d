package it.melvevex.asl.utilsObjects.dialog;

import android.os.Bundle;

/**
 * Callbacks from InputDialog. idDialog echoes the id given to newInstance.
 */
public interface InputListener {
	
	/**
	 * @param bundle null if the input was empty
	 */
	public void onInput(final Bundle bundle, int idDialog );
	
	/**
	 * @param bundle null when the dialog was cancelled
	 */
	public void onCancel(final Bundle bundle, int idDialog );
}
