/*
 * Shared helpers for the Robolectric tests: freshDatabase resets the app's data singletons, and
 * main and startNext build screens the way Android would. The remaining methods act on a screen or
 * read it. Every action that can post work to the main looper ends with idle, so toasts, dialogs
 * and refreshed rows are there when the test asserts. rows, row, tapRow and longPressRow expect a
 * list with id listViewObjects, which both the main screen and the products screen have.
 */
package it.melvevex.listaspesacondivisa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import it.melvevex.asl.dao.DatabaseManager;
import it.melvevex.listaspesacondivisa.managers.ProductInListManager;
import it.melvevex.listaspesacondivisa.managers.ShopListManager;
import it.melvevex.listaspesacondivisa.model.ProductInListRepository;
import it.melvevex.listaspesacondivisa.model.ShopListRepository;
import it.melvevex.listaspesacondivisa.model.sqlite.data.dao.ProductInListDao;
import it.melvevex.listaspesacondivisa.model.sqlite.data.dao.ShopListDao;

/**
 * Test helpers: a fresh database per test, and the taps and reads a user makes on a screen.
 */
public final class Screens {

    /** The app keeps its database in singletons, which outlive one Robolectric test. */
    public static void freshDatabase() {
        // Each of these classes keeps its singleton in a static field, set to null here so the
        // next access builds a new one instead of reusing the previous test's.
        for (Class<?> type : new Class<?>[] {DatabaseManager.class, ShopListDao.class, ProductInListDao.class,
                ShopListRepository.class, ProductInListRepository.class, ShopListManager.class, ProductInListManager.class}) {
            // Manager classes name the field "instance", the others "_instance".
            String name = type.getSimpleName().endsWith("Manager") ? "instance" : "_instance";
            ReflectionHelpers.setStaticField(type, name, null);
        }
    }

    public static void idle() {
        // Runs the tasks waiting on the main looper, such as list refreshes, toasts and dialogs
        // posted by a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the app last asked to start, as Android would. */
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        // The intent the activity asked to start is used as is, so its extras reach the new screen
        // as Android would deliver them.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static MainActivityScreen main() {
        // Uses the launcher intent rather than a plain one, so the screen starts as it would from
        // the launcher; the autostart test relies on this.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return new MainActivityScreen(Robolectric.buildActivity(
                it.melvevex.listaspesacondivisa.view.MainActivity.class, launch).setup().get());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    public static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    public static void menu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    /** Each row's visible texts, joined by a space. */
    public static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.listViewObjects);
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A missing adapter or a hidden list yields no rows, which matches an empty list whose
        // help is shown instead.
        for (int i = 0; adapter != null && list.getVisibility() == View.VISIBLE && i < adapter.getCount(); i++) {
            // Each row view is built fresh, with no view to recycle, and its visible texts are
            // joined by spaces, e.g. "Casa" and "0/0" give "Casa 0/0".
            rows.add(String.join(" ", texts(adapter.getView(i, null, list), new ArrayList<>())));
        }
        return rows;
    }

    public static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listViewObjects);
        // Returns a new view for the position, not the one on screen; it shows only the state the
        // adapter keeps apart from the view.
        return list.getAdapter().getView(position, null, list);
    }

    public static List<String> texts(View view, List<String> texts) {
        // Hidden views and all their children are skipped.
        if (view.getVisibility() == View.VISIBLE) {
            // A TextView, EditTexts included, adds its text if it is not empty and is not searched
            // further; groups are walked depth first, so the texts come in layout order.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
        return texts;
    }

    public static void tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listViewObjects);
        // The row's position doubles as its id.
        list.performItemClick(row(activity, position), position, position);
        idle();
    }

    public static void longPressRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listViewObjects);
        // Calls the list's long-click listener directly, so the list must already have one.
        list.getOnItemLongClickListener().onItemLongClick(list, row(activity, position), position, position);
        idle();
    }

    /** Taps an item of the open action mode, and so through its callback. */
    public static void actionModeItem(Activity activity, int itemId) {
        // Reads the activity's private field "actionMode", so an action mode must be open, as it
        // is after longPressRow.
        ActionMode mode = ReflectionHelpers.getField(activity, "actionMode");
        mode.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    public static void dialogButton(int which) {
        // Clicks a button of the latest dialog, chosen by a constant such as
        // AlertDialog.BUTTON_POSITIVE.
        dialog().getButton(which).performClick();
        idle();
    }

    public static final class MainActivityScreen {
        public final it.melvevex.listaspesacondivisa.view.MainActivity activity;

        MainActivityScreen(it.melvevex.listaspesacondivisa.view.MainActivity activity) {
            this.activity = activity;
        }

        /** Opens the add area if hidden, types the name and taps Add. */
        public MainActivityScreen addList(String name) {
            // The New item toggles the add area, so it is pressed only when the area is hidden.
            if (activity.findViewById(R.id.linLayoutAdd).getVisibility() != View.VISIBLE) {
                menu(activity, it.melvevex.asl.ViewIds.menu_action_new);
            }
            type(activity, R.id.editTextName, name);
            // Returns the same screen so adds can be chained, as in
            // main().addList("Ufficio").addList("Casa").
            click(activity, R.id.buttonAdd);
            return this;
        }
    }
}
