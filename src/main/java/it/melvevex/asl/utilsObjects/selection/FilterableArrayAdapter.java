package it.melvevex.asl.utilsObjects.selection;

import android.content.Context;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Customized ArrayAdapter to perform some filtering on the List.
 */
public abstract class FilterableArrayAdapter extends SelectableArrayAdapter
{

  /**
   * The filter to use for this list.
   */
  protected Filter filter;
  /**
   * The original items, before filtering.
   */
  protected List allItems;
  /**
   * The filter text.
   */
  protected String filterText;

  /**
   * Default constructor.
   *
   * @param context
   *          The app context.
   * @param itemLayout
   *          The item layout.
   * @param items
   *          The items.
   */
  public FilterableArrayAdapter(Context context, int itemLayout, List items)
  {
    super(context, itemLayout, items);
    // items and allItems start as the same list. Filtering later replaces only items.
    this.allItems = items;
  }

  /*
   * (non-Javadoc)
   *
   * @see android.widget.ArrayAdapter#getItem(int)
   */
  @Override
  public Object getItem(int position)
  {
    // This reads from items rather than ArrayAdapter's own storage, so filtered results are what
    // the list shows.
    return items.get(position);
  }

  /**
   * Get the position in the adapter for the item passed to the method.
   *
   * @param item
   *          The item of which position I need.
   * @return The item position.
   */
  @Override
  public int getPosition(Object item)
  {
    return items.indexOf(item);
  }

  /*
   * (non-Javadoc)
   *
   * @see android.widget.ArrayAdapter#getCount()
   */
  @Override
  public int getCount()
  {
    return items.size();
  }

  /*
   * (non-Javadoc)
   *
   * @see android.widget.ArrayAdapter#getFilter()
   */
  @Override
  public Filter getFilter()
  {
    // The filter is created once and reused on every later call.
    if (filter == null)
    {
      filter = new AdapterFilter(this);
    }
    return filter;
  }

  /**
   * Show all items.
   */
  public void showAllItems()
  {
    // This restores the list reference directly and does not run the filter. filterText keeps its
    // previous value.
    replaceItems(allItems);
    this.notifyDataSetChanged();
  }

  /**
   * Shows newItems instead of the current items. Selected items that are still shown stay
   * selected at their new positions; the others leave the selection.
   *
   * @param newItems
   *          The items to show.
   */
  void replaceItems(List newItems)
  {
    List selectedItems = getSelectedItems();
    items = newItems;
    selectedPositions.clear();
    if (selectedItems != null)
    {
      for (Object item : selectedItems)
      {
        int position = items.indexOf(item);
        if (position != -1)
        {
          selectedPositions.add(position);
        }
      }
    }
  }

  /**
   * Make the filtered items list. As a general rule, here you have to filter out items from the
   * Arraylist that do not contains the text passed to the function.
   *
   * @param inputList
   *          A copy of the original items.
   * @param filterText
   *          The filter text.
   * @return The filtered items.
   */
  protected abstract List filterItems(ArrayList inputList, String filterText);
}
