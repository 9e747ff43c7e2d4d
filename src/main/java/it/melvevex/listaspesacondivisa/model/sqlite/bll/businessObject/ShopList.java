package it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import it.melvevex.asl.item.ItemParameters;
import it.melvevex.asl.model.ListItem;

/**
 * A shop list entry. Its data is the ShopListParameters held by the base class.
 */
public class ShopList extends ListItem implements Parcelable {

    @Override
    public ListItem createFromCursor(Cursor _cursor) {
        return fromCursor(_cursor);
    }

    public static final Parcelable.Creator CREATOR = new ShopListCreator();

    public ShopList() {
        super(new ShopListParameters());
    }

    public ShopList(String _name) {
        super(new ShopListParameters(_name));
    }

    /**
     * Returns a new entry from the cursor's current row and leaves this instance unchanged.
     */
    public ShopList fromCursor(Cursor _cursor) {
        ShopList entry = new ShopList();
        entry.getParameters().loadFromCursor(_cursor);
        return entry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the parameters object is parceled. The private Parcel constructor reads it back and
        // replaces the defaults set by this().
        out.writeParcelable((Parcelable) super.parameters, flags);
    }

    //Ricostruire l'oggetto a partire da uno stream di parcel
    ShopList(Parcel in) {
        this();
        super.parameters = (ItemParameters) in.readParcelable(this.getClass().getClassLoader());
    }
}
