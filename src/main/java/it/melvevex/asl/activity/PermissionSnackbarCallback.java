/*
 * Finishes the BaseShareActivity when its permission snackbar is dismissed, unless the activity's
 * permissionRequested flag is set by then.
 */
package it.melvevex.asl.activity;

import android.support.design.widget.Snackbar;

class PermissionSnackbarCallback extends Snackbar.Callback {
    final BaseShareActivity activity;
    PermissionSnackbarCallback(BaseShareActivity baseShareActivity) {
        activity=baseShareActivity;
    }
    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        super.onDismissed(snackbar, event);
        if(!activity.permissionRequested){
            activity.finish();
        }
    }
}
