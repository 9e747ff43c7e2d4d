/*
 * Holds one shop list row's six values and moves them between three forms: a cursor row,
 * ContentValues for storing, and a Parcel. The cursor and ContentValues code looks up column names
 * at indexes 0 to 5 of ShopListSchema's column definitions, with index 0 being the row id, so that
 * list must keep the field order used here. writeToParcel and the Parcel constructor carry the
 * same six values in the same order, and CREATOR is the entry point Android uses to rebuild one.
 * The name constructor also fills in the owner label and the creation date for a new list.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import it.melvevex.asl.dao.ColumnDefinition;
import it.melvevex.asl.helpers.DateUtils;
import it.melvevex.asl.item.ItemParameters;
import it.melvevex.listaspesacondivisa.model.sqlite.data.schema.ShopListSchema;

import java.util.ArrayList;

/**
 * The fields of one shop list row, read and written by their position in ShopListColumns.
 */
public class ShopListParameters extends ItemParameters implements Parcelable {

    /**
     * Android finds this field by reflection when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new ShopListParametersCreator();

    private String name;

    private int totalProducts;

    private int boughtProducts;

    private String createBy;

    private String createDate;

    public ShopListParameters() {
        super();
    }

    /**
     * A new list has no products yet.
     */
    public ShopListParameters(String _name) {
        this();

        name = _name;
        // Every list built from a name gets this fixed owner label in its create-by column.
        createBy = "MySelf";
        createDate = DateUtils.formatDate(null);
    }

    @Override
    public void loadFromCursor(Cursor _cursor) {
        // The column list is fetched on each call; the name in entry i gives the cursor column for
        // the i-th field.
        ArrayList columnDefinitions = ShopListSchema.getColumnDefinitions();

        // getColumnIndex returns -1 for a name the cursor lacks, so every one of the six columns
        // must be in the cursor's projection.
        rowId = _cursor.getInt(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(0)).getName()));
        name = _cursor.getString(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(1)).getName()));
        totalProducts = _cursor.getInt(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(2)).getName()));
        boughtProducts = _cursor.getInt(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(3)).getName()));
        createBy = _cursor.getString(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(4)).getName()));
        createDate = _cursor.getString(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(5)).getName()));
    }

    @Override
    public ContentValues toContentValues() {
        // Every field except "_id".
        ContentValues values = new ContentValues();

        // Keys come from entries 1 to 5 of the schema list, so renaming a column there changes the
        // keys here too.
        ArrayList columnDefinitions = ShopListSchema.getColumnDefinitions();

        values.put(((ColumnDefinition) columnDefinitions.get(1)).getName(), name);
        values.put(((ColumnDefinition) columnDefinitions.get(2)).getName(), totalProducts);
        values.put(((ColumnDefinition) columnDefinitions.get(3)).getName(), boughtProducts);
        values.put(((ColumnDefinition) columnDefinitions.get(4)).getName(), createBy);
        values.put(((ColumnDefinition) columnDefinitions.get(5)).getName(), createDate);
        return values;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the Parcel constructor's read order.
        out.writeInt(rowId);
        // A null name or owner survives the round trip, because writeString and readString both
        // carry null.
        out.writeString(name);
        out.writeInt(totalProducts);
        out.writeInt(boughtProducts);
        out.writeString(createBy);
        out.writeString(createDate);
    }

    /**
     * Reads the six values in writeToParcel's order; any other order would misread this field and
     * every field after it.
     */
    public ShopListParameters(Parcel in) {
        this();

        rowId = in.readInt();
        name = in.readString();
        totalProducts = in.readInt();
        boughtProducts = in.readInt();
        createBy = in.readString();
        createDate = in.readString();
    }


    //*********************** Getters and Setters ************************************************//


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalProducts() {
        return totalProducts;
    }

    public void setTotalProducts(int totalProducts) {
        this.totalProducts = totalProducts;
    }

    public int getBoughtProducts() {
        return boughtProducts;
    }

    public void setBoughtProducts(int boughtProducts) {
        this.boughtProducts = boughtProducts;
    }
}
