/*
 * Shows the products of one shop list, chosen by an id in the launching intent, and lets the user
 * add products through a search field that also filters the list while typing. Text such as "3
 * apples" is split into a quantity, an optional unit word and a name. A leading number first opens
 * a quantity prompt, whose answer reaches onInput or onCancel and reruns the add path. A tap
 * outside selection mode toggles and saves a product's bought state. A long press on the add
 * button opens the detail screen prefilled from the field.
 */
package it.melvevex.listaspesacondivisa.view.shoplistproducts;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import it.melvevex.asl.activity.BaseListActivity;
import it.melvevex.asl.model.ListItem;
import it.melvevex.asl.helpers.UiUtils;
import it.melvevex.asl.utilsObjects.dialog.InputListener;
import it.melvevex.asl.utilsObjects.selection.FilterableArrayAdapter;
import it.melvevex.asl.utilsObjects.selection.SelectableArrayAdapter;
import it.melvevex.listaspesacondivisa.R;
import it.melvevex.listaspesacondivisa.managers.ProductInListManager;
import it.melvevex.listaspesacondivisa.managers.ShopListManager;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ProductInList;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ShopList;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ShopListParameters;
import it.melvevex.listaspesacondivisa.view.MainActivity;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity for the ShopListProducts
 */
public class ShoplistProductsActivity extends BaseListActivity implements TextWatcher, View.OnLongClickListener, InputListener {

    /**
     * Resolves the list from the intent extras and bundles it for the detail screen; it is set
     * only when extras are present.
     */
    private ShopListManager shopListController;
    /**
     * onCreate finishes the activity when the list can't be loaded, so every later method treats
     * it as set.
     */
    private ShopList shopList;

    private Button addButton;

    /**
     * Set by onInput only while super.addObject() runs. It tells buildProductFromInput that the
     * quantity prompt was answered, so dialogQuantity is used and no new prompt opens.
     */
    private boolean dialogResultPresent;
    /**
     * Set only while super.addObject() runs after the prompt was dismissed without an answer.
     * buildProductFromInput then skips splitting and uses the whole text as the name.
     */
    private boolean dialogCanceled;
    /**
     * The quantity typed in the prompt, read while dialogResultPresent is set.
     */
    private String dialogQuantity;

    // ---------------------------------------------------
    // Parameters managing
    // ---------------------------------------------------
    @Override
    protected ListItem createNewItem() {
        // May return null: when the name fails validation, or when a leading number opens the
        // quantity prompt and the product is built later from onInput or onCancel.
        return buildProductFromInput();
    }
    // ---------------------------------------------------
    // Parameters managing
    // ---------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.enableCrashRestart(this, MainActivity.class, this.getIntent().getFlags());
        setContentView(R.layout.activity_shoplist_products);

        ActionBar actionBar = getActionBar();
        if ( actionBar != null ) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Read later by buildProductFromInput for the prompt's title and label strings.
        resources = getResources();

        // Ottiene la lista della spesa passata come extra
        Bundle extras = this.getIntent().getExtras();
        Integer shopListId = null;
        if ( extras != null ) {
            shopListController = ShopListManager.getInstance(this);
            if ( shopListController != null ) {
                // Reads the list id from the extras and loads that list; either may come back
                // null.
                shopListId = shopListController.getIdFromBundle(extras);
                shopList = (ShopList)shopListController.getObject(shopListId);
            }
        }

        // Without a loaded list there is nothing to show, so the activity closes before any view
        // is set up.
        if ( shopListId == null || shopListController == null || shopList == null ) {
            finish();
            return;
        }

