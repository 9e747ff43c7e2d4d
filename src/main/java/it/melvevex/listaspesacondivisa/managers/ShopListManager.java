package it.melvevex.listaspesacondivisa.managers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import it.melvevex.asl.dao.ParcelableService;
import it.melvevex.listaspesacondivisa.model.ShopListRepository;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ShopList;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ShopListParameters;

import java.util.List;

/**
 * Manages the shop lists stored in the DB.
 */
public class ShopListManager extends ParcelableService
{
  /**
   * Singleton instance.
   */
  private static ShopListManager instance = null;
  /**
   * The application context.
   */
  private Context context;

  /**
   * Default constructor.
   */
  private ShopListManager(ShopListRepository service)
  {
    super(service);
  }

  /**
   * Singleton implementation.
   *
   * @param context
   *          The app context.
   * @return The instance.
   */
  public static ShopListManager getInstance(Context context)
  {
    // This is one shared instance. Every call replaces the stored context with the caller's.
    if (instance == null)
    {
      ShopListRepository repo = ShopListRepository.getInstance(context);
      instance = new ShopListManager(repo);
    }
    instance.context = context;
    return instance;
  }

  /**
   * Update the parameters for a single list (total products and bought products).
   *
   * @param id
   *          The id of the list to update.
   * @param totalProducts
   *          The total number of the products.
   * @param boughtProducts
   *          The number of bought products.
   * @return The result of the update, or 0 if no list has that id.
   */
  public int updateShopList(int id, int totalProducts, int boughtProducts)
  {
    // Only the two counters are changed on the stored list before writing it back.
    ShopList currentShopList = (ShopList) instance.getObject(id);
    if (currentShopList != null)
    {
      ((ShopListParameters) currentShopList.getParameters()).setTotalProducts(totalProducts);
      ((ShopListParameters) currentShopList.getParameters()).setBoughtProducts(boughtProducts);
      return instance.updateObject(currentShopList);
    }

    // An unknown id returns 0 without writing anything.
    return 0;
  }

  @Override
  public int deleteObjects(List objects)
  {
    // I start the handling of the transaction.
    SQLiteDatabase transaction = ((ShopListRepository) instance.service).startTransaction();
    int result;
    try
    {
      result = super.deleteObjectsQuick(objects);
      // Commit depends only on the delete result. Nothing inside the loop can prevent it.
      if (result != -1)
      {
        for (Object object : objects)
        {
          // Every element must be a ShopList. Any other type throws ClassCastException before the
          // commit.
          ShopList currentShopList = (ShopList) object;
          // This re-points the shared ProductInListManager's selected list id to each deleted list
          // in turn.
          ProductInListManager.getInstance(instance.context, currentShopList.getParameters().getRowId()).deleteAllProducts();
        }
        ((ShopListRepository) instance.service).commitTransaction(transaction);
      }
    }
    finally
    {
      ((ShopListRepository) instance.service).endTransaction(transaction);
    }

    return result;
  }
}
