/*
 * Parcel creator for ProductInList: createFromParcel hands the parcel to ProductInList's Parcel
 * constructor, and newArray returns an array of the given size with all entries null.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ProductInList written by its writeToParcel.
 */
class ProductInListCreator implements Parcelable.Creator {

    @Override
    public ProductInList createFromParcel(Parcel in) {
        return new ProductInList(in);
    }

    @Override
    public ProductInList[] newArray(int size) {
        return new ProductInList[size];
    }
}
