/*
 * Tests features of the asl base activities through small subclasses nested here, each setting
 * only the fields one feature reads. Sharing turns on the menu's share item and the back-press
 * exit check. Asking requests the camera permission and names the screen that comes next. Names
 * supplies a searchable, refreshable list of strings. Detail edits a stored shop list with a form
 * that yields no item. The tests build these with Robolectric and advance the main looper by hand,
 * so delayed and posted work runs only when the looper is idled.
 */
package it.melvevex.asl.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import it.melvevex.asl.ViewIds;
import it.melvevex.asl.model.ListItem;
import it.melvevex.asl.utilsObjects.selection.SelectableArrayAdapter;
import it.melvevex.listaspesacondivisa.R;
import it.melvevex.listaspesacondivisa.Screens;
import it.melvevex.listaspesacondivisa.managers.ShopListManager;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ShopList;

/** The library's offers to subclasses, each turned on by a minimal subclass. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    /**
     * The flags are set after super.onCreate, and the tests show that is early enough for the menu
     * and for the back press.
     */
    public static class Sharing extends BaseShareActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            menuEnabled = true;
            confirmExitOnBack = true;
            shareSubjectRes = R.string.app_name;
            shareTextRes = R.string.listName;
        }
    }

    /**
     * snackbarParent is set up before askPermissions, since a refusal places its snackbar there
     * and the tests read that snackbar as its first child.
     */
    public static class Asking extends BaseShareActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            snackbarParent = new CoordinatorLayout(this, null);
            setContentView(snackbarParent);
            // Only the camera is requested, so one grant in the shadow application covers
            // everything asked for.
            permissions = new String[] {Manifest.permission.CAMERA};
            nextActivity = Sharing.class;
            // Called last, after the permission list and the next screen are set, since both are
            // needed once the answer comes.
            askPermissions();
        }
    }

    /**
     * names is static so each test can set the data before the activity is built, and before a
     * later reload.
     */
    public static class Names extends BaseListActivity {
        static List<String> names;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            resources = getResources();
            searchEnabled = true;
            listView = new ListView(this);
            listContainer = listView;
            refreshLayout = new SwipeRefreshLayout(this, null);
            // The view id and refreshLayoutId are both set to 1 before setupRefreshLayout runs, so
            // they match.
            refreshLayout.setId(1);
            refreshLayout.addView(listView);
            setContentView(refreshLayout);
            refreshLayoutId = 1;
            setupRefreshLayout();
        }

        @Override
        protected List getItemList() {
            // Returns a copy, because Arrays.asList gives a fixed-size list and the adapter's
            // filtering must not touch the list the test assigned.
            return new ArrayList<>(names);
        }

        @Override
        protected SelectableArrayAdapter createListAdapter(List items) {
            return new SelectableArrayAdapter(this, android.R.layout.simple_list_item_1, items);
        }
    }

    /** Edits a stored list; its form gives no item, as on invalid input. */
    public static class Detail extends BaseDetailActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // setupViews runs after dataSource is set; editErrorLabelRes is set afterwards and is
            // in place before the test's save click.
            super.onCreate(savedInstanceState);
            dataSource = ShopListManager.getInstance(this);
            setupViews();
            editErrorLabelRes = R.string.label_edit_error_list;
        }

        @Override
        protected ListItem createItem() {
            // Null here plays the part of a form that failed validation.
            return null;
        }
    }

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theShareItemSendsTheSubjectAndText() {
        Sharing activity = Robolectric.buildActivity(Sharing.class).setup().get();

        // Triggers the share entry by its id, as if the user had picked it.
        shadowOf(activity).getOptionsMenu().performIdentifierAction(ViewIds.menu_action_share, 0);

        // The send intent comes wrapped in a chooser, so the test unwraps EXTRA_INTENT to check
        // it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(activity.getString(R.string.app_name), intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.listName), intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSecondBackSoonAfterTheFirstExits() {
        Sharing activity = Robolectric.buildActivity(Sharing.class).setup().get();

        // The first back press only shows the exit toast, and the activity stays open.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.mess_toast_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press comes straight after the first, so it falls well inside any short
        // window allowed between presses.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedPermissionsGoToTheNextActivityAfterTheDelay() {
        // The permission is granted before the activity is built, so no request is recorded, as
        // the null last request confirms.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Asking activity = Robolectric.buildActivity(Asking.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // After 1900 ms nothing has started; the extra 100 ms brings the clock to 2000 ms, when
        // the next screen starts and this one finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Sharing.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusalOffersTheSettingsWhoseResultAsksAgain() {
        // Nothing is granted in this test, so building the activity records a permission request.
        Asking activity = Robolectric.buildActivity(Asking.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);

        // Sends back a refusal under the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // The snackbar is the first child of snackbarParent, with the message as its child 0 and
        // the action button as its child 1.
        ViewGroup snackbar = (ViewGroup) activity.snackbarParent.getChildAt(0);
        assertEquals(activity.getString(R.string.permissionMessage), ((android.widget.TextView) snackbar.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.settingUp), ((android.widget.TextView) snackbar.getChildAt(1)).getText().toString());
        // Clicking the action is expected to start the app details settings for a result, under
        // request code 8.
        snackbar.getChildAt(1).performClick();

        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(8, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.intent.getData());
        // After the click the screen stays open and the snackbar has been removed.
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.snackbarParent.getChildCount());

        // The grant comes before the result, and even a canceled result code is expected to lead
        // to a new ask that succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // Two seconds covers the same delay seen in the granted-permission test before the next
        // screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Sharing.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSearchViewFiltersTheList() throws InterruptedException {
        // Of these two names, only "Ufficio" contains "Uf".
        Names.names = Arrays.asList("Casa", "Ufficio");
        Names activity = Robolectric.buildActivity(Names.class).setup().get();
        // The search action view is the SearchView the base class placed in the options menu.
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(ViewIds.menu_action_search).getActionView();

        search.setQuery("Uf", false);
        // Filtering may finish on another thread, so the loop sleeps and idles the looper up to
        // 200 times, 10 ms each, about 2 seconds in all, until one item is left.
        for (int i = 0; i < 200 && activity.adapter.getCount() != 1; i++) {
            Thread.sleep(10);
            idle();
        }

        assertEquals(1, activity.adapter.getCount());
        assertEquals("Ufficio", activity.adapter.getItem(0));
    }

    @Test
    public void aRefreshReloadsTheListAndEndsTheSpinner() {
        Names.names = Arrays.asList("Casa");
        Names activity = Robolectric.buildActivity(Names.class).setup().get();
        // The data changes after the first load, so a count of 2 can only come from a reload.
        Names.names = Arrays.asList("Casa", "Ufficio");
        // The spinner is switched on by hand, as a pull by the user would do, so the test can see
        // onRefresh switch it off.
        activity.refreshLayout.setRefreshing(true);

        activity.onRefresh();

        assertEquals(2, activity.listView.getAdapter().getCount());
        assertFalse(activity.refreshLayout.isRefreshing());
    }

    @Test
    public void savingAnEditWithoutAnItemShowsTheEditError() {
        // Starts from a fresh database and stores one list whose id goes into the edit extras.
        Screens.freshDatabase();
        int id = (int) ShopListManager.getInstance(RuntimeEnvironment.getApplication()).addObject(new ShopList("Casa"));
        Intent edit = new Intent().putExtras(BaseDetailBaseActivity.forEdit(new Bundle(), id));
        Detail activity = Robolectric.buildActivity(Detail.class, edit).setup().get();

        // Saving while createItem returns null is expected to show the edit error toast and keep
        // the screen open.
        shadowOf(activity).clickMenuItem(ViewIds.menu_action_add_edit);

        assertEquals(activity.getString(R.string.label_edit_error_list), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutAHelpItemTheHelpEntryGoesToTheBase() {
        Names.names = Arrays.asList("Casa");
        Names activity = Robolectric.buildActivity(Names.class).setup().get();
        // With helpItemId null, clicking the help entry is expected to be reported as not handled.
        activity.helpItemId = null;

        assertFalse(shadowOf(activity).clickMenuItem(ViewIds.menu_action_aiuto));
    }
}
