/*
 * Binds each product of a shop list to a row: the name with filter matches highlighted, the
 * quantity label, the minimum price, a bought checkbox and an expandable detail section. Bought
 * products are drawn in green and struck through. Rows are recycled with a ProductViewHolder kept
 * in the view tag, so each branch sets visibility and state both ways. Filtering keeps products
 * accepted by TextUtils.startsWithAnyWord for the filter text. The expanded flag lives on each
 * product and is toggled through ExpanderClickListener.
 */
package it.melvevex.listaspesacondivisa.view.shoplistproducts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.melvevex.asl.helpers.NumberUtils;
import it.melvevex.asl.helpers.UiUtils;
import it.melvevex.asl.utilsObjects.selection.FilterableArrayAdapter;
import it.melvevex.listaspesacondivisa.R;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ProductInList;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ProductInListParameters;

import java.util.ArrayList;
import java.util.List;

public class ShoplistProductsAdapter extends FilterableArrayAdapter {

    private LayoutInflater inflater;
    /**
     * Appended after the formatted minimum price.
     */
    private String euroSymbol;

    public ShoplistProductsAdapter(Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        euroSymbol = context.getResources().getString(R.string.simboloEuro);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        if ( convertView == null ) {
            // A new row is inflated, given the selection background and a holder for its child
            // views; later calls reuse the row and read the holder back from its tag.
            convertView = inflater.inflate(itemLayout, null);
            convertView.setBackgroundResource(R.drawable.selector_list_multimode_trasparent);
            holder = new ProductViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ProductViewHolder) convertView.getTag();
        }

        // Se Selezionato
        if ( selectedPositions.contains(position) ) {
            // Selection is shown as the activated state on Honeycomb and later. Older versions set
            // the background's drawable state directly, where the negated attribute means
            // unchecked.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
                convertView.setActivated(true);
            }
            else {
                convertView.getBackground().setState(new int[] { android.R.attr.state_checked } );
            }
        }
        else {
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
                convertView.setActivated(false);
            }
            else {
                convertView.getBackground().setState(new int[] { - android.R.attr.state_checked } );
            }
        }

        // Controlla che ci sia un elemento da visualizzare in questa posizione
        if ( items != null && position+1 <= items.size() ) {
            final ProductInList currentProduct = (ProductInList) items.get(position);

            boolean isBought = currentProduct.isBought();
            // Bought items use green. Others take the default text color of a freshly made
            // TextView, which also resets rows recycled from bought items.
            int textColor = isBought ? UiUtils.getColorCompat(context, R.color.green) : new TextView(context).getCurrentTextColor();
            // Nome
            if ( holder.nameView != null ) {
                String name = ((ProductInListParameters) currentProduct.getParameters()).getName();
                // Se il nome non è definito
                if ( name == null || name.trim().isEmpty() ) {
                    // Hidden rather than left showing a previous product's text, since the row may
                    // be recycled.
                    holder.nameView.setVisibility(View.GONE);
                }
                else {
                    holder.nameView.setVisibility(View.VISIBLE);
                    // Parts of the name matching filterText are highlighted by
                    // TextUtils.highlightMatches.
                    CharSequence highlightedText = it.melvevex.asl.helpers.TextUtils.highlightMatches(filterText, name);
                    holder.nameView.setText(highlightedText);
                    holder.nameView.setTextColor(textColor);
                    it.melvevex.asl.helpers.TextUtils.setStrikeThrough(holder.nameView, isBought);
                }
            }

            // Quantita
            if ( holder.quantityView != null ) {
                String quantity = currentProduct.getUnitLabel(context);
                if ( quantity == null || quantity.trim().isEmpty() ) {
                    holder.quantityView.setVisibility(View.GONE);
                }
                else {
                    holder.quantityView.setVisibility(View.VISIBLE);
                    holder.quantityView.setText(quantity);
                    holder.quantityView.setTextColor(textColor);
                    it.melvevex.asl.helpers.TextUtils.setStrikeThrough(holder.quantityView, isBought);
                }
            }

            // Prezzo minimo
            if ( holder.priceView != null ) {
                // A null, zero or negative minimum price hides the view. Otherwise the view shows
                // the two-decimal text followed by the euro symbol string.
                Double price = ((ProductInListParameters) currentProduct.getParameters()).getMinPrice();
                // Se il prezzo non è definito
                if ( price == null || price <= 0 ) {
                    holder.priceView.setVisibility(View.GONE);
                }
                else {
                    holder.priceView.setVisibility(View.VISIBLE);
                    String priceText = NumberUtils.formatTwoDecimals(price)+euroSymbol;
                    holder.priceView.setText(priceText);
                    holder.priceView.setTextColor(textColor);
                    it.melvevex.asl.helpers.TextUtils.setStrikeThrough(holder.priceView, isBought);
                }
            }

            // Checkbox
            if ( holder.boughtCheckBox != null ) {
                holder.boughtCheckBox.setChecked(isBought);
            }

            // Sezione Espandibile
            if ( holder.expandableLayout != null && holder.expanderButton != null ) {
                // The detail section is refilled with the product's label and value pairs on each
                // bind, then shown or hidden from the product's own flag. A recycled row therefore
                // never keeps another product's state.
                UiUtils.fillLayoutWithItems(context, holder.expandableLayout, R.layout.activity_shoplist_products_detail_item, currentProduct.getLabels(context), currentProduct.getValues(context));
                setExpandedState(holder.expandableLayout, holder.expanderButton, currentProduct.isExpanded());

                // A new listener on each bind replaces the old one, so the button always acts on
                // the product now shown in this row.
                holder.expanderButton.setOnClickListener(new ExpanderClickListener(this, currentProduct, holder));
            }
        }

        return convertView;
    }

    /**
     * Shared by getView and ExpanderClickListener so both produce the same visibility and icon for
     * a given state.
     */
    final void setExpandedState(LinearLayout expandableLayoutView, Button expanderButton, boolean isExpanded) {
        if ( isExpanded ) {
            expandableLayoutView.setVisibility(View.VISIBLE);
            expanderButton.setBackgroundResource(R.drawable.ic_expand_less_black_48dp);
        }
        else {
            expandableLayoutView.setVisibility(View.GONE);
            expanderButton.setBackgroundResource(R.drawable.ic_expand_more_black_48dp);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are database row ids, not positions, so each id stays with its product when the list
        // is filtered.
        return ((ProductInList)items.get(position)).getParameters().getRowId();
    }

    @Override
    protected List filterItems(ArrayList src, String filterText) {
        List dest = new ArrayList<ProductInList>();

        // Matching products keep their order from src.
        for ( ProductInList product : (ArrayList<ProductInList>)src ) {
            if ( it.melvevex.asl.helpers.TextUtils.startsWithAnyWord(((ProductInListParameters) product.getParameters()).getName(), filterText) ) {
                dest.add(product);
            }
        }

        return dest;
    }
}
