package android.support.v4.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Stand-in for the support library's DialogFragment (shrunk name r): hands on to the framework
 * DialogFragment.
 */
public class r extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return c(savedInstanceState);
	}

	/** onCreateDialog */
	public Dialog c(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		D();
	}

	/** onDestroyView */
	public void D() {
		super.onDestroyView();
	}

	/** onSaveInstanceState */
	public void a(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/** show */
	public void a(FragmentManager manager, String tag) {
		show(manager, tag);
	}

	/** dismiss */
	public void a() {
		dismiss();
	}

	/** setArguments */
	public void g(Bundle args) {
		setArguments(args);
	}

	/** getArguments */
	public Bundle j() {
		return getArguments();
	}

	/** getActivity */
	public v m() {
		return (v) getActivity();
	}

	/** getResources */
	public Resources n() {
		return getResources();
	}

	/** getTargetFragment */
	public Fragment q() {
		return getTargetFragment();
	}
}
