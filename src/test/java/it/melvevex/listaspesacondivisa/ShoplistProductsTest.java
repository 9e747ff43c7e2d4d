/*
 * Drives a list's products screen, reached from the main screen, and checks how products are added
 * by name or through the details screen. It also checks the quantity question for a leading
 * number, buying by tap, filtering with highlight, selection, editing, deleting and the crash
 * handler. Each test starts from an emptied database with one list, "Casa", opened from the main
 * screen. Rows read as each row's visible texts joined by spaces, e.g. "Milk 1 pezzo" followed by
 * the details label, which names strips. reopened rebuilds the screen from its own intent to show
 * what was stored, and main() rebuilds the main screen to check the list's counts.
 */
package it.melvevex.listaspesacondivisa;

import static it.melvevex.listaspesacondivisa.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import it.melvevex.asl.ViewIds;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ProductInList;
import it.melvevex.listaspesacondivisa.view.MainActivity;
import it.melvevex.listaspesacondivisa.view.shoplistproducts.ShoplistProductsActivity;
import it.melvevex.listaspesacondivisa.view.shoplistproducts.ShoplistProductsAddEditActivity;

/** A list's products, opened from the main screen with a tap on the list "Casa". */
@RunWith(RobolectricTestRunner.class)
public class ShoplistProductsTest {

    /**
     * Replaced by reopened, so later reads see the rebuilt screen.
     */
    private ShoplistProductsActivity activity;

    @Before
    public void setUp() {
        freshDatabase();
        // The new list is the only row, so tapping position 0 opens it.
        MainActivity main = main().addList("Casa").activity;
        tapRow(main, 0);
        activity = startNext(main, ShoplistProductsActivity.class);
    }

    private String string(int id) {
        return activity.getString(id);
    }

    /**
     * Types into the product field and taps Add, the short way to add a product.
     */
    private void add(String text) {
        type(activity, R.id.autoCompleteTextViewProduct, text);
        click(activity, R.id.buttonAdd);
    }

    /** The list as the screen shows it after coming back to it. */
    private List<String> reopened() {
        // Uses the same intent, so the same list is shown, now read from storage.
        activity = Robolectric.buildActivity(ShoplistProductsActivity.class, activity.getIntent()).setup().get();
        return rows(activity);
    }

    private static EditText field(ShoplistProductsAddEditActivity details, int layoutId) {
        // The details screen wraps its fields in TextInputLayouts; the EditText inside each one is
        // the field to fill.
        return ((TextInputLayout) details.findViewById(layoutId)).getEditText();
    }

    private ShoplistProductsAddEditActivity addEdit() {
        // Builds the details screen that the products screen last asked to start.
        return startNext(activity, ShoplistProductsAddEditActivity.class);
    }

