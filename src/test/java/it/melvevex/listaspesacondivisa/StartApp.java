/*
 * Starts the app's launcher screen under Robolectric and creates the lists named in the lists
 * system property through its name field. It then prints the screen's title and its visible texts,
 * one line per text view or per row. collect walks the view tree from the content view, so the
 * printout reads like the screen.
 */
package it.melvevex.listaspesacondivisa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric through its launcher intent and prints what the main screen
 * shows. The names in -Dlists (comma separated) are first created through the screen's own field.
 * Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launcher intent, so whichever activity the manifest names as
        // launcher is the one started.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Without the property the split gives one empty name, which the blank check skips; empty
        // entries such as the middle one in "a,,b" are skipped too.
        for (String name : System.getProperty("lists", "").split(",")) {
            if (!name.trim().isEmpty()) {
                EditText field = activity.findViewById(R.id.editTextName);
                field.setText(name.trim());
                // The Done key on the field submits the typed name, giving one list per entry.
                field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            }
        }
        // Lets the adds and list refreshes posted to the main looper finish before the screen is
        // read.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getTitle() + " ==");
        List<String> lines = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), lines);
        System.out.println(String.join("\n", lines));
    }

    /** Collects the visible texts; the texts of a row of TextViews make one line. */
    private static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A non-empty TextView adds its own line.
        if (view instanceof TextView) {
            if (((TextView) view).getText().length() > 0) {
                lines.add(((TextView) view).getText().toString());
            }
        }
        else if (view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL
                && ((LinearLayout) view).getChildCount() > 0 && ((LinearLayout) view).getChildAt(0) instanceof TextView) {
            // A horizontal LinearLayout whose first child is a TextView is taken as one row, and
            // its texts are joined by spaces into one line, e.g. "Casa" and "0/0" give "Casa 0/0".
            List<String> row = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), row);
            }
            if (!row.isEmpty()) {
                // Rows that sit directly in a ListView are marked with "* " as list items.
                lines.add((view.getParent() instanceof ListView ? "* " : "") + String.join(" ", row));
            }
        }
        else if (view instanceof ViewGroup) {
            // Any other group is walked depth first, keeping layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }
}
