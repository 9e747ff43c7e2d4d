/*
 * Receives action-mode events: menu clicks with the selected items, and the mode's end.
 */
package it.melvevex.asl.utilsObjects.selection;

import android.view.ActionMode;
import android.view.MenuItem;

import java.util.List;

public interface SelectionListener
{
  boolean onItemsAction(ActionMode mode, MenuItem item, List selectedItems);
  void onActionFinished(ActionMode mode);
}
