/*
 * Configures the shared CRUD list screen for shop lists. onCreate fills the base class's fields
 * with this screen's data source, views, detail screen and message resources, and the base class
 * drives adding, editing and deleting through them. createNewItem builds a new list from the name
 * field. onEditSelected and onInput carry a rename through an input dialog, with the list held in
 * a field between the two calls. The adapter draws each row with the list's name and its
 * bought-over-total product count, and marks the selected rows.
 */
package it.melvevex.listaspesacondivisa.view;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import it.melvevex.asl.activity.BaseCrudActivity;
import it.melvevex.asl.model.ListItem;
import it.melvevex.asl.helpers.UiUtils;
import it.melvevex.asl.utilsObjects.dialog.InputListener;
import it.melvevex.asl.utilsObjects.selection.SelectableArrayAdapter;
import it.melvevex.listaspesacondivisa.R;
import it.melvevex.listaspesacondivisa.managers.ShopListManager;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ShopList;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ShopListParameters;
import it.melvevex.listaspesacondivisa.view.shoplistproducts.ShoplistProductsActivity;

import java.util.List;

/**
 * The shop lists: a tap opens a list's products, a long press renames or deletes lists.
 */
public class MainActivity extends BaseCrudActivity implements InputListener {

    /**
     * The list being renamed while the name dialog is open.
     */
    private ShopList renamedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would return null
        // without it.
        setContentView(R.layout.activity_main);

        resources = getResources();
        // The manager returned by getInstance becomes the base class's data source for reading and
        // writing lists.
        dataSource = ShopListManager.getInstance(this);
        detailClass = ShoplistProductsActivity.class;
        listView = (ListView) findViewById(R.id.listViewObjects);
        // The list view is its own container here, with no wrapper view around it.
        listContainer = listView;
        helpLayoutId = R.id.linLayoutHelp;
        helpMessagesRes = R.array.helpMessageMain;
        optionsArrayResId = R.array.helpMessageMain;
        helpColorRes = android.R.color.black;
        detailView = findViewById(R.id.linLayoutAdd);
        inputLayout = (TextInputLayout) findViewById(R.id.textInputLayoutName);
        searchEdit = (EditText) findViewById(R.id.editTextName);
        // No editor action handler is defined here, so the one this activity passes in comes from
        // the base class.
        searchEdit.setOnEditorActionListener(this);
        editOnSelect = false;
        addOkLabelRes = R.string.label_add_ok_list;
        addErrorLabelRes = R.string.label_add_error_list;
        editOkLabelRes = R.string.label_edit_ok_list;
        editErrorLabelRes = R.string.label_edit_error_list;
        deleteOneMessageId = R.string.label_delete_list;
        deleteManyMessageId = R.string.label_delete_lists;

        initButtons(R.id.buttonAutostartOn, R.id.buttonAutostartOff, R.string.check_autostart, R.string.uncheck_autostart);
    }

    @Override
    protected ListItem createNewItem() {
        // The name is trimmed, so a name made only of spaces counts as empty.
        String name = searchEdit.getText().toString().trim();
        // On an empty name the required-field error is shown and null is returned, with no item
        // built.
        if (name.length() == 0) {
            inputLayout.setError(getString(R.string.required_field));
            return null;
        }
        // Clears an error left from an earlier empty attempt once a real name is entered.
        inputLayout.setErrorEnabled(false);
        return new ShopList(name);
    }

    /**
     * Edit from the action mode asks the new name.
     */
    @Override
    protected void onEditSelected(ListItem item) {
        // The list is kept in a field because the dialog reports back through onInput, which
        // receives only a Bundle and a dialog id.
        renamedList = (ShopList) item;
        String name = ((ShopListParameters) renamedList.getParameters()).getName();
        // The "name" argument matches the key onInput reads back, and the list's current name is
        // passed in as well.
        UiUtils.showInputDialog(this, 0, R.layout.activity_main_shoplist_edit_dialog, getString(R.string.LABEL_MODIFICA),
                null, R.id.editText, false, name, "name");
    }

    @Override
    public void onInput(Bundle result, int dialogId) {
        // A null result leaves the list untouched.
        if (result != null) {
            ((ShopListParameters) renamedList.getParameters()).setName(result.getString("name").trim());
            // The new name is written into renamedList's parameters before this call, so
            // updateItem stores values built from the new name.
            updateItem(renamedList);
            // updateItem reloads only a stored rename: reload so a refused name is not shown.
            refreshList();
        }
    }

    /**
     * There is nothing to undo on cancel, because the list's name changes only in onInput.
     */
    @Override
    public void onCancel(Bundle result, int dialogId) {
    }

    @Override
    protected SelectableArrayAdapter createListAdapter(List items) {
        // An anonymous adapter that draws its own rows, using context, itemLayout and
        // selectedPositions, which are not declared in this class.
        return new SelectableArrayAdapter(this, R.layout.activity_main_item, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused when one is given, and otherwise itemLayout is
                // inflated; both texts and the activated state are rewritten below, so no old
                // values remain.
                View row = convertView != null ? convertView : View.inflate(context, itemLayout, null);
                // The second text shows bought over total, for example 1/2 when one of a list's
                // two products is bought.
                ShopListParameters list = (ShopListParameters) ((ShopList) items.get(position)).getParameters();
                ((TextView) row.findViewById(R.id.textViewName)).setText(list.getName());
                ((TextView) row.findViewById(R.id.textViewQuantity)).setText(list.getBoughtProducts() + "/" + list.getTotalProducts());
                // Highlights by position: with positions 0 and 2 selected, rows 0 and 2 are
                // activated, and row 1 is set back to not activated even if its view came from a
                // selected row.
                row.setActivated(selectedPositions.contains(position));
                return row;
            }
        };
    }
}
