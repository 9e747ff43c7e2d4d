package it.melvevex.listaspesacondivisa.managers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import it.melvevex.asl.model.ListItem;
import it.melvevex.asl.dao.ParcelableService;
import it.melvevex.listaspesacondivisa.R;
import it.melvevex.listaspesacondivisa.model.ProductInListRepository;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ProductInList;
import it.melvevex.listaspesacondivisa.model.sqlite.bll.businessObject.ProductInListParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductInListManager extends ParcelableService
{
  private Context context;

  @Override
  public int updateObject(ListItem object)
  {
    // This casts to ProductInList and calls update, which sets the list id and wraps the write in
    // a transaction.
    return update((ProductInList) object);
  }

  @Override
  public long addObject(ListItem object)
  {
    // The cast selects the ProductInList overload. Without it, this method would call itself.
    return addObject((ProductInList) object);
  }

  /**
   * Singleton instance.
   */
  private static ProductInListManager instance = null;

  /**
   * Default constructor.
   */
  private ProductInListManager(ProductInListRepository service)
  {
    super(service);
  }

  /**
   * Singleton implementation.
   *
   * @param context
   *          The app context.
   * @param idList
   *          The id of the selected list.
   * @return The instance.
   */
  public static ProductInListManager getInstance(Context context, int idList)
  {
    // This is one shared instance. Every call overwrites the selected list id and context, so all
    // holders act on the last caller's list.
    if (instance == null)
    {
      ProductInListRepository repo = ProductInListRepository.getInstance(context);
      instance = new ProductInListManager(repo);
    }
    ((ProductInListRepository) instance.service).setSelectedListId(idList);
    instance.context = context;
    return instance;
  }

  /**
   * Add a product to the selected shop list.
   *
   * @param productInList
   *          The product to add.
   * @return The result of the insertion, -1 on failure.
   */
  public long addObject(ProductInList productInList)
  {
    // I have to set the id, in order to add the PIL in the correct shop
    // list.
    ((ProductInListParameters) productInList.getParameters()).setIdListSp(((ProductInListRepository) instance.service)
                                                                  .getSelectedListId());

    // Start the transaction.
    SQLiteDatabase transaction = ((ProductInListRepository) instance.service).startTransaction();
    long result;
    try
    {
      result = super.addObject(productInList);

      // Now I take into account the shopList parameters, saving them into the DB.
      if (result != -1 && refreshListStatus() == 1)
      {
        // The update of the parameters was successful, so I can commit the transaction.
        ((ProductInListRepository) instance.service).commitTransaction(transaction);
      }
      else
      {
        // Rolled back: nothing was stored.
        result = -1;
      }
    }
    finally
    {
      ((ProductInListRepository) instance.service).endTransaction(transaction);
    }

    return result;
  }

  public int update(ProductInList productInList)
  {
    // I have to set the id, in order to edit the PIL in the correct shop
    // list.
    ((ProductInListParameters) productInList.getParameters()).setIdListSp(((ProductInListRepository) instance.service)
                                                                  .getSelectedListId());

    SQLiteDatabase transaction = ((ProductInListRepository) instance.service).startTransaction();
    int result;
    try
    {
      result = super.updateObject(productInList);
      // Exactly one row must be updated, and the list totals refreshed, before commit is called.
      if (result == 1 && refreshListStatus() == 1)
      {
        ((ProductInListRepository) instance.service).commitTransaction(transaction);
      }
      else
      {
        result = 0;
      }
    }
    finally
    {
      ((ProductInListRepository) instance.service).endTransaction(transaction);
    }

    return result;
  }

  @Override
  public int deleteObjects(List objects)
  {
    SQLiteDatabase transaction = ((ProductInListRepository) instance.service).startTransaction();
    int result;
    try
    {
      result = super.deleteObjectsQuick(objects);
      // Commit is called only if the delete did not return -1 and the totals were refreshed.
      if (result != -1 && refreshListStatus() == 1)
      {
        ((ProductInListRepository) instance.service).commitTransaction(transaction);
      }
      else
      {
        result = -1;
      }
    }
    finally
    {
      ((ProductInListRepository) instance.service).endTransaction(transaction);
    }

    return result;
  }

  /**
   * This returns updateShopList's result, which is 0 when no list has the selected id, so the
   * caller's commit is skipped.
   */
  private int refreshListStatus()
  {
    // Set the other parameters into the parameters list (total products in
    // the list and bought products).
    int shopListId = ((ProductInListRepository) instance.service).getSelectedListId();
    int totalProducts = ((ProductInListRepository) instance.service).countProducts();
    int boughtProducts = ((ProductInListRepository) instance.service).countBoughtProducts();
    // This uses instance.context, which is the context from the most recent getInstance call.
    return ShopListManager.getInstance(instance.context).updateShopList(shopListId, totalProducts, boughtProducts);
  }

  public int countProducts()
  {
    return ((ProductInListRepository) instance.service).countProducts();
  }

  public int deleteAllProducts()
  {
    return ((ProductInListRepository) instance.service).deleteAllProducts();
  }

  public ArrayList getUnitNames()
  {
    ArrayList toReturn;

    // I create a new list and populate it with the standard values.
    String[] temp = context.getResources().getStringArray(R.array.um);

    // An empty resource array yields an empty list rather than null.
    if (temp == null || temp.length <= 0)
    {
      toReturn = new ArrayList();
    }
    else
    {
      // The unit names are retrieved, so I convert them to an ArrayList.
      toReturn = new ArrayList(Arrays.asList(temp));
    }

    return toReturn;
  }
}
