/*
 * Loads every object from a ParcelableService into the list, shows it through the subclass's
 * adapter, and adds, updates or deletes objects through the same data source. refreshList is the
 * single reload path: it reads the items, shows help messages when both help resources are set,
 * attaches the adapter and click listeners, and switches between the list and the help layout.
 */
package it.melvevex.asl.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import it.melvevex.asl.model.ListItem;
import it.melvevex.asl.dao.ParcelableService;
import it.melvevex.asl.helpers.UiUtils;

@SuppressWarnings(value = { "unchecked", "rawtypes", "null" })
public abstract class BaseListActivity extends BaseListBaseActivity {
	protected Integer emptyLabelRes;
	protected Integer emptyColorRes;
	protected ParcelableService dataSource;

	@Override
	@SuppressWarnings("null")
	protected void refreshList() {
		items = getItemList();
		LinearLayout llHelp = null;
		// Without both ids llHelp stays null and is passed to switchVisibility as is.
		if (helpLayoutId != null && helpMessagesRes != null) {
			llHelp = (LinearLayout) findViewById(helpLayoutId);
			UiUtils.showHelpMessages(this, llHelp, resources.getStringArray(helpMessagesRes), emptyLabelRes);
		}
		adapter = createAdapter();
		// A null adapter skips the listeners and onAdapterSet.
		if (adapter != null) {
			listView.setAdapter(adapter);
			if (clickEnabled) {
				listView.setOnItemClickListener(this);
				listView.setOnItemLongClickListener(this);
			}
			super.onAdapterSet();
		}
		// The list shows only with at least one item; a null or empty list shows the help layout.
		UiUtils.switchVisibility(listContainer, llHelp, items != null && !items.isEmpty());
		invalidateOptionsMenu();
		hideEmptyView();
	}
	@Override
	protected void reload() {
		refreshList();
	}
	protected List getItemList() {
		// Null without a data source, which refreshList treats as an empty list.
		return dataSource!=null? dataSource.getAllObjects() : null;
	}

	protected void hideEmptyView() {
		if (emptyView != null && autoHideEmptyView) {
			emptyView.setVisibility(View.GONE);
		}

	}
	@SuppressWarnings("unused")
	public void addObject(View v) {
		addObject();
	}

	@Override
	protected ListItem addObject() {
		ListItem objet = createNewItem();
		if (objet != null) {
			long idCreato = dataSource.addObject(objet);
			showAddResult(idCreato);

			// -1 marks a failed insert; on success the long id is cast to int and stored on the
			// item.
			if (idCreato != -1) {
				objet.getParameters().setRowId((int) idCreato);
				onObjectAdded();
				refreshList();
			} else {
				// Returning null tells callers such as BaseCrudActivity not to open the item.
				objet = null;
			}
		}
		return objet;
	}


	protected ListItem createNewItem() {
		// With this default, addObject adds nothing unless a subclass overrides it.
		return null;
	}


	// aggiorna l'oggetto e ricarica la lista
	protected void updateItem(ListItem objet) {
		if (objet != null) {
			int numItem = dataSource.updateObject(objet);
			showEditResult(numItem);
			// The list is reloaded only when at least one row was updated.
			if (numItem != 0) {
				this.refreshList();
			}
		}
	}


	@Override
	protected int deleteItems(List lista) {
		return dataSource.deleteObjects(lista);
	}

	@Override
	public void onBackPressed(){
		// Back always returns RESULT_OK with an empty intent to the caller.
		setOkResult();
		super.onBackPressed();
	}


	protected void setOkResult() {
		this.setResult(RESULT_OK, new Intent());
	}

}
