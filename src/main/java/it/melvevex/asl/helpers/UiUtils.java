/*
 * Android UI helpers that activities call directly: installing a crash-restart handler, toasts,
 * launching activities with optional extras, show wrappers for the three dialog fragments, color
 * lookup across API levels, building numbered help rows into layouts, visibility switches, soft
 * keyboard control and runtime permission requests. The class keeps no fields, and the methods do
 * not depend on one another, except that the help builders rely on getColorCompat. In both help
 * builders, element 0 of the message array is treated as a title, and the remaining elements are
 * numbered from 1.
 */
package it.melvevex.asl.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import it.melvevex.asl.LayoutIds;
import it.melvevex.asl.ViewIds;
import it.melvevex.asl.crash.CrashHandler;
import it.melvevex.asl.utilsObjects.dialog.ConfirmDialog;
import it.melvevex.asl.utilsObjects.dialog.HelpDialog;
import it.melvevex.asl.utilsObjects.dialog.InputDialog;

import java.util.ArrayList;
import java.util.List;

public class UiUtils {

	/**
	 * Installs a CrashHandler as the process-wide default uncaught exception handler. The existing
	 * default is passed to it, so calling this twice wraps the earlier CrashHandler as well. The
	 * caller's intent flags go on the restart intent; CrashHandler sets its delay.
	 */
	public static void enableCrashRestart(Context context, Class theClass, int intentFlags) {
		
		Intent intent = new Intent(context, theClass).addFlags(intentFlags);
	    // With request code 0, a later call with an equal intent gets the existing PendingIntent
	    // back instead of a new one.
	    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	    // This is read before the replacement, because once the next line runs the getter would
	    // return the new CrashHandler.
	    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	    // Now set the new uncaught exception handler as the default one
	    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultHandler, context, pendingIntent));
	}

	public static void showLongToast(Context context, String message)
	{
		Toast.makeText( context, message, Toast.LENGTH_LONG ).show();
	}
	
	public static void showShortToast(Context context, String message)
	{
		Toast.makeText( context, message, Toast.LENGTH_SHORT ).show();
	}
	
	public static void openActivity(Activity fromActivity, Class toClass, boolean finishOldActivity) {

		Intent intent = new Intent();
		intent.setClass(fromActivity, toClass);
		// finish() only schedules the activity to close, so calling startActivity from it on the
		// next line still works.
		if( finishOldActivity ) {
			fromActivity.finish();
		}
		fromActivity.startActivity(intent);
	}

	public static void openActivityWithExtras(Activity fromActivity, Class toClass, Bundle bundle, boolean finishOldActivity)
	{
		Intent intent = new Intent(fromActivity, toClass);
		intent.putExtras(bundle);
		if( finishOldActivity ) {
			fromActivity.finish();
		}
		fromActivity.startActivity(intent);
	}
	
	/**
	 * The result comes back to fromActivity's onActivityResult together with requestCode.
	 */
	public static void startActivityForResultWithExtras(Activity fromActivity, Class toClass, Bundle bundle, int requestCode)
	{
		Intent intent = new Intent(fromActivity, toClass);
		intent.putExtras(bundle);
		fromActivity.startActivityForResult(intent, requestCode);
	}

	/**
	 * No target fragment is set here, so the activity itself must implement InputListener or the
	 * dialog fails with ClassCastException. The answer arrives keyed by idDialog, with the text
	 * stored under keyInTheBundlePassedBack.
	 */
	public static void showInputDialog(Activity activity, int idDialog, int layoutId, String title, 
			String message, int inputTextViewId, boolean textViewHidesWrittenContents, String inputTextViewPreviousContents, 
			String keyInTheBundlePassedBack)
	{
		InputDialog inputDialog = InputDialog.newInstance(idDialog,
				layoutId, title, message, inputTextViewId, textViewHidesWrittenContents, inputTextViewPreviousContents, keyInTheBundlePassedBack);

		inputDialog.show(activity);
	}

	/**
	 * As with the input dialog, the activity must implement ConfirmListener; both the OK and
	 * cancel answers carry idDialog.
	 */
	public static void showConfirmDialog(Activity activity, int idDialog,
			String title, String message, String messageToPressOkButton )
	{
		ConfirmDialog confirmDialog = ConfirmDialog.newInstance(idDialog, title, message, messageToPressOkButton);

		confirmDialog.show(activity);
	}

	/**
	 * textStyle is a color resource id and defaults to white when null; the rows are numbered from
	 * element 1 of helpMessage.
	 */
	public static void showHelpDialog(Activity activity, String title, String[] helpMessage, Integer textStyle)
	{
		HelpDialog helpDialog = HelpDialog.newInstance(title, helpMessage, textStyle );

		helpDialog.show(activity);
	}
	
	/**
	 * NewApi is suppressed because the two-argument getColor is only called on API 23 (M) and
	 * later; older versions take the one-argument overload. Passing a null theme means no theme
	 * attributes are resolved.
	 */
	@SuppressLint("NewApi")
	public static int getColorCompat(final Context context, final int colorId)
	{
	    final int version = android.os.Build.VERSION.SDK_INT;
	    if (version >= android.os.Build.VERSION_CODES.M)
	    {
	        return context.getResources().getColor(colorId, null);
	    }
	    else
	    {
	        return context.getResources().getColor(colorId);
	    }
	}

	/**
	 * The container is cleared first, so repeated calls replace the help instead of stacking it.
	 * The array needs at least one element, because element 0 is read as the title.
	 */
	public static void showHelpMessages(Context context, LinearLayout layAddMessageHelp, String[] txtAddMessageHelp, Integer textStyle) {
		layAddMessageHelp.removeAllViews();
		// With a non-null root, inflate attaches the layout to that fresh LinearLayout and returns
		// the root, and the root is what gets added to the container.
		View lay2 = View.inflate(context, LayoutIds.message_help_layout, new LinearLayout(context));
		
		TextView textViewTitle = (TextView) lay2.findViewById(ViewIds.textViewTitle);
		textViewTitle.setText(txtAddMessageHelp[0]);
	
		LinearLayout linearLayoutMessage = (LinearLayout) lay2.findViewById(ViewIds.linearLayoutMessage);
		
		// For {"Title","A","B"} this adds the rows "1.\t" A and "2.\t" B.
		for (int i = 1; i < txtAddMessageHelp.length; i++) {
	
			View lay = View.inflate(context, LayoutIds.message_help_item, new LinearLayout(context));
			
			TextView textViewNumber = (TextView) lay.findViewById(ViewIds.textViewNumber);
			textViewNumber.setText( i + ".\t");
	
			TextView textViewMessage = (TextView) lay.findViewById(ViewIds.textViewMessage);
			textViewMessage.setText( txtAddMessageHelp[i] );
			
			linearLayoutMessage.addView(lay);
		}
		
		layAddMessageHelp.addView(lay2);
	}

	/**
	 * keys and values are paired by index, so values must be at least as long as keys. Each row
	 * shows "key: " plus a tab, then the value. A row layout that lacks either view id simply
	 * leaves that part out.
	 */
	public static void fillLayoutWithItems(Context context, LinearLayout layItems, int layoutId, String[] keys, String[] values) {
		layItems.removeAllViews();
	
		for (int i = 0; i < keys.length; i++) {
	
			View lay = View.inflate(context, layoutId, new LinearLayout(context));
				
			if ( lay != null ) {
			
				TextView textViewTitle = (TextView) lay.findViewById(ViewIds.textViewTitle);
				if ( textViewTitle != null ) {
					textViewTitle.setText(  keys[i] + ": " + "\t");
				}
	
				TextView textViewMessage = (TextView) lay.findViewById(ViewIds.textViewMessage);
				if ( textViewMessage != null ) {
					textViewMessage.setText( values[i] );
				}
				
				layItems.addView(lay);
			}
		}
	}
	
	
	/**
	 * textStyle is a color resource id, resolved once for every row. Element 0 is skipped because
	 * HelpDialog sets the title separately. Each row is a LinearLayout in its default horizontal
	 * orientation, holding a number view and a text view.
	 */
	public static LinearLayout buildMessageLayout(Context context, String[] messages, int textStyle ) {
		int colorStart = getColorCompat(context, textStyle);
	
		LinearLayout layoutVerticalFromObject = new LinearLayout(context);
		layoutVerticalFromObject.setOrientation( LinearLayout.VERTICAL );
		
		for (int i = 1; i < messages.length; i++) {
			LinearLayout descriptorLayout = new LinearLayout( context );
	
			TextView textViewRow = new TextView( context );
			textViewRow.setText( i + ". \t");
			textViewRow.setTextColor( colorStart );
	
			descriptorLayout.addView( textViewRow );
	
			textViewRow = new TextView( context );
			textViewRow.setText( messages[i] );
			textViewRow.setTextColor( colorStart );
	
			descriptorLayout.addView( textViewRow );
	
			layoutVerticalFromObject.addView( descriptorLayout );
		}
		return layoutVerticalFromObject;
	}

	/**
	 * toggle visibility of a view.
	 * 
	 * @return true if now the view visibility is VISIBLE.
	 */
	public static boolean toggleVisibility(View view) {
		
		boolean result = false;
		// A null view is left alone and reported as not visible.
		if( view == null) {
			return result;
		}
		
		// INVISIBLE counts as hidden, but hiding always uses GONE, so the view also gives up its
		// layout space.
		if( view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE ) {
			view.setVisibility(View.VISIBLE);
			result = true;
		} else {
			view.setVisibility(View.GONE);
		}
		return result;
	}

	/**
	 * switch visibility between 2 views.<br>
	 * in view1 look at showView1 and set visibility to VISIBLE/GONE<br>
	 * in view2 look at showView1 and set visibility to GONE/VISIBLE<br>
	 */
	public static void switchVisibility(View view1, View view2, boolean showView1) {
		
		// The two views are handled independently, so a null one is skipped without affecting the
		// other.
		if( view1 != null ) {
			if (showView1) {
				view1.setVisibility(View.VISIBLE);
			} else {
				view1.setVisibility(View.GONE);
			}
		}
		
		if( view2 != null ) {
			if (showView1) {
				view2.setVisibility(View.GONE);
			} else {
				view2.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * show KeyBoard, and give focus to view.
	 */
	public static void showKeyboard(Activity activity, View view) {
		// The view takes focus first so that the keyboard's input goes to it; SHOW_IMPLICIT marks
		// the request as not made explicitly by the user.
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * hide Keyboard from window of view.
	 */
	public static void hideKeyboard(Activity activity, View view) {
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
     * checks if we have got all the permissions (for Android >=6.0), or nothing check if <6.0
     * if some permission missing, performs a prompt to get it.
     * 
     * @param permissionsStr i.e. Manifest.permission.CAMERA,...
     * @return true if all permissions are obtained
     */
    public static boolean requestPermissionsIfNeeded(final Activity activity, int requestCode, String...permissionsStr ){

        // Only the missing permissions are requested, and the answer arrives later in
        // onRequestPermissionsResult with requestCode, so false means "asked, answer pending". For
        // example, with CAMERA granted and RECORD_AUDIO missing, only RECORD_AUDIO is requested
        // and false is returned. A null or empty list returns true.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && permissionsStr != null && permissionsStr.length > 0  ) {

            List<String> permissionsStrAsList = new ArrayList<>();
            for( int i = 0; i < permissionsStr.length ; i++ ) {
                String permissionStr = permissionsStr[i];

                int checkCallingOrSelfPermission = android.support.v4.content.ContextCompat.checkSelfPermission( activity, permissionStr );

                if ( checkCallingOrSelfPermission != PackageManager.PERMISSION_GRANTED ) {
                    permissionsStrAsList.add( permissionStr );
                }
            }
            if( permissionsStrAsList.size() > 0 ) {
                String[] stringPermissionArray = permissionsStrAsList.toArray( new String[permissionsStrAsList.size()]);
                android.support.v4.app.ActivityCompat.requestPermissions(activity, stringPermissionArray, requestCode);
                return false;
            }
        }

        //old Android device, or permissions already obtained
        return true;
    }


}
