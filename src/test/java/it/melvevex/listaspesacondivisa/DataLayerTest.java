/*
 * Exercises the shop list and product managers against a database reset before each test. The
 * tests cover sorting and unique names, product edits, deletes and the list's counts, the default
 * creator fields, recovery after a failed open, parcel round trips through a Bundle, cascading and
 * all-or-nothing deletes, rollback for an unknown list, and unit label text. Helper methods add
 * lists, get a product manager for one list, and turn item lists into names for comparison.
 */
package it.melvevex.listaspesacondivisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import it.melvevex.listaspesacondivisa.managers.ProductInListManager;
import it.melvevex.listaspesacondivisa.managers.ShopListManager;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ProductInList;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ProductInListParameters;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ShopList;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ShopListParameters;

/** Lists and products through ShopListManager and ProductInListManager, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private Context context;
    private ShopListManager lists;

    @Before
    public void setUp() {
        // The reset comes first so that each test sees an empty database.
        Screens.freshDatabase();
        context = RuntimeEnvironment.getApplication();
        lists = ShopListManager.getInstance(context);
    }

    private int addList(String name) {
        // addObject's long result is used as the new row id; a refused insert gives -1, as the
        // duplicate-name test shows.
        return (int) lists.addObject(new ShopList(name));
    }

    private ProductInListManager products(int listId) {
        // Returns a manager bound to one list id, so products added through it belong to that
        // list.
        return ProductInListManager.getInstance(context, listId);
    }

    private static ProductInListParameters product(Object item) {
        return (ProductInListParameters) ((ProductInList) item).getParameters();
    }

    private static List<String> names(List items) {
        List<String> names = new ArrayList<>();
        // A null item list, which is what an unknown list returns, becomes an empty list of names
        // instead of failing.
        for (Object item : items == null ? new ArrayList<>() : items) {
            Object parameters = ((it.melvevex.asl.model.ListItem) item).getParameters();
            // Lists and products keep their names in different parameter classes, so the runtime
            // type picks the getter.
            names.add(parameters instanceof ShopListParameters ? ((ShopListParameters) parameters).getName()
                    : ((ProductInListParameters) parameters).getName());
        }
        return names;
    }

    @Test
    public void listsComeBackSortedByNameAndANameIsUsedOnce() {
        addList("Ufficio");
        addList("Casa");

        // The lists were added as Ufficio then Casa but come back with Casa first, so the order
        // follows the name, not the insert.
        assertEquals(Arrays.asList("Casa", "Ufficio"), names(lists.getAllObjects()));
        // A second "Casa" is refused with -1.
        assertEquals(-1, lists.addObject(new ShopList("Casa")));
    }

    @Test
    public void productsReadBackAfterBuyEditDeleteAndTheListCountsThem() {
        int casa = addList("Casa");
        ProductInListManager products = products(casa);
        products.addObject(new ProductInList(context, "Milk"));
        products.addObject(new ProductInList(context, "Bread"));
        // The label test below shows that "3" is the quantity and 1 is a unit index, for which the
        // label reads "3 kg".
        products.addObject(new ProductInList(context, "Apples", "3", 1));
        List all = products.getAllObjects();
        assertEquals(Arrays.asList("Apples", "Bread", "Milk"), names(all));

        // Indexes 0, 1 and 2 are Apples, Bread and Milk, following the sorted read.
        ProductInList bread = (ProductInList) all.get(1);
        bread.toggleBought();
        // updateObject returns 1, the number of rows changed.
        assertEquals(1, products.updateObject(bread));
        ProductInList apples = (ProductInList) all.get(0);
        // Later assertions expect a quantity read back as "2 kg", a minimum price of 1.5 and the
        // category "ripe" from these values.
        apples.setDetails("Green apples", "2", "kg", "1.5", "2", "ripe");
        assertEquals(1, products.updateObject(apples));
        // Milk, at index 2, is deleted, and the result 1 is the number of rows removed.
        assertEquals(1, products.deleteObjects(Arrays.asList(all.get(2))));

        all = products.getAllObjects();
        // Green apples sorts before Bread here, against alphabetical order, because Bread is
        // bought and products not yet bought come first.
        assertEquals("not bought first", Arrays.asList("Green apples", "Bread"), names(all));
        assertEquals("2 kg", product(all.get(0)).getQuantity());
        assertEquals(1.5, product(all.get(0)).getMinPrice(), 0);
        assertEquals("ripe", product(all.get(0)).getCategory());
        assertTrue(((ProductInList) all.get(1)).isBought());
        // The list's counts follow its products: 2 products remain after Milk is deleted, and 1 of
        // them is bought.
        ShopListParameters list = (ShopListParameters) lists.getObject(casa).getParameters();
        assertEquals(2, list.getTotalProducts());
        assertEquals(1, list.getBoughtProducts());
    }

    @Test
    public void aNewProductIsCreatedByTheUserNow() {
        // Each of the three product constructors is checked for the same creator fields.
        for (ProductInList product : Arrays.asList(new ProductInList(context, "Milk"),
                new ProductInList(context, "Milk", "2"), new ProductInList(context, "Milk", "2", 1))) {
            ContentValues values = product.getContentValues();
            assertEquals("MySelf", values.getAsString("create_by"));
            // The date text is eight digits, a space, then two-digit hours and minutes separated
            // by a colon.
            assertTrue(values.getAsString("create_date").matches("\\d{8} \\d{2}:\\d{2}"));
        }
    }

    @Test
    public void anOpenThatFailedIsTriedAgain() {
        // Uses the same database name the managers open and sets version 99, higher than theirs,
        // so the first read fails because the managers can't downgrade it.
        SQLiteDatabase newer = context.openOrCreateDatabase("DListeSpesaIt", 0, null);
        newer.setVersion(99);
        newer.close();
        try {
            lists.getAllObjects();
            fail("a newer database can't be downgraded");
        } catch (SQLiteException expected) {
        }

        // Once the file is removed, the next call must open the database again instead of keeping
        // the failed state.
        context.deleteDatabase("DListeSpesaIt");
        addList("Casa");

        assertEquals(Arrays.asList("Casa"), names(lists.getAllObjects()));
    }

    @Test
    public void aListAndAProductComeBackWholeFromAParceledBundle() {
        int casa = addList("Casa");
        products(casa).addObject(new ProductInList(context, "Milk"));
        ShopList list = (ShopList) lists.getObject(casa);
        ProductInList milk = (ProductInList) products(casa).getAllObjects().get(0);
        milk.toggleBought();

        // putInBundle receives the bundle made by toBundle, so one bundle carries both the list
        // and the product.
        Bundle bundle = products(casa).putInBundle(lists.toBundle(list), milk);
        Parcel parcel = Parcel.obtain();
        // Writing the bundle to a Parcel and reading it back from position 0 forces real
        // parceling, instead of the object references a Bundle can keep in memory.
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle back = Bundle.CREATOR.createFromParcel(parcel);
        // The class loader lets the app's Parcelable classes be found when the bundle unparcels
        // them.
        back.setClassLoader(ShopList.class.getClassLoader());

        ShopListParameters listBack = (ShopListParameters) lists.fromBundle(back).getParameters();
        assertEquals(casa, listBack.getRowId());
        assertEquals("Casa", listBack.getName());
        // The product count comes through the parcel: 1.
        assertEquals(1, listBack.getTotalProducts());
        ProductInList milkBack = (ProductInList) products(casa).fromBundle(back);
        assertEquals(milk.getParameters().getRowId(), milkBack.getParameters().getRowId());
        assertEquals("Milk", product(milkBack).getName());
        assertEquals(product(milk).getQuantity(), product(milkBack).getQuantity());
        // The bought flag toggled before parceling comes back set.
        assertTrue(milkBack.isBought());
    }

    @Test
    public void deletingAListDeletesItsProductsAndNoOthers() {
        int casa = addList("Casa");
        int ufficio = addList("Ufficio");
        products(casa).addObject(new ProductInList(context, "Milk"));
        products(ufficio).addObject(new ProductInList(context, "Paper"));

        // Deleting one list reports 1; its products go with it, while Ufficio's product stays.
        assertEquals(1, lists.deleteObjects(Arrays.asList(lists.getObject(casa))));

        assertEquals(Arrays.asList("Ufficio"), names(lists.getAllObjects()));
        assertEquals(0, products(casa).countProducts());
        assertEquals(1, products(ufficio).countProducts());
    }

    @Test
    public void aDeleteThatMissesOneListKeepsThemAll() {
        int casa = addList("Casa");
        products(casa).addObject(new ProductInList(context, "Milk"));
        ShopList gone = new ShopList("Gone");
        // Row id 999 is not stored, so deleting this list can't match any row.
        gone.getParameters().setRowId(999);

        // One miss fails the whole call with -1, and Casa and its product both stay, so the
        // deletes run as a single all-or-nothing step.
        assertEquals(-1, lists.deleteObjects(Arrays.asList(lists.getObject(casa), gone)));

        assertEquals(Arrays.asList("Casa"), names(lists.getAllObjects()));
        assertEquals(1, products(casa).countProducts());
    }

    @Test
    public void aProductForAListThatIsNotStoredIsRolledBack() {
        // List 999 does not exist, so this product insert is expected to be undone.
        products(999).addObject(new ProductInList(context, "Milk"));

        // Reading this id gives null rather than an empty list.
        assertNull(products(999).getAllObjects());
    }

    @Test
    public void theUnitLabelTakesTheSingularOrThePluralEnding() {
        // The unit is found by its entry text, not by a fixed position, so reordering R.array.um
        // does not break the test.
        int bottles = Arrays.asList(context.getResources().getStringArray(R.array.um)).indexOf("bottiglia/e");

        // A quantity of 1 takes the singular ending and 3 takes the plural, 1.5 keeps both forms,
        // and kg, with no slash, is shown as it is.
        assertEquals("1 bottiglia", new ProductInList(context, "Water", "1", bottles).getUnitLabel(context));
        assertEquals("3 bottiglie", new ProductInList(context, "Water", "3", bottles).getUnitLabel(context));
        assertEquals("1.5 bottiglia/e", new ProductInList(context, "Water", "1.5", bottles).getUnitLabel(context));
        assertEquals("3 kg", new ProductInList(context, "Apples", "3", 1).getUnitLabel(context));
    }
}
