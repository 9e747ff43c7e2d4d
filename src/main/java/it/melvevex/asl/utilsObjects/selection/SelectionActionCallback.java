package it.melvevex.asl.utilsObjects.selection;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.List;

/**
 * The variable parts of the context menu needed to manipulate selected items.
 */
public class SelectionActionCallback implements ActionMode.Callback
{
  private SelectionListener listener;
  private int menuResId;
  private SelectableArrayAdapter adapter;
  private boolean selectAllOnStart;
  private String title;
  private String singleItemTitle;
  private String multiItemTitle;
  private Integer removeItemId;

  /**
   * Default constructor.
   *
   * @param listener
   *          The selection listener.
   * @param menuResId
   *          The menu id.
   * @param adapter
   *          The adapter.
   * @param selectAllOnStart
   *          Do I have to select all elements on start?
   * @param title
   *          The title
   * @param singleItemTitle
   *          The title when I select a single item.
   * @param multiItemTitle
   *          The title used for multiple selection.
   * @param removeItemId
   *          The menu item id to remove from the menu (used when multiple selection is performed).
   */
  public SelectionActionCallback(SelectionListener listener, int menuResId,
                                 SelectableArrayAdapter adapter, boolean selectAllOnStart, String title,
                                 String singleItemTitle, String multiItemTitle, Integer removeItemId)
  {
    this.listener = listener;
    this.menuResId = menuResId;
    this.adapter = adapter;
    this.selectAllOnStart = selectAllOnStart;
    this.title = title;
    this.singleItemTitle = singleItemTitle;
    this.multiItemTitle = multiItemTitle;
    this.removeItemId = removeItemId;
  }

  /*
   * (non-Javadoc)
   *
   * @see android.view.ActionMode.Callback#onCreateActionMode(ActionMode, android.view.Menu)
   */
  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu)
  {
    // This only switches the adapter into multi-selection mode. No position is added here.
    if (selectAllOnStart)
    {
      adapter.enableSelection();
    }

    mode.setTitle(title);
    return true;
  }

  /*
   * (non-Javadoc)
   *
   * @see android.view.ActionMode.Callback#onPrepareActionMode(ActionMode, android.view.Menu)
   */
  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu)
  {
    MenuInflater menuInflater = mode.getMenuInflater();
    // The menu is cleared before inflating, so repeated calls do not stack duplicate items.
    menu.clear();
    switch (adapter.getSelectedCount())
    {
      // With nothing selected, no menu is inflated and the action mode is finished.
      case 0:
        mode.finish();
        break;
      case 1:
        menuInflater.inflate(menuResId, menu);
        mode.setSubtitle(singleItemTitle);
        break;
      default:
        menuInflater.inflate(menuResId, menu);
        // removeItemId is removed only when two or more items are selected. A null id leaves the
        // menu whole.
        if (removeItemId != null)
        {
          menu.removeItem(removeItemId);
        }
        int selectedItemsNum = adapter.getSelectedCount();
        // For example, 3 selected with multiItemTitle "items" gives "3 items".
        mode.setSubtitle(selectedItemsNum + " " + multiItemTitle);
        break;
    }

    return true;
  }

  /*
   * (non-Javadoc)
   *
   * @see android.view.ActionMode.Callback#onActionItemClicked(ActionMode, android.view.MenuItem)
   */
  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item)
  {
    // This is null when nothing is selected, and it is passed on as is.
    List manipulableItems = adapter.getSelectedItems();
    return listener.onItemsAction(mode, item, manipulableItems);
  }

  /*
   * (non-Javadoc)
   *
   * @see android.view.ActionMode.Callback#onDestroyActionMode(ActionMode)
   */
  @Override
  public void onDestroyActionMode(ActionMode mode)
  {
    listener.onActionFinished(mode);
  }
}
