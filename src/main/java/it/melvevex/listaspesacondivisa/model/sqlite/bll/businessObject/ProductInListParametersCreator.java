/*
 * Parcel creator for ProductInListParameters: createFromParcel passes the parcel to that class's
 * Parcel constructor, and newArray returns a sized array whose entries all start as null.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ProductInListParameters written by its writeToParcel.
 */
class ProductInListParametersCreator implements Parcelable.Creator {

    @Override
    public ProductInListParameters createFromParcel(Parcel in) {
        return new ProductInListParameters(in);
    }

    @Override
    public ProductInListParameters[] newArray(int size) {
        return new ProductInListParameters[size];
    }
}
