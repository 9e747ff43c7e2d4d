/*
 * Base activity that adds a share menu, a permission request flow, toasts for add and edit
 * results, an optional double-back exit, and an optional ConnectionManager connect in onResume
 * with scheduled disconnect in onPause. askPermissions calls UiUtils.requestPermissionsIfNeeded
 * with request code 9; a true return counts at once as success, otherwise
 * onRequestPermissionsResult reports whether any permission was refused. A refusal shows an
 * indefinite snackbar whose dismissal finishes the activity unless permissionRequested is set, or
 * finishes at once without a snackbar parent. Success with nextActivity set opens it after
 * retryDelaySeconds through PermissionRetryRunnable. Coming back with request code 8 clears
 * permissionRequested and asks again.
 */
package it.melvevex.asl.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import it.melvevex.asl.AppResourceIds;
import it.melvevex.asl.MenuResources;
import it.melvevex.asl.ViewIds;
import it.melvevex.asl.connection.ConnectionManager;
import it.melvevex.asl.helpers.UiUtils;

public class BaseShareActivity extends Activity {
	/**
	 * Time in ms of the back press that last showed the exit toast; 0 means no pending press.
	 */
	private long lastBackPressTime = 0;
	protected ShareActionProvider shareProvider;
	protected String [] permissions;
	protected Class nextActivity;
	/**
	 * Wait before nextActivity opens after a granted check; the default 2 gives 2000 ms.
	 */
	protected int retryDelaySeconds;
	protected CoordinatorLayout snackbarParent;
	/**
	 * PermissionSnackbarCallback reads this on dismissal and finishes the activity while it is
	 * false.
	 */
	protected boolean permissionRequested;
	protected boolean homeEnabled;
	protected boolean menuEnabled;
	protected boolean confirmExitOnBack;
	protected boolean trackingEnabled;
	protected int menuRes;
	protected int shareTextRes;
	protected int shareSubjectRes;
	protected int shareItemId;
	protected Integer addOkLabelRes;
	protected Integer addErrorLabelRes;
	protected Integer editOkLabelRes;
	protected Integer editErrorLabelRes;

	public BaseShareActivity(){
		super();
		retryDelaySeconds=2;
		menuRes = MenuResources.standard_abm_shareactionprovider;
		shareItemId = ViewIds.menu_action_share;
		confirmExitOnBack=false;
		trackingEnabled=false;
		//Valori di default
		homeEnabled=true;
		menuEnabled=false;
	}
    @Override
	protected void onResume() {
		super.onResume();
		if(trackingEnabled){
			ConnectionManager.connect();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Request code 8 resets the flag and runs the permission check again.
			case 8:
				permissionRequested = false;
				askPermissions();
				break;
		}
	}

	@Override
	protected void onPause(){
		super.onPause();
		if(trackingEnabled){
			ConnectionManager.scheduleDisconnect();
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults) {
		boolean allGranted=true;
		// One refused result is enough to count as an error; an empty array counts as all granted.
		for(int result:grantResults){
			if(result!= PackageManager.PERMISSION_GRANTED){
				allGranted=false;
				break;
			}
		}
		// The request code is not checked, so every permission result goes through the same
		// handling.
		handlePermissionResult(!allGranted);
	}
	protected void askPermissions() {
		if(permissions != null){
			if(UiUtils.requestPermissionsIfNeeded(this, 9, permissions)){
				handlePermissionResult(false);
			}
		}
	}
	protected void handlePermissionResult(boolean hasErrors) {
		if(hasErrors) {
			if(snackbarParent!=null){
				// The snackbar stays until dismissed; its action and dismissal callback both hold
				// this activity.
				Snackbar snackbar = Snackbar.make(snackbarParent, AppResourceIds.permissionMessage, Snackbar.LENGTH_INDEFINITE);
				snackbar.setAction(AppResourceIds.settingUp, new PermissionSettingsListener(this));
				snackbar.setCallback(new PermissionSnackbarCallback(this));
				snackbar.show();
			}
			else{
				finish();
			}
		}
		else if(nextActivity!=null){
			// Seconds become milliseconds, so 3 seconds posts the runnable after 3000 ms.
			new Handler().postDelayed(new PermissionRetryRunnable(this), retryDelaySeconds * 1000);
		}
	}
	/**
	 * Shows the add-ok text for a stored item, or the add-error text when the insert gave -1.
	 */
	protected void showAddResult(long insertedId) {
		showResult(insertedId != -1, addOkLabelRes, addErrorLabelRes);
	}
	/**
	 * Shows the edit-ok text when a row was updated, or the edit-error text when none was.
	 */
	protected void showEditResult(int updatedRows) {
		showResult(updatedRows != 0, editOkLabelRes, editErrorLabelRes);
	}
	private void showResult(boolean ok, Integer okLabelRes, Integer errorLabelRes) {
		Integer labelRes = ok ? okLabelRes : errorLabelRes;
		// A null label resource shows no toast.
		if (labelRes != null) {
			UiUtils.showLongToast(this, getString(labelRes));
		}
	}
	// shareaActionProvider
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// menuEnabled is false by default, so no menu or share intent is set up unless a subclass
		// enables it.
		if ( menu != null && menuEnabled) {
			getMenuInflater().inflate(menuRes, menu);
			//share provider
			MenuItem shareItem = menu.findItem(shareItemId);
			// menuRes must contain shareItemId with a ShareActionProvider, as the provider is used
			// without a null check.
			shareProvider = (ShareActionProvider)MenuItemCompat.getActionProvider(shareItem);
			Intent shareIntent=createShareIntent();
			shareProvider.setShareIntent(shareIntent);
		}
		return super.onCreateOptionsMenu(menu);
	}
	protected Intent createShareIntent(){
		Intent intent=new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(shareSubjectRes));
		intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(shareTextRes));
		return intent;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		// With homeEnabled false the home button acts like back; otherwise normal handling
		// applies.
		if (item.getItemId() == android.R.id.home && !homeEnabled) {
			onBackPressed();
			result= true;
		}
		else{
			result= super.onOptionsItemSelected(item);
		}
		return result;
	}
	@Override
	public void onBackPressed(){
		if(confirmExitOnBack){
			Toast toast = Toast.makeText(this, getResources().getString(AppResourceIds.mess_toast_exit), Toast.LENGTH_LONG);
			long currentTime=System.currentTimeMillis();
			// A second press within 3500 ms exits; for example presses at 0 and 2000 ms exit,
			// while presses at 0 and 4000 ms just show the toast again.
			if(currentTime-lastBackPressTime > 3500){
				toast.show();
				lastBackPressTime=currentTime;
			}else{
				toast.cancel();
				// Resetting to 0 keeps the next press after reopening from counting as a second
				// press.
				lastBackPressTime=0;
				//Normale chiusura App
				finish();
				//Chiamo il super solo in questo caso
				super.onBackPressed();
			}
		}else{
			super.onBackPressed();
		}
	}

}
