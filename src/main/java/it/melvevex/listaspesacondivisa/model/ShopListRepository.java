/*
 * Lazily created singleton that wraps the ShopListDao singleton in the generic ObjectService. The
 * first getInstance call fixes the Context used, and the class adds no operations of its own.
 */
package it.melvevex.listaspesacondivisa.model;

import android.content.Context;

import it.melvevex.asl.dao.ObjectService;
import it.melvevex.listaspesacondivisa.model.sqlite.data.dao.ShopListDao;

public class ShopListRepository extends ObjectService {

    private static ShopListRepository _instance = null;

    protected ShopListRepository(ShopListDao _dao) {
        super(_dao);
    }

    public static ShopListRepository getInstance(Context _context) {
        if (_instance == null) {
            ShopListDao dao = ShopListDao.getInstance(_context);
            _instance = new ShopListRepository(dao);
        }
        return _instance;
    }
}
