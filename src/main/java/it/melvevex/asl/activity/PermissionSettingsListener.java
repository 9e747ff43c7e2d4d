/*
 * Handles the tap on the permission snackbar's action. It marks the activity as having asked for
 * permissions, then opens this app's page in the system settings for a result, so the activity's
 * onActivityResult can act when the user comes back.
 */
package it.melvevex.asl.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

class PermissionSettingsListener implements View.OnClickListener {

    final BaseShareActivity activity;
    PermissionSettingsListener(BaseShareActivity baseShareActivity) {
        activity=baseShareActivity;
    }
    @Override
    public void onClick(View v) {
        // Set before the snackbar is dismissed, so the screen stays open; onActivityResult's
        // request code 8 asks the permissions again.
        activity.permissionRequested=true;
        // The "package" scheme with this app's package name is what points the details screen at
        // this app.
        Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 8);
    }
}
