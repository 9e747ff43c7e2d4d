package it.melvevex.asl.utilsObjects.selection;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Customized ArrayAdapter to manage items selection, as well as the context menu to perform some
 * actions on the selected items.
 */
public class SelectableArrayAdapter extends ArrayAdapter
{

  /**
   * The list of the selected positions.
   */
  protected HashSet selectedPositions = new HashSet();
  /**
   * The items.
   */
  protected List items;
  /**
   * The app context.
   */
  protected Context context;
  /**
   * The item layout.
   */
  protected int itemLayout;
  /**
   * Is the selection enabled?
   */
  protected boolean selectionEnabled;

  /**
   * Default constructor.
   *
   * @param context
   *          the app context
   * @param itemLayout
   *          the item layout
   * @param items
   *          the items
   */

  public SelectableArrayAdapter(Context context, int itemLayout, List items)
  {
    super(context, itemLayout, items);
    this.context = context;
    this.itemLayout = itemLayout;
    this.items = items;
  }

  /**
   * Enable selection.
   */
  public void enableSelection()
  {
    selectionEnabled = true;
    notifyDataSetChanged();
  }

  /**
   * Clear the selection.
   */
  public void clearSelection()
  {
    // Clearing also leaves multi-selection mode, so the next setSelected or toggleSelection keeps
    // at most one position.
    selectedPositions.clear();
    selectionEnabled = false;
    notifyDataSetChanged();
  }

  /**
   * Set the selection state for a position.
   *
   * @param position
   *          The position.
   * @param isSelected
   *          Select or unselect the item?
   */
  public void setSelected(int position, boolean isSelected)
  {
    // In selection mode, positions accumulate. Otherwise, the selection is replaced, so at most
    // one position is held.
    if (selectionEnabled)
    {
      if (isSelected)
      {
        selectedPositions.add(position);
      }
      else
      {
        selectedPositions.remove(position);
      }
    }
    else
    {
      selectedPositions.clear();

      if (isSelected)
      {
        selectedPositions.add(position);
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Toggle the selection state for a position.
   *
   * @param position
   *          The position.
   */
  public void toggleSelection(int position)
  {
    // The position is boxed once, so contains, remove and add all use the same Integer key.
    Integer position_ = position;
    boolean isSelected = selectedPositions.contains(position_);

    if (selectionEnabled)
    {
      if (isSelected)
      {
        selectedPositions.remove(position_);
      }
      else
      {
        selectedPositions.add(position_);
      }
    }
    else
    {
      // Outside selection mode, toggling the single selected position empties the selection.
      // Toggling any other position makes it the only one.
      selectedPositions.clear();

      if (!isSelected)
      {
        selectedPositions.add(position);
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Get the number of selected items.
   *
   * @return The count.
   */
  public int getSelectedCount()
  {
    return selectedPositions.size();
  }

  /**
   * Get the list of the selected items.
   *
   * @return The list of the selected items, or null if none is selected.
   */
  public List getSelectedItems()
  {
    // The result is null, not an empty list, when nothing is selected. Its order follows HashSet
    // iteration, not position order.
    if (selectedPositions == null || selectedPositions.isEmpty())
    {
      return null;
    }
    List ret = new ArrayList();
    for (Object selectedPosition : selectedPositions)
    {
      int position = (Integer) selectedPosition;
      // Positions index the current items list. If items is replaced, the same position can name a
      // different element or be out of range.
      ret.add(items.get(position));
    }
    return ret;
  }
}
