/*
 * Detail screen for adding or editing one product of a shop list, which arrives as a bundle in the
 * launching intent. After the inherited view setup, the form is filled from the current item.
 * Adding fills only the name; editing also fills quantity, unit, prices and the note field with
 * the category. On save, buildProductFromInput validates the name and writes every field back into
 * that same current item, which it returns. A failed name check shows an error and returns null.
 */
package it.melvevex.listaspesacondivisa.view.shoplistproducts;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import it.melvevex.asl.activity.BaseDetailActivity;
import it.melvevex.asl.model.ListItem;
import it.melvevex.asl.helpers.UiUtils;
import it.melvevex.listaspesacondivisa.R;
import it.melvevex.listaspesacondivisa.managers.ProductInListManager;
import it.melvevex.listaspesacondivisa.managers.ShopListManager;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ProductInList;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ProductInListParameters;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ShopList;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ShopListParameters;
import it.melvevex.listaspesacondivisa.view.MainActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity for the ShopListProducts
 */
public class ShoplistProductsAddEditActivity extends BaseDetailActivity {

    private TextInputLayout productNameLayout;
    private AutoCompleteTextView productNameField;
    private EditText quantityField;
    /**
     * Lists the unit names from the product manager; the selected entry's text is what gets saved.
     */
    private Spinner unitSpinner;
    private EditText priceField;
    private EditText priceMaxField;

    // ---------------------------------------------------
    // Parameters managing
    // ---------------------------------------------------
    @Override
    protected ListItem createItem() {
        return buildProductFromInput();
    }
    // ---------------------------------------------------
    // Parameters managing
    // ---------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtils.enableCrashRestart(this, MainActivity.class, this.getIntent().getFlags());
        setContentView(R.layout.activity_shoplist_products_add_edit);

        ActionBar actionBar = getActionBar();
        if ( actionBar != null ) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Ottiene la lista della spesa passata come extra
        Bundle extras = this.getIntent().getExtras();
        // The list is rebuilt from the extras; without it the screen closes.
        ShopList shopList = null;
        if ( extras != null ) {
            ShopListManager shopListController = ShopListManager.getInstance(this);
            shopList = (ShopList)shopListController.fromBundle(extras);
        }

        if ( shopList == null ) {
            finish();
            return;
        }

        // Products are saved through a manager bound to the list's row id.
        dataSource = ProductInListManager.getInstance(this, shopList.getParameters().getRowId());
        super.setupViews();
        requireSelection = true;
        addErrorLabelRes = R.string.label_add_error_products;
        addOkLabelRes = R.string.label_add_ok_products;
        editErrorLabelRes = R.string.label_edit_error_products;
        editOkLabelRes = R.string.label_edit_ok_products;

        // Viste
        productNameLayout = (TextInputLayout) findViewById(R.id.textInputLayoutProductName);
        productNameField = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextViewProductName);
        quantityField = ((TextInputLayout) findViewById(R.id.textInputLayoutQuantity)).getEditText();

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, ((ProductInListManager)dataSource).getUnitNames());
        unitSpinner = (Spinner)findViewById(R.id.spinnerUm);
        unitSpinner.setAdapter(spinnerArrayAdapter);

        priceField = ((TextInputLayout) findViewById(R.id.textInputLayoutPrice)).getEditText();
        // The same currency string labels both price fields.
        String euro = getString(R.string.simboloEuro);
        ((TextView) findViewById(R.id.textViewPriceSymbol)).setText(euro);
        priceMaxField = ((TextInputLayout) findViewById(R.id.textInputLayoutPriceMax)).getEditText();
        ((TextView) findViewById(R.id.textViewPriceMaxSymbol)).setText(euro);
        // The inherited input field is here the note field, and this activity handles its editor
        // action.
        inputEdit = ((TextInputLayout) findViewById(R.id.textInputLayoutNote)).getEditText();
        if ( inputEdit != null ) {
            inputEdit.setOnEditorActionListener(this);
        }

        super.setSubtitle(super.isEditMode() ? "STUB" : null);

        // Testo
        String productName = ((ProductInListParameters) ((ProductInList)currentItem).getParameters()).getName();
        productNameField.setText(productName);
        productNameField.setSelection(productName.length());

        if ( super.isEditMode() ) {
            setTitle(productName);

            // Edit mode also fills the remaining fields from the stored product.
            quantityField.setText(((ProductInList)currentItem).getQuantityNumber());
            try {
                // ArrayAdapter.getPosition gives -1 when the unit name is not among the spinner
                // entries.
                int position = spinnerArrayAdapter.getPosition(((ProductInList)currentItem).getUnit(this));
                unitSpinner.setSelection(position);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            priceField.setText(""+((ProductInListParameters) ((ProductInList)currentItem).getParameters()).getMinPrice());
            priceMaxField.setText(""+((ProductInListParameters) ((ProductInList)currentItem).getParameters()).getMaxPrice());
            inputEdit.setText(((ProductInListParameters) ((ProductInList)currentItem).getParameters()).getCategory());
        }
    }

    protected ProductInList buildProductFromInput() {
        ProductInList toAdd = null;
        super.setSubtitle(getTitle().toString());

        String productName = productNameField.getText().toString();
        Pattern p = Pattern.compile(getString(R.string.empty_null_pattern));
        Matcher m = p.matcher(productName);

        // The name must match the pattern resource; otherwise the name field shows an error and
        // null is returned.
        if ( m.matches() ) {
            productNameLayout.setErrorEnabled(false);
            String capitalizedName = it.melvevex.asl.helpers.TextUtils.capitalize(productName);

            String quantity = quantityField.getText().toString();
            // The unit is saved as the chosen entry's text, not its index.
            String unit = unitSpinner.getSelectedItem().toString();
            String price = priceField.getText().toString();
            String priceMax = priceMaxField.getText().toString();
            String note = inputEdit.getText().toString();
            ((ProductInList)currentItem).setDetails(capitalizedName, quantity, unit, price, priceMax, note);
            // The returned product is currentItem itself, updated in place.
            toAdd = (ProductInList)currentItem;
        }
        else {
            productNameLayout.setError(getString(R.string.required_field));
        }

        return toAdd;
    }

}
