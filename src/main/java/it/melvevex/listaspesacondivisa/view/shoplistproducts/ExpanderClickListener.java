/*
 * Keeps a product row's expand button and detail section in step with the product. Each click
 * flips the product's expanded flag and sets the detail section and button icon to match.
 */
package it.melvevex.listaspesacondivisa.view.shoplistproducts;

import android.view.View;

import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ProductInList;

class ExpanderClickListener implements View.OnClickListener {

    final ShoplistProductsAdapter adapter;
    final ProductInList product;
    final ProductViewHolder holder;

    ExpanderClickListener(ShoplistProductsAdapter adapter, ProductInList product, ProductViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean nextExpanded = !product.isExpanded();

        adapter.setExpandedState(holder.expandableLayout, holder.expanderButton, nextExpanded);

        // The flag is kept on the product, not the view, so getView restores the same state when
        // the row is rebound.
        product.setExpanded(nextExpanded);
    }
}