    /** Types the filter text and waits for the filter to leave rowCount rows. */
    private void filter(String text, int rowCount) throws InterruptedException {
        type(activity, R.id.autoCompleteTextViewProduct, text);
        // The rows change some time after the typing, so this polls up to 200 times with 10 ms
        // sleeps, about 2 s in all, idling the looper each time. If the count is never reached it
        // just returns, and the test's own assertions fail.
        for (int i = 0; i < 200 && rows(activity).size() != rowCount; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void anEmptyListShowsItsNameAndTheHelp() {
        assertEquals("Casa", activity.getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linLayoutHelp).getVisibility());
        // The first products help message must be among the visible help texts.
        assertTrue(texts(activity.findViewById(R.id.linLayoutHelp), new ArrayList<>())
                .contains(activity.getResources().getStringArray(R.array.helpMessageShopListProducts)[0]));
    }

    @Test
    public void aTypedNameIsAddedWithOneOfTheFirstUnitAndTheCountsFollow() {
        add("milk");
        assertEquals(string(R.string.label_add_ok_products), toast());
        // The field is cleared after a successful add.
        assertEquals("", ((EditText) activity.findViewById(R.id.autoCompleteTextViewProduct)).getText().toString());
        // Typed, then submitted with the Done key, which adds the product as the Add button does.
        type(activity, R.id.autoCompleteTextViewProduct, "bread");
        ((EditText) activity.findViewById(R.id.autoCompleteTextViewProduct)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();

        // Names are capitalised, given a quantity of 1 with the unit "pezzo", and sorted, so
        // "Bread" comes before "Milk" though it was added after it.
        assertEquals(Arrays.asList("Bread 1 pezzo " + string(R.string.details), "Milk 1 pezzo " + string(R.string.details)), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.linLayoutHelp).getVisibility());
        // The main screen now counts 0 bought of 2 products.
        assertEquals(Collections.singletonList("Casa 0/2"), rows(main().activity));
    }

    @Test
    public void aLeadingQuantityIsAskedTheAnswerIsStoredAndACancelKeepsTheWholeText() {
        // A name that starts with a number asks whether that number is the quantity, with the
        // answer prefilled as "3".
        add("3 kg apples");
        assertEquals(string(R.string.semanticQuantity), shadowOf(dialog()).getMessage().toString());
        EditText answer = dialog().findViewById(R.id.editText);
        assertEquals("3", answer.getText().toString());
        // The answer overrides the typed number, so the product is stored as "Apples" with 4 kg.
        answer.setText("4");
        dialogButton(AlertDialog.BUTTON_POSITIVE);

        add("2 pears");
        // Cancelling keeps "2 pears" whole as the name, with the default 1 pezzo, and it sorts
        // before "Apples".
        dialogButton(AlertDialog.BUTTON_NEGATIVE);

        assertEquals(Arrays.asList("2 pears 1 pezzo", "Apples 4 kg"), names(rows(activity)));
    }

    private List<String> names(List<String> rows) {
        List<String> names = new ArrayList<>();
        for (String row : rows) {
            // Drops the details label that each row ends with, so rows compare by name, quantity
            // and price only.
            names.add(row.replace(" " + string(R.string.details), ""));
        }
        return names;
    }

    @Test
    public void aBlankNameIsRequired() {
        // Three spaces count as blank: the field gets the required error and nothing is added.
        add("   ");

        assertEquals(string(R.string.required_field), ((EditText) activity.findViewById(R.id.autoCompleteTextViewProduct)).getError());
        assertEquals(Collections.emptyList(), rows(activity));
    }

    @Test
    public void aTapMarksBoughtAndMovesTheProductLast() {
        add("bread");
        add("milk");
        // Row 0 is "Bread"; tapping it buys it.
        tapRow(activity, 0);

        // A bought product moves after the unbought ones and is shown green and struck through.
        assertEquals(Arrays.asList("Milk 1 pezzo", "Bread 1 pezzo"), names(rows(activity)));
        TextView bread = row(activity, 1).findViewById(R.id.textViewName);
        assertEquals(activity.getColor(R.color.green), bread.getCurrentTextColor());
        assertTrue((bread.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The main screen's count becomes 1 bought of 2.
        assertEquals(Collections.singletonList("Casa 1/2"), rows(main().activity));
    }

    @Test
    public void typingFiltersByAnyWordsStartAndHighlightsIt() throws InterruptedException {
        add("green apples");
        add("milk");
        // Only "Green apples" has a word starting with "app", so filter waits until one row is
        // left.
        filter("app", 1);

        assertEquals(Collections.singletonList("Green apples 1 pezzo"), names(rows(activity)));
        Spanned name = (Spanned) ((TextView) row(activity, 0).findViewById(R.id.textViewName)).getText();
        BackgroundColorSpan span = name.getSpans(0, name.length(), BackgroundColorSpan.class)[0];
        // The highlight covers the matched word start: "Green " is 6 characters, so "app" spans 6
        // to 9.
        assertEquals(6, name.getSpanStart(span));
        assertEquals(9, name.getSpanEnd(span));
    }

    @Test
    public void aTapOnAFilteredRowBuysTheProductShown() throws InterruptedException {
        add("bread");
        add("milk");
        filter("mi", 1);

        // The only row left is "Milk", so position 0 of the filtered rows must buy Milk, not
        // Bread, which is position 0 of the full list.
        tapRow(activity, 0);

        // Once bought, "Milk" sorts after "Bread", and item 1 of the adapter is marked bought.
        assertEquals(Arrays.asList("Bread 1 pezzo", "Milk 1 pezzo"), names(reopened()));
        assertTrue(((ProductInList) ((ListView) activity.findViewById(R.id.listViewObjects)).getAdapter().getItem(1)).isBought());
    }

    @Test
    public void aSelectionFollowsItsProductThroughTheFilter() throws InterruptedException {
        add("bread");
        add("milk");
        // Row 1 is "Milk"; after the filter it is row 0, and the selection must still be Milk.
        longPressRow(activity, 1);
        filter("mi", 1);

        actionModeItem(activity, ViewIds.contex_menu_action_delete);
        dialogButton(AlertDialog.BUTTON_POSITIVE);

        // Only Bread is left, so the delete acted on the selected product and not on whatever now
        // sits at its old position.
        assertEquals(Collections.singletonList("Bread 1 pezzo"), names(reopened()));
    }

    @Test
    public void aRecycledRowShowsThePriceOfItsNewProduct() {
        add("milk");
        type(activity, R.id.autoCompleteTextViewProduct, "bread");
        // A long press on Add opens the details screen for the typed name, used here to give Bread
        // a price of 1.2.
        activity.findViewById(R.id.buttonAdd).performLongClick();
        ShoplistProductsAddEditActivity details = addEdit();
        field(details, R.id.textInputLayoutPrice).setText("1.2");
        menu(details, ViewIds.menu_action_add_edit);
        // Rows are sorted, so Bread is at 0 and Milk, which has no price, is at 1.
        reopened();

        ListView list = activity.findViewById(R.id.listViewObjects);
        View milkRow = list.getAdapter().getView(1, null, list);
        // Milk's view is handed back for recycling; Bread's row built into it must show Bread's
        // own price, formatted as "1.20€".
        View breadRow = list.getAdapter().getView(0, milkRow, list);

        assertTrue(texts(breadRow, new ArrayList<>()).contains("1.20€"));
    }

    @Test
    public void theExpanderShowsTheDetails() {
        add("milk");
        View row = row(activity, 0);
        View details = row.findViewById(R.id.linearLayoutExpandable);
        // The details area starts collapsed.
        assertEquals(View.GONE, details.getVisibility());

        row.findViewById(R.id.buttonExpander).performClick();

        assertEquals(View.VISIBLE, details.getVisibility());
        // The max price label is shown even without a price, as the label followed by a colon and
        // a tab.
        assertTrue(texts(details, new ArrayList<>()).contains(string(R.string.maxPrice) + ": \t"));
        // A newly built row for the same product is expanded too, so the open state is kept apart
        // from the row view.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.linearLayoutExpandable).getVisibility());
    }

    @Test
    public void aLongPressOnAddOpensTheDetailsScreenWhichSavesCancelsAndRequiresAName() {
        type(activity, R.id.autoCompleteTextViewProduct, "milk");
        activity.findViewById(R.id.buttonAdd).performLongClick();
        ShoplistProductsAddEditActivity details = addEdit();
        EditText name = details.findViewById(R.id.autoCompleteTextViewProductName);
        // The typed name arrives capitalised.
        assertEquals("Milk", name.getText().toString());

        name.setText(" ");
        menu(details, ViewIds.menu_action_add_edit);
        assertEquals(string(R.string.required_field), name.getError());

        name.setText("Milk");
        // Sets quantity 2, the spinner's unit at index 3 and price 1.2; the saved row then shows
        // them as "2 l 1.20€".
        field(details, R.id.textInputLayoutQuantity).setText("2");
        ((Spinner) details.findViewById(R.id.spinnerUm)).setSelection(3);
        field(details, R.id.textInputLayoutPrice).setText("1.2");
        menu(details, ViewIds.menu_action_add_edit);
        assertEquals(string(R.string.label_add_ok_products), toast());
        assertTrue(details.isFinishing());
        assertEquals(Collections.singletonList("Milk 2 l 1.20€"), names(reopened()));

        type(activity, R.id.autoCompleteTextViewProduct, "eggs");
        activity.findViewById(R.id.buttonAdd).performLongClick();
        details = addEdit();
        // Cancel shows the cancel toast, closes the details screen and adds nothing, so one row
        // remains.
        menu(details, ViewIds.menu_action_cancel);
        assertEquals(string(R.string.LABEL_CREATE_ANNULL), toast());
        assertTrue(details.isFinishing());
        assertEquals(1, reopened().size());
    }

    @Test
    public void editFromTheActionModeUpdatesTheProduct() {
        add("milk");
        longPressRow(activity, 0);
        actionModeItem(activity, ViewIds.contex_menu_action_edit);
        ShoplistProductsAddEditActivity details = addEdit();
        // Editing opens the details screen titled with the product's name, with the save item
        // labelled as an edit.
        assertEquals("Milk", details.getTitle().toString());
        assertEquals(string(R.string.LABEL_MODIFICA), shadowOf(details).getOptionsMenu().findItem(ViewIds.menu_action_add_edit).getTitle().toString());
        EditText quantity = field(details, R.id.textInputLayoutQuantity);
        assertEquals("1", quantity.getText().toString());

        // Quantity 5 shows the plural "pezzi" instead of "pezzo".
        quantity.setText("5");
        menu(details, ViewIds.menu_action_add_edit);

        assertEquals(string(R.string.label_edit_ok_products), toast());
        assertEquals(Collections.singletonList("Milk 5 pezzi"), names(reopened()));
    }

    @Test
    public void deleteAsksThenDeletesTheSelectedProduct() {
        add("bread");
        add("milk");
        // Row 0 is "Bread", selected for delete.
        longPressRow(activity, 0);
        actionModeItem(activity, ViewIds.contex_menu_action_delete);
        assertEquals(string(R.string.label_delete_products), shadowOf(dialog()).getMessage().toString());
        dialogButton(AlertDialog.BUTTON_POSITIVE);

        assertEquals(string(R.string.label_delete_ok_products), toast());
        assertEquals(Collections.singletonList("Milk 1 pezzo"), names(rows(activity)));
        // The main screen's count drops to 0 bought of 1.
        assertEquals(Collections.singletonList("Casa 0/1"), rows(main().activity));
    }

    @Test
    public void aCrashSchedulesMainActivityAndIsPassedOn() {
        // The previous default handler is saved and restored in finally, so later tests run with
        // it.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        // Records the crashes passed on to it instead of stopping the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            // setUp runs again after the recorder is installed, so any handler set while the
            // screens start finds the recorder as the default to pass crashes on to.
            setUp();
            RuntimeException crash = new RuntimeException("crash");
            long now = System.currentTimeMillis();
            // Calls the current default handler directly, as the runtime would on an uncaught
            // exception.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertEquals(Collections.singletonList(crash), passedOn);
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
            // The restart alarm must be set about 2000 ms after the crash; the 500 ms of slack
            // allows for the test's own running time.
            assertEquals(2000, alarm.getTriggerAtMs() - now, 500);
            Intent restart = shadowOf(alarm.operation).getSavedIntent();
            // The alarm's pending intent must start MainActivity and be immutable.
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue("as Android 12 requires", shadowOf(alarm.operation).isImmutable());
        }
        finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
