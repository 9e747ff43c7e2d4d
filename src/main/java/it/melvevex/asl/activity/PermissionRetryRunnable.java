/*
 * Posted by BaseShareActivity after a granted check, it opens the activity's nextActivity through
 * UiUtils.openActivity with flag true.
 */
package it.melvevex.asl.activity;

import it.melvevex.asl.helpers.UiUtils;

class PermissionRetryRunnable implements Runnable {

    final BaseShareActivity activity;
    PermissionRetryRunnable(BaseShareActivity baseShareActivity) {
        activity=baseShareActivity;
    }
    @Override
    public void run() {
        UiUtils.openActivity(activity, activity.nextActivity, true);
    }
}
