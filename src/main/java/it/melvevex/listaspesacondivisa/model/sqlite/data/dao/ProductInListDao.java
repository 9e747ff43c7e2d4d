/*
 * Singleton BaseDao for the products table, scoped to one shopping list through the static
 * _selectedListId. Callers set the selected id first, then getAllObjects, both deletes and both
 * counts bind that id as their list filter parameter. Because the id is static, it is shared by
 * every user of the DAO, and it is 0 until set.
 */
package it.melvevex.listaspesacondivisa.model.sqlite.data.dao;

import android.content.Context;

import it.melvevex.asl.dao.BaseDao;
import it.melvevex.listaspesacondivisa.model.sqlite.data.schema.DatabaseHelper;
import it.melvevex.listaspesacondivisa.model.sqlite.data.schema.ProductInListSchema;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ProductInList;

import java.util.List;

public class ProductInListDao extends BaseDao {

    private static ProductInListDao _instance = null;
    private static int _selectedListId;
    private static final String[] PROJECTION = null;

    public static ProductInListDao getInstance(Context _context) {
        if (_instance == null) {
            _instance = new ProductInListDao(_context);
        }
        return _instance;
    }

    /**
     * Passes a blank ProductInList as the prototype object, together with its own DatabaseHelper,
     * to BaseDao.
     */
    private ProductInListDao(Context _context) {
        super(
                ProductInListSchema.getTableName(),
                ProductInListSchema.getIdColumn(),
                PROJECTION,
                new DatabaseHelper(_context),
                new ProductInList());
    }

    @Override
    public List getAllObjects() {
        StringBuilder sql = new StringBuilder();
        sql.append("");

        // prima quelli non comprati
        sql.append("SELECT * FROM ");
        sql.append(" (SELECT * FROM ").append(ProductInListSchema.getTableName());
        sql.append(" WHERE ").append(ProductInListSchema.getListIdColumn());
        sql.append(" = ? AND ").append(ProductInListSchema.getStateColumn());
        sql.append(" = ").append(ProductInListSchema.getStateNotBought());
        sql.append(" ORDER BY ").append(ProductInListSchema.getNameColumn()).append(" ASC) AS notbought ");

        // poi quelli comprati
        sql.append(" UNION ALL ");
        sql.append("SELECT * FROM ");
        sql.append(" (SELECT * FROM ").append(ProductInListSchema.getTableName());
        sql.append(" WHERE ").append(ProductInListSchema.getListIdColumn());
        sql.append(" = ? AND ").append(ProductInListSchema.getStateColumn());
        sql.append(" = ").append(ProductInListSchema.getStateBought());
        sql.append(" ORDER BY ").append(ProductInListSchema.getNameColumn()).append(" ASC) AS bought ");

        // The selected id is passed twice, because the two halves of the union each have a
        // placeholder.
        return super.rawQueryObjectsWithArgs(sql.toString(),
                _selectedListId, _selectedListId);
    }

    public int getSelectedListId() {
        return _selectedListId;
    }

    public void setSelectedListId(int _selectedListId) {
        this._selectedListId = _selectedListId;
    }

    /**
     * Deletes every product of the selected list and returns deleteWhere's result.
     */
    public int deleteAllProducts() {
        return super.deleteWhere(
                ProductInListSchema.getListIdColumn() + " = ? ",
                _selectedListId);
    }

    /**
     * The bought flag (1) is inlined into the clause, and only the list id is bound.
     */
    public int deleteBoughtProducts() {
        return super.deleteWhere(
                ProductInListSchema.getListIdColumn() + " = ? AND " +
                        ProductInListSchema.getStateColumn() + " = " +
                        ProductInListSchema.getStateBought(),
                _selectedListId);
    }

    /**
     * Counts every product of the selected list, bought or not.
     */
    public int countProducts() {
        return super.countObjects(
                ProductInListSchema.getListIdColumn() + " = ? ",
                _selectedListId);
    }

    /**
     * Counts the selected list's bought products.
     */
    public int countBoughtProducts() {
        // Both values are bound in the order of the two placeholders: list id first, then the
        // bought flag.
        return super.countObjects(
                ProductInListSchema.getListIdColumn() + " = ? AND " +
                        ProductInListSchema.getStateColumn() + " = ? ",
                _selectedListId, ProductInListSchema.getStateBought());
    }
}
