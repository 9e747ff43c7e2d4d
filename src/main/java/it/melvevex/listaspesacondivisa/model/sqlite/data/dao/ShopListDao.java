/*
 * Singleton BaseDao for the shopping list table, created on the first getInstance call with its
 * own DatabaseHelper and a blank ShopList as prototype. Apart from the constructor, it only
 * overrides the sort order.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.data.dao;

import android.content.Context;

import it.melvevex.asl.dao.BaseDao;
import it.melvevex.listaspesacondivisa.model.sqlite.data.schema.DatabaseHelper;
import it.melvevex.listaspesacondivisa.model.sqlite.data.schema.ShopListSchema;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ShopList;

public class ShopListDao extends BaseDao {

    private static ShopListDao _instance = null;
    private static final String[] PROJECTION = null;

    public static ShopListDao getInstance(Context _context) {
        if (_instance == null) {
            _instance = new ShopListDao(_context);
        }
        return _instance;
    }

    private ShopListDao(Context _context) {
        super(
                ShopListSchema.getTableName(),
                ShopListSchema.getIdColumn(),
                PROJECTION,
                new DatabaseHelper(_context),
                new ShopList());
    }

    @Override
    protected String getOrderBy() {
        // Lists are sorted by name ascending wherever BaseDao uses this order.
        return ShopListSchema.getNameColumn() + " ASC";
    }
}