        setTitle(((ShopListParameters) shopList.getParameters()).getName());
        // Products are read and saved through a manager bound to this list's id.
        dataSource = ProductInListManager.getInstance(this, shopListId);
        // The assignments below configure the inherited list screen: its views, help texts, the
        // detail target class and the messages shown for add, edit and delete.
        listView = (ListView) findViewById(R.id.listViewObjects);
        listContainer = listView;
        helpLayoutId = R.id.linLayoutHelp;
        helpMessagesRes = R.array.helpMessageShopListProducts;
        emptyColorRes = android.R.color.black;
        emptyLabelRes = emptyColorRes;
        detailView = findViewById(R.id.linLayoutAdd);
        addErrorLabelRes = R.string.label_add_error_products;
        addOkLabelRes = R.string.label_add_ok_products;
        inputLayout = (TextInputLayout) findViewById(R.id.textInputLayoutProduct);
        searchEdit = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextViewProduct);
        // The search field both submits, through the editor action, and filters, through this text
        // watcher.
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(this);
        targetClass = ShoplistProductsAddEditActivity.class;
        editErrorLabelRes = R.string.label_edit_error_products;
        editOkLabelRes = R.string.label_edit_ok_products;
        selectAllOnStart = false;
        deleteOneMessageId = R.string.label_delete_products;
        errorOneMessageId = R.string.label_delete_error_products;
        savedOneMessageId = R.string.label_delete_ok_products;
        deleteManyMessageId = R.string.label_delete_list_products;
        errorManyMessageId = R.string.label_delete_list_error_products;
        savedManyMessageId = R.string.label_delete_list_ok_products;

        // Loads the products only after every inherited field above is in place.
        super.refreshList();

        addButton = (Button) findViewById(R.id.buttonAdd);
        addButton.setOnLongClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While a selection action mode is open, a tap changes the selection; otherwise it marks
        // the product bought or not bought.
        if ( actionMode != null ) {
            super.onItemClick(parent, view, position, id);
        }
        else {
            // Positions past the shown (maybe filtered) products are ignored.
            if ( position < adapter.getCount() ) {
                ProductInList clickedProduct = (ProductInList)adapter.getItem(position);
                // Flips the bought flag, saves it through the manager, then reloads the list so
                // color and strike-through are redrawn.
                clickedProduct.toggleBought();
                ((ProductInListManager)dataSource).update(clickedProduct);
                super.refreshList();
            }
        }
    }

    @Override
    protected SelectableArrayAdapter createListAdapter(List objects) {
        // Rows are bound, and names filtered, by ShoplistProductsAdapter.
        return new ShoplistProductsAdapter(this, R.layout.activity_shoplist_products_item, objects);
    }

    /**
     * Example: "3 apples" with no answer yet opens the prompt prefilled with "3" and returns null.
     * After the answer "5", remaining is "apples". parseUm finds no space there and gives null, so
     * the product is the capitalized "apples" with quantity "5". Plain "apples" has no space, so
     * parseQuantity gives null and the whole text becomes the name.
     */
    protected ProductInList buildProductFromInput() {
        ProductInList toAdd = null;

        String productName = searchEdit.getText().toString();
        // The name must match the pattern resource; otherwise the field shows the required-field
        // error and null is returned.
        Pattern p = Pattern.compile(getString(R.string.empty_null_pattern));
        Matcher m = p.matcher(productName);
        if ( m.matches() ) {
            inputLayout.setErrorEnabled(false);

            // After a dismissed prompt no splitting happens, so "3 apples" stays whole as the
            // name.
            if ( !dialogCanceled ) {
                // Trova il primo spazio
                Integer quantity = parseQuantity(productName);

                if ( quantity != null ) {
                    // The prompt starts from the typed number; its answer replaces it.
                    String quantityValue = dialogResultPresent ? dialogQuantity : ""+quantity;

                    // Se non c'è stata risposta dall'utente
                    if ( !dialogResultPresent ) {
                        // Shows the quantity prompt prefilled with the parsed number and returns
                        // null. The answer is read back under the "quantity" key in onInput.
                        UiUtils.showInputDialog(this, 34, R.layout.activity_main_shoplist_edit_dialog, resources.getString(R.string.action_aiuto), resources.getString(R.string.semanticQuantity), R.id.editText, false , quantityValue, "quantity");
                        return null;
                    }
                    // Drops the leading number and its space, so "3 kg rice" leaves "kg rice".
                    String remaining = productName.substring(productName.indexOf(" ")+1);

                    // If the first remaining word is an entry of the um array, its index becomes
                    // the unit and the rest becomes the name. Otherwise the whole remainder is the
                    // name, so "3 big apples" gives the name "big apples".
                    Integer unit = parseUm(remaining);
                    if ( unit != null ) {
                        String name = remaining.substring(remaining.indexOf(" ")+1);
                        toAdd = new ProductInList(this, it.melvevex.asl.helpers.TextUtils.capitalize(name), quantityValue, unit);
                    }
                    else {
                        // Non è stata trovata un'unità di misura
                        toAdd = new ProductInList(this, it.melvevex.asl.helpers.TextUtils.capitalize(remaining), quantityValue);
                    }
                }
            }

            if ( toAdd == null ) {
                // L'utente ha cancellato l'inserimento della quantità oppure non è stato specificato un numero valido
                toAdd = new ProductInList(this, it.melvevex.asl.helpers.TextUtils.capitalize(productName));
            }
        } else {
            inputLayout.setError(getString(R.string.required_field));
        }

        return toAdd;
    }

    // Ritorna la quantità cioè l'int prima dello spazio oppure null
    private Integer parseQuantity(String input) {
        // Needs a space with at least one character after it. "3 apples" gives 3, while "3", "3 "
        // and "apples" give null. A first word that isn't an integer, such as in "2.5 kg" or
        // "three apples", also gives null because parseInt throws.
        Integer found = null;

        // Trova il primo spazio
        int firstSpace = input.indexOf(" ");
        if ( firstSpace != -1 && input.length() > firstSpace+1 ) {
            String quantityString = input.substring(0, firstSpace);
            try {
                // Controlla se il numero è un intero
                found = Integer.parseInt(quantityString);
            } catch(NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
        return found;
    }

    // Ritorna l'unità di misura (indice su unit) oppure null
    private Integer parseUm(String unitInput) {
        // Uses the same space rule as parseQuantity. The first word must equal an array entry
        // exactly, case included, since List.indexOf compares with equals; the entry's position is
        // returned.
        Integer found = null;

        // Trova il primo spazio nel nome dopo quantità
        int firstSpace = unitInput.indexOf(" ");

        if ( firstSpace != -1 && unitInput.length() > firstSpace+1 ) {
            String unitString = unitInput.substring(0, firstSpace);
            List<String> um = Arrays.asList(getResources().getStringArray(R.array.um));
            int index = um.indexOf(unitString);
            if ( index != -1 ) {
                found = index;
            }
        }
        return found;
    }


    @Override
    public void onInput(Bundle result, int dialogId) {
        // A non-null result is the prompt's answer, and null is handled like a cancel. Either way
        // super.addObject() runs once with the flag set, and both flags are cleared afterwards so
        // the next add parses and prompts again.
        if ( result != null ) {
            dialogResultPresent = true;
            // Trimmed so spaces around the typed number don't enter the stored quantity.
            dialogQuantity = result.getString("quantity").trim();
        } else {
            dialogCanceled = true;
        }
        super.addObject();
        dialogResultPresent = false;
        dialogCanceled = false;
    }

    @Override
    public void onCancel(Bundle redoParameters, int dialogId) {
        // Treated like a null result in onInput: the add goes on with the whole text as the name.
        dialogCanceled = true;
        super.addObject();
        dialogResultPresent = false;
        dialogCanceled = false;
    }

    @Override
    protected Bundle createTargetExtras() {
        // Extras for the detail screen: the shop list plus the product built from the current
        // field text.
        Bundle bundle = shopListController.toBundle(shopList);

        ProductInList newProduct = buildProductFromInput();
        // The manager bound to this list's row id puts the product into the bundle.
        ProductInListManager productManager = ProductInListManager.getInstance(this, shopList.getParameters().getRowId());
        bundle = productManager.putInBundle(bundle, newProduct);

        return bundle;
    }

    @Override
    protected Bundle createEditExtras() {
        // Editing passes only the list.
        return shopListController.toBundle(shopList);
    }

    @Override
    public boolean onLongClick(View view) {
        boolean result = false;

        // Only the add button is handled here. Returning true consumes the long press, so no
        // normal click follows it.
        if ( view.getId() == addButton.getId() ) {
            ProductInList newProduct = buildProductFromInput();
            // A null product means a validation error, or that the quantity prompt is now showing.
            // In either case the detail screen is not opened and the text is kept.
            if ( newProduct != null ) {
                super.openTargetActivity();
                // Resetta il campo
                searchEdit.setText("");
            }

            result = true;
        }

        return result;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changes that arrive before the list adapter exists are ignored.
        if ( adapter != null ) {
            // Se c'è un carattere in meno rispetto a prima, mostra tutti gli elementi (per poi filtrare sopra)
            if ( count < before ) {
                ((FilterableArrayAdapter)adapter).showAllItems();
            }
            // Each change refilters with the whole current text, not just the typed characters.
            adapter.getFilter().filter(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onFilterToggled(boolean isFilterEnabled) {
        if ( searchEdit != null ) {
            // Turning the filter off clears the field. setText fires onTextChanged, which
            // refilters with the empty text.
            if ( !isFilterEnabled ) {
                searchEdit.setText("");
            }
        }

        super.onFilterToggled(isFilterEnabled);
    }
}
