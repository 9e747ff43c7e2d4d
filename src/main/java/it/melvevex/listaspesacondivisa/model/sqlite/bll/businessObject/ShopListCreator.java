/*
 * Parcel creator for ShopList: createFromParcel builds it through ShopList's Parcel constructor,
 * and newArray gives a sized array holding only nulls.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ShopList written by its writeToParcel.
 */
class ShopListCreator implements Parcelable.Creator {

    @Override
    public ShopList createFromParcel(Parcel in) {
        return new ShopList(in);
    }

    @Override
    public ShopList[] newArray(int size) {
        return new ShopList[size];
    }
}
