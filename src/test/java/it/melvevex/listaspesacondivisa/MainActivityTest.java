/*
 * Drives the main screen as a user would, through the helpers in Screens, and checks what it
 * shows. It covers the help on an empty database, the lists sorted by name with their counts, and
 * adding, renaming, deleting and opening a list, plus the autostart switch. Each test starts from
 * an emptied database and a main screen built from the launcher intent. A test that needs the
 * stored data as a new start would show it builds another screen with main(). Rows read as the
 * list's visible texts joined by spaces, so "Casa 0/0" is a name followed by its count text.
 */
package it.melvevex.listaspesacondivisa;

import static it.melvevex.listaspesacondivisa.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import it.melvevex.asl.ViewIds;
import it.melvevex.listaspesacondivisa.view.MainActivity;
import it.melvevex.listaspesacondivisa.view.shoplistproducts.ShoplistProductsActivity;

/** The main screen, started from the launcher on an empty database. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The screen the helpers act on; a test replaces it when it rebuilds the main screen.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Clears the app's database singletons first, so no list from an earlier test shows up.
        freshDatabase();
        activity = main().activity;
    }

    private String string(int id) {
        return activity.getString(id);
    }

    @Test
    public void anEmptyDatabaseShowsTheHelp() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linLayoutHelp).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.listViewObjects).getVisibility());
        // The first main help message must be among the visible texts of the help area.
        assertTrue(texts(activity.findViewById(R.id.linLayoutHelp), new java.util.ArrayList<>())
                .contains(activity.getResources().getStringArray(R.array.helpMessageMain)[0]));
    }

    @Test
    public void typedNamesBecomeListsSortedByName() {
        // Added on one screen and read on a second, so the rows come from the stored lists; "Casa"
        // sorts before "Ufficio" although it was added after it.
        main().addList("Ufficio").addList("Casa");

        activity = main().activity;
        assertEquals(Arrays.asList("Casa 0/0", "Ufficio 0/0"), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.linLayoutHelp).getVisibility());
    }

    @Test
    public void aBlankNameIsRefusedAndAUsedNameShowsTheAddError() {
        // Two spaces count as blank: the field gets the required error and nothing is added.
        new MainActivityScreen(activity).addList("  ");
        assertEquals(string(R.string.required_field), ((EditText) activity.findViewById(R.id.editTextName)).getError());

        new MainActivityScreen(activity).addList("Casa");
        assertEquals(string(R.string.label_add_ok_list), toast());
        // A successful add clears the field for the next name.
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextName)).getText().toString());
        // The same name a second time is refused with the add error toast, leaving one row.
        new MainActivityScreen(activity).addList("Casa");
        assertEquals(string(R.string.label_add_error_list), toast());
        assertEquals(Collections.singletonList("Casa 0/0"), rows(activity));
    }

    @Test
    public void editFromTheActionModeRenamesAListAndAUsedNameIsRefused() {
        new MainActivityScreen(activity).addList("Casa").addList("Ufficio");
        // Rows are sorted, so row 1 is "Ufficio"; the long press opens the action mode with that
        // row selected.
        longPressRow(activity, 1);
        actionModeItem(activity, ViewIds.contex_menu_action_edit);

        EditText name = dialog().findViewById(R.id.editText);
        assertEquals("Ufficio", name.getText().toString());
        name.setText("Lavoro");
        dialogButton(AlertDialog.BUTTON_POSITIVE);

        assertEquals(string(R.string.label_edit_ok_list), toast());
        assertEquals(Arrays.asList("Casa 0/0", "Lavoro 0/0"), rows(activity));

        // Row 0 is "Casa"; renaming it to "Lavoro", a name another list already has, is refused
        // and both rows stay as they were.
        longPressRow(activity, 0);
        actionModeItem(activity, ViewIds.contex_menu_action_edit);
        ((EditText) dialog().findViewById(R.id.editText)).setText("Lavoro");
        dialogButton(AlertDialog.BUTTON_POSITIVE);

        assertEquals(string(R.string.label_edit_error_list), toast());
        assertEquals(Arrays.asList("Casa 0/0", "Lavoro 0/0"), rows(activity));
    }

    @Test
    public void aTapOpensTheListsProducts() {
        new MainActivityScreen(activity).addList("Casa");
        tapRow(activity, 0);

        // The tap only asks for the products screen; startNext builds it from that intent, and its
        // title is the list's name.
        ShoplistProductsActivity products = startNext(activity, ShoplistProductsActivity.class);
        assertEquals("Casa", products.getTitle().toString());
    }

    @Test
    public void deleteAsksCancelKeepsAndConfirmDeletesTheSelectedLists() {
        new MainActivityScreen(activity).addList("Casa").addList("Ufficio");
        // With one list selected the delete dialog uses the singular message.
        longPressRow(activity, 0);
        actionModeItem(activity, ViewIds.contex_menu_action_delete);

        assertEquals(string(R.string.label_delete_list), shadowOf(dialog()).getMessage().toString());
        dialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(string(R.string.LABEL_CANCELLA_ANNULL), toast());
        // Cancel keeps both lists.
        assertEquals(2, rows(activity).size());

        longPressRow(activity, 0);
        // While the action mode is open, a tap adds row 1 to the selection instead of opening it,
        // so two lists are selected and the message is the plural one.
        tapRow(activity, 1);
        actionModeItem(activity, ViewIds.contex_menu_action_delete);
        assertEquals(string(R.string.label_delete_lists), shadowOf(dialog()).getMessage().toString());
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Collections.emptyList(), rows(activity));
    }

    @Test
    public void withAutostartOnTheNextStartReopensTheLastOpenedList() {
        new MainActivityScreen(activity).addList("Casa").addList("Ufficio");
        // Autostart starts off: only the Off button is visible.
        assertEquals(View.GONE, activity.findViewById(R.id.buttonAutostartOn).getVisibility());
        click(activity, R.id.buttonAutostartOff);
        assertEquals(string(R.string.check_autostart), toast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonAutostartOn).getVisibility());
        // Opening "Ufficio" after switching autostart on makes it the list to reopen.
        tapRow(activity, 1);

        // A new start through the launcher goes straight on to the products screen of the last
        // opened list.
        MainActivity next = main().activity;
        Intent reopened = shadowOf(next).getNextStartedActivity();
        assertEquals(ShoplistProductsActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("Ufficio", startNext(next, ShoplistProductsActivity.class).getTitle().toString());
    }

    @Test
    public void helpOpensItsDialogAndNewTogglesTheAddArea() {
        menu(activity, ViewIds.menu_action_aiuto);
        assertNotNull(dialog());
        assertEquals(string(R.string.label_aiuto), shadowOf(dialog()).getTitle().toString());
        LinearLayout messages = dialog().findViewById(ViewIds.linear1MA);
        // The help dialog lists the help messages; the second one must be among its texts.
        assertTrue(texts(messages, new java.util.ArrayList<>()).contains(activity.getResources().getStringArray(R.array.helpMessageMain)[1]));

        // The New menu item toggles the add area: pressed once it shows the area, pressed twice it
        // hides it again.
        menu(activity, ViewIds.menu_action_new);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linLayoutAdd).getVisibility());
        menu(activity, ViewIds.menu_action_new);
        assertEquals(View.GONE, activity.findViewById(R.id.linLayoutAdd).getVisibility());
    }
}
