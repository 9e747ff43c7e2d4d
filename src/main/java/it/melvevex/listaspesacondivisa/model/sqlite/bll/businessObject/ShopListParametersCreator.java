/*
 * Android's Parcelable machinery uses this creator to turn parcel data back into
 * ShopListParameters objects and to allocate typed arrays of them.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ShopListParameters written by its writeToParcel.
 */
class ShopListParametersCreator implements Parcelable.Creator {

    @Override
    public ShopListParameters createFromParcel(Parcel in) {
        // The Parcel constructor does the reading, so it must read fields in the order
        // writeToParcel wrote them.
        return new ShopListParameters(in);
    }

    @Override
    public ShopListParameters[] newArray(int size) {
        return new ShopListParameters[size];
    }
}
