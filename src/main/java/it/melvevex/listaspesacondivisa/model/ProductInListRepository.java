/*
 * Process-wide singleton service for the products of shopping lists. The first getInstance call
 * builds the ProductInListDao singleton and wraps it, and later calls return the same object and
 * ignore their Context. Each list operation casts the inherited dao back to ProductInListDao and
 * forwards the call. The list id held by that DAO decides which products are deleted or counted.
 */
package it.melvevex.listaspesacondivisa.model;

import android.content.Context;

import it.melvevex.asl.dao.ObjectService;
import it.melvevex.listaspesacondivisa.model.sqlite.data.dao.ProductInListDao;

public class ProductInListRepository extends ObjectService {

    private static ProductInListRepository _instance = null;

    protected ProductInListRepository(ProductInListDao _dao) {
        super(_dao);
    }

    public static ProductInListRepository getInstance(Context _context) {
        if (_instance == null) {
            ProductInListDao dao = ProductInListDao.getInstance(_context);
            _instance = new ProductInListRepository(dao);
        }
        return _instance;
    }

    /**
     * The selected id is a static field of the DAO, so every holder of this repository or the DAO
     * sees the same value.
     */
    public int getSelectedListId() {
        return ((ProductInListDao) _instance.dao).getSelectedListId();
    }

    public void setSelectedListId(int _selectedListId) {
        ((ProductInListDao) _instance.dao).setSelectedListId(_selectedListId);
    }

    public int deleteAllProducts() {
        return ((ProductInListDao) _instance.dao).deleteAllProducts();
    }

    public int deleteBoughtProducts() {
        return ((ProductInListDao) _instance.dao).deleteBoughtProducts();
    }

    public int countProducts() {
        return ((ProductInListDao) _instance.dao).countProducts();
    }

    public int countBoughtProducts() {
        return ((ProductInListDao) _instance.dao).countBoughtProducts();
    }
}
