/*
 * One product row of a shopping list, with all its data held in a ProductInListParameters object
 * stored in the inherited parameters field, which every method here casts and reads or writes. The
 * quantity is kept as a single "number unit" string: setDetails and the parameters constructors
 * build it, and getQuantityNumber and getUnit split it at the first space. The bought state is the
 * schema's integer flag, which the parameters' toContentValues writes to the state column.
 * getValues and getLabels return parallel arrays, and Parcel support just wraps the parameters
 * object.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import it.melvevex.asl.helpers.NumberUtils;
import it.melvevex.asl.item.DetailedListItem;
import it.melvevex.asl.item.ItemParameters;
import it.melvevex.asl.model.ListItem;
import it.melvevex.listaspesacondivisa.R;
import it.melvevex.listaspesacondivisa.model.sqlite.data.schema.ProductInListSchema;

import java.util.ArrayList;

public class ProductInList extends DetailedListItem implements Parcelable {

    /**
     * Lets one instance act as a factory: each call builds a new ProductInList from the cursor's
     * current row and leaves this object unchanged.
     */
    @Override
    public ListItem createFromCursor(Cursor _cursor) {
        return fromCursor(_cursor);
    }

    /**
     * Android finds this static field to rebuild objects from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new ProductInListCreator();

    public ProductInList() {
        super(new ProductInListParameters());
    }

    public ProductInList(Context _context, String _name) {
        super(new ProductInListParameters(_context, _name));
    }

    public ProductInList(Context _context, String _name, String _quantityNumber) {
        super(new ProductInListParameters(_context, _name, _quantityNumber));
    }

    public ProductInList(Context _context, String _name, String _quantityNumber, int _unitPosition) {
        super(new ProductInListParameters(_context, _name, _quantityNumber, _unitPosition));
    }

    /**
     * Starts from the empty-parameters constructor and then overwrites the fields from the row, so
     * no Context or default unit is needed.
     */
    public ProductInList fromCursor(Cursor _cursor) {
        ProductInList entry = new ProductInList();
        entry.getParameters().loadFromCursor(_cursor);
        return entry;
    }

    public void markBought() {
        ((ProductInListParameters) super.parameters).setState(
                ProductInListSchema.getStateBought());
    }

    public void markNotBought() {
        ((ProductInListParameters) super.parameters).setState(
                ProductInListSchema.getStateNotBought());
    }

    /**
     * A null state, as on a bare instance, counts as not bought, so toggleBought on such an object
     * marks it bought.
     */
    public boolean isBought() {
        Integer state = ((ProductInListParameters) super.parameters).getState();
        return state != null && ProductInListSchema.getStateBought() == state;
    }

    public void toggleBought() {
        if (isBought())
            markNotBought();
        else
            markBought();
    }

    /**
     * The note argument is stored in the category field, which getValues returns beside the note
     * label. Prices go through NumberUtils.parseRounded before they are stored.
     */
    public void setDetails(
            String _name,
            String _quantityNumber,
            String _quantityUnit,
            String _minPrice,
            String _maxPrice,
            String _note) {
        ((ProductInListParameters) super.parameters).setName(_name);

        // A null or blank number falls back to 1, and the unit follows after one space, the
        // separator that the quantity getters split on, so ("", "kg") gives "1 kg".
        String quantity = (_quantityNumber == null || _quantityNumber.trim().length() == 0) ? "1" : _quantityNumber;
        quantity = quantity + " " + _quantityUnit;
        ((ProductInListParameters) super.parameters).setQuantity(quantity);

        Double minPrice = NumberUtils.parseRounded(_minPrice);
        ((ProductInListParameters) super.parameters).setMinPrice(minPrice);

        Double maxPrice = NumberUtils.parseRounded(_maxPrice);
        ((ProductInListParameters) super.parameters).setMaxPrice(maxPrice);

        ((ProductInListParameters) super.parameters).setCategory(_note);
    }

    /**
     * Returns the text before the first space, so "2 kg" gives "2". A null or blank quantity gives
     * "0", and a non-blank quantity is expected to contain a space.
     */
    public String getQuantityNumber() {
        String quantity = ((ProductInListParameters) super.parameters).getQuantity();
        if (quantity != null && quantity.trim().length() > 0) {
            int pos = quantity.indexOf(" ");
            return quantity.substring(0, pos);
        }
        return "0";
    }

    /**
     * Returns everything after the first space, so "2 kg" gives "kg". With no space, indexOf is -1
     * and the whole string comes back. A null or blank quantity falls back to the first entry of
     * the um array.
     */
    public String getUnit(Context _context) {
        String quantity = ((ProductInListParameters) super.parameters).getQuantity();
        if (quantity != null && quantity.trim().length() > 0) {
            int pos = quantity.indexOf(" ");
            return quantity.substring(pos + " ".length());
        }
        return _context.getResources().getStringArray(R.array.um)[0];
    }

    /**
     * If the quantity has a "/" and its number parses as a long, a number above 1 removes every
     * occurrence of the character before "/" plus the "/", and 1 or less cuts at the "/". For
     * example, "2 ab/c" gives "2 ac" and "1 ab/c" gives "1 ab". If the number does not parse, as
     * with "1.5", the stack trace is printed and the quantity is returned unchanged.
     */
    public String getUnitLabel(Context _context) {
        String quantity = ((ProductInListParameters) super.parameters).getQuantity();
        int begindex = quantity.indexOf("/");
        if (begindex != -1) {
            try {
                long quantityNumberAsNumber = Long.parseLong(getQuantityNumber());
                if (quantityNumberAsNumber > 1l) {
                    quantity = quantity.replace(
                            quantity.charAt(begindex - 1) + "/",
                            "");
                } else {
                    quantity = quantity.substring(0, begindex);
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
        return quantity;
    }

    /**
     * Entries are appended in the same order and under the same conditions as getLabels, so index
     * i of both arrays belongs together. The name is included only if it is longer than 7
     * characters and either minPrice is above 0 or the name is longer than 13 characters. A
     * 10-character name with price 0 is left out, and a 15-character name is always in. Prices are
     * formatted by Double's toString followed by the simboloEuro string, so 2.5 gives "2.5" plus
     * the symbol.
     */
    public String[] getValues(Context _context) {
        String euro = _context.getResources().getString(R.string.simboloEuro);
        ArrayList<String> values = new ArrayList();
        String newName = ((ProductInListParameters) super.parameters).getName();
        Double minPriceNumber = ((ProductInListParameters) super.parameters).getMinPrice();
        if (newName != null) {
            int newNameLenght = newName.length();
            if (newNameLenght > 7 && ((minPriceNumber != null && minPriceNumber > 0) || newNameLenght > 13))
                values.add(newName);
        }

        if (minPriceNumber != null && minPriceNumber == 0)
            values.add(minPriceNumber + euro);

        values.add(((ProductInListParameters) super.parameters).getMaxPrice() + euro);

        values.add(((ProductInListParameters) super.parameters).getCategory());

        return values.toArray(new String[values.size()]);
    }

    /**
     * Any change to a condition here must be mirrored in getValues, or labels and values shift out
     * of line.
     */
    public String[] getLabels(Context _context) {
        ArrayList<String> labels = new ArrayList();
        String newName = ((ProductInListParameters) super.parameters).getName();
        Double minPriceNumber = ((ProductInListParameters) super.parameters).getMinPrice();
        if (newName != null) {
            int newNameLenght = newName.length();
            if (newNameLenght > 7 && ((minPriceNumber != null && minPriceNumber > 0) || newNameLenght > 13))
                labels.add(_context.getResources().getString(R.string.productName));
        }

        if (minPriceNumber != null && minPriceNumber == 0)
            labels.add(_context.getResources().getString(R.string.price));

        labels.add(_context.getResources().getString(R.string.maxPrice));

        labels.add(_context.getResources().getString(R.string.note));

        return labels.toArray(new String[labels.size()]);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the parameters object is written, and the Parcel constructor reads it back with
        // readParcelable.
        out.writeParcelable((Parcelable) super.parameters, flags);
    }

    //Ricostruire l'oggetto a partire da uno stream di parcel
    ProductInList(Parcel in) {
        // this() first installs empty parameters, which the parcelled copy then replaces.
        this();
        super.parameters = (ItemParameters) in.readParcelable(this.getClass().getClassLoader());
    }
}
