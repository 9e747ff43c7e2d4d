/*
 * Caches the child views of one product row, looked up once from the inflated row so the adapter
 * can rebind a recycled row without searching again. findViewById gives null when an id is missing
 * from the layout, which is why getView checks each field before using it.
 */
package it.melvevex.listaspesacondivisa.view.shoplistproducts;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.melvevex.listaspesacondivisa.R;

public class ProductViewHolder {

    final ShoplistProductsAdapter adapter;

    public TextView nameView;
    public TextView quantityView;
    public TextView priceView;
    public LinearLayout expandableLayout;
    public CheckBox boughtCheckBox;
    public Button expanderButton;

    public ProductViewHolder(ShoplistProductsAdapter adapter, View base) {
        this.adapter = adapter;

        nameView = (TextView) base.findViewById(R.id.textViewName);
        quantityView = (TextView) base.findViewById(R.id.textViewQuantity);
        priceView = (TextView) base.findViewById(R.id.textViewPriceMin);
        expandableLayout = (LinearLayout) base.findViewById(R.id.linearLayoutExpandable);
        boughtCheckBox = (CheckBox) base.findViewById(R.id.checkBoxBought);
        expanderButton = (Button) base.findViewById(R.id.buttonExpander);
    }
}
