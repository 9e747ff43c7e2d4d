/*
 * Holds the column values of one product row and moves them between three forms: a SQLite Cursor
 * (loadFromCursor), ContentValues for writes (toContentValues) and an Android Parcel
 * (writeToParcel and the Parcel constructor). The cursor and ContentValues mapping is positional,
 * by index into ProductInListSchema's column definitions, so the field order here must match the
 * column order in ProductInListColumns. The Context constructors fill in defaults for a new
 * product: not-bought state, a quantity made of a number plus a unit from the um array, zero
 * prices and fixed author text. In this class, rowId is set only from a cursor or a Parcel.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import it.melvevex.asl.dao.ColumnDefinition;
import it.melvevex.asl.helpers.DateUtils;
import it.melvevex.asl.item.DetailedItemParameters;
import it.melvevex.listaspesacondivisa.R;
import it.melvevex.listaspesacondivisa.model.sqlite.data.schema.ProductInListSchema;

import java.util.ArrayList;

public class ProductInListParameters extends DetailedItemParameters implements Parcelable {

    /**
     * Android uses this static field when a ProductInList's writeToParcel output is read back
     * through readParcelable.
     */
    public static final Parcelable.Creator CREATOR = new ProductInListParametersCreator();

    // Fields for insert into database
    private Integer idListSp;

    private String name;

    private Integer state;

    private String quantity;

    private Double minPrice;

    private Double maxPrice;

    private String category;

    private String note;

    private String createBy;

    private String createDate;

    private String editBy;

    public ProductInListParameters() {
        super();
    }

    /**
     * Default quantity is "1 " plus the first um entry. For example, a name alone produces a
     * not-bought product with prices 0.0.
     */
    public ProductInListParameters(Context _context, String _name) {
        this();

        name = _name;
        state = ProductInListSchema.getStateNotBought();

        quantity = "1 " + _context.getResources().getStringArray(R.array.um)[0];

        minPrice = 0d;
        maxPrice = 0d;
        note = "MySelf";

        createBy = "MySelf";
        createDate = DateUtils.formatDate(null);
        editBy = DateUtils.formatDate(null);
    }

    /**
     * Unlike setDetails, the number is used as given with no blank check, so "3" becomes "3 " plus
     * the first um entry.
     */
    public ProductInListParameters(Context _context, String _name, String _quantityNumber) {
        this();

        name = _name;
        state = ProductInListSchema.getStateNotBought();

        quantity = _quantityNumber + " " + _context.getResources().getStringArray(R.array.um)[0];

        minPrice = 0d;
        maxPrice = 0d;
        note = "MySelf";

        createBy = "MySelf";
        createDate = DateUtils.formatDate(null);
        editBy = DateUtils.formatDate(null);
    }

    public ProductInListParameters(Context _context, String _name, String _quantityNumber, int _unitPosition) {
        this();

        name = _name;
        state = ProductInListSchema.getStateNotBought();

        // _unitPosition must be a valid index into R.array.um.
        quantity = _quantityNumber + " " + _context.getResources().getStringArray(R.array.um)[_unitPosition];

        minPrice = 0d;
        maxPrice = 0d;
        note = "MySelf";

        createBy = "MySelf";
        createDate = DateUtils.formatDate(null);
        editBy = DateUtils.formatDate(null);
    }

    @Override
    public void loadFromCursor(Cursor _cursor) {
        // Index 0 feeds the inherited rowId and indexes 1 to 11 feed the fields in declaration
        // order. Index 12 is not read, and reordering the column list shifts every mapping.
        ArrayList columnDefinitions = ProductInListSchema.getColumnDefinitions();

        rowId = _cursor.getInt(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(0)).getName()));

        idListSp = _cursor.getInt(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(1)).getName()));
        name = _cursor.getString(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(2)).getName()));
        state = _cursor.getInt(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(3)).getName()));
        quantity = _cursor.getString(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(4)).getName()));
        minPrice = _cursor.getDouble(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(5)).getName()));
        maxPrice = _cursor.getDouble(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(6)).getName()));
        category = _cursor.getString(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(7)).getName()));
        note = _cursor.getString(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(8)).getName()));
        createBy = _cursor.getString(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(9)).getName()));
        createDate = _cursor.getString(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(10)).getName()));
        editBy = _cursor.getString(_cursor.getColumnIndex(
                ((ColumnDefinition) columnDefinitions.get(11)).getName()));
    }

    @Override
    public ContentValues toContentValues() {
        // Index 0 (the id) and index 12 are not put, so only rowId-free data is written. An unset
        // idListSp is written as null.
        ContentValues values = new ContentValues();

        ArrayList columnDefinitions = ProductInListSchema.getColumnDefinitions();

        values.put(((ColumnDefinition) columnDefinitions.get(1)).getName(), idListSp);
        values.put(((ColumnDefinition) columnDefinitions.get(2)).getName(), name);
        values.put(((ColumnDefinition) columnDefinitions.get(3)).getName(), state);
        values.put(((ColumnDefinition) columnDefinitions.get(4)).getName(), quantity);
        values.put(((ColumnDefinition) columnDefinitions.get(5)).getName(), minPrice);
        values.put(((ColumnDefinition) columnDefinitions.get(6)).getName(), maxPrice);
        values.put(((ColumnDefinition) columnDefinitions.get(7)).getName(), category);
        values.put(((ColumnDefinition) columnDefinitions.get(8)).getName(), note);
        values.put(((ColumnDefinition) columnDefinitions.get(9)).getName(), createBy);
        values.put(((ColumnDefinition) columnDefinitions.get(10)).getName(), createDate);
        values.put(((ColumnDefinition) columnDefinitions.get(11)).getName(), editBy);
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the Parcel constructor exactly. Boxed fields use writeValue
        // so that a null survives the round trip, while rowId is written as a primitive int.
        out.writeInt(rowId);

        out.writeValue(idListSp);

        out.writeString(name);

        out.writeValue(state);

        out.writeString(quantity);

        out.writeValue(minPrice);

        out.writeValue(maxPrice);

        out.writeString(category);

        out.writeString(note);

        out.writeString(createBy);

        out.writeString(createDate);

        out.writeString(editBy);
    }

    //Ricostruire l'oggetto a partire da uno stream di parcel
    public ProductInListParameters(Parcel in) {
        // Reads in exactly the order writeToParcel wrote, passing this class's loader to readValue
        // for the boxed Integer and Double fields.
        this();

        ClassLoader loader = this.getClass().getClassLoader();

        rowId = in.readInt();

        idListSp = (Integer) in.readValue(loader);

        name = in.readString();

        state = (Integer) in.readValue(loader);

        quantity = in.readString();

        minPrice = (Double) in.readValue(loader);

        maxPrice = (Double) in.readValue(loader);

        category = in.readString();

        note = in.readString();

        createBy = in.readString();

        createDate = in.readString();

        editBy = in.readString();
    }


    //*********************** Getters and Setters ************************************************//


    public void setIdListSp(Integer idListSp) {
        this.idListSp = idListSp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
