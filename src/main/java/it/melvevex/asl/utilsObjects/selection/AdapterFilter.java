package it.melvevex.asl.utilsObjects.selection;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom filter for the adapter.
 */
class AdapterFilter extends Filter
{
  final FilterableArrayAdapter adapter;

  /**
   * Default constructor.
   *
   * @param adapter
   *          The reference to the adapter.
   */
  AdapterFilter(FilterableArrayAdapter adapter)
  {
    this.adapter = adapter;
  }

  /*
   * (non-Javadoc)
   *
   * @see android.widget.Filter#performFiltering(java.lang.CharSequence)
   */
  @Override
  protected FilterResults performFiltering(CharSequence charsequence)
  {
    FilterResults filteredItems = new FilterResults();

    // A null or empty constraint returns allItems itself, not a copy, and clears filterText.
    if (charsequence == null || charsequence.length() == 0)
    {
      // No filter, I have to show all the items.
      filteredItems.values = adapter.allItems;
      filteredItems.count = adapter.allItems.size();
      adapter.filterText = null;
    }
    else
    {
      // I copy the original items to a temporary list.
      adapter.filterText = charsequence.toString();
      ArrayList tempList = new ArrayList(adapter.allItems);
      List resultList = adapter.filterItems(tempList, adapter.filterText);
      filteredItems.values = resultList;
      filteredItems.count = resultList.size();
    }

    return filteredItems;
  }

  /*
   * (non-Javadoc)
   *
   * @see android.widget.Filter#publishResults(java.lang.CharSequence, android.widget.Filter.FilterResults)
   */
  @Override
  protected void publishResults(CharSequence charsequence, FilterResults filterresults)
  {
    // publishResults runs on the UI thread, so items is swapped there.
    adapter.replaceItems((List) filterresults.values);

    if (filterresults.count > 0)
    {
      adapter.notifyDataSetChanged();
    }
    else
    {
      // Zero results invalidates the data set instead of reporting a change.
      adapter.notifyDataSetInvalidated();
    }
  }
}
