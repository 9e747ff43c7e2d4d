package it.melvevex.asl.activity;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import it.melvevex.asl.AppResourceIds;
import it.melvevex.asl.MenuResources;
import it.melvevex.asl.ViewIds;
import it.melvevex.asl.model.ListItem;
import it.melvevex.asl.helpers.UiUtils;
import it.melvevex.asl.utilsObjects.dialog.ConfirmListener;
import it.melvevex.asl.utilsObjects.selection.SelectableArrayAdapter;
import it.melvevex.asl.utilsObjects.selection.SelectionActionCallback;
import it.melvevex.asl.utilsObjects.selection.SelectionListener;

import java.util.List;

/**
 * Activity base per la gestione di una lista di elementi base aggiungendo, dalla navigation bar, 
 * permette il refresh dei dati oppure l'aggiunta di un nuovo elemento.  
 *
 */
public abstract class BaseListBaseActivity extends BaseShareActivity implements SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener,
																				AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, 
																				TextView.OnEditorActionListener, ConfirmListener, SelectionListener
{

	protected Resources resources;
	/**
	 * A null list and an empty list are handled the same way: createAdapter builds no adapter, the
	 * search item is not added, and onQueryTextChange does not filter.
	 */
	protected List items;

	protected ListView listView;
	protected SelectableArrayAdapter adapter;
	protected View emptyView;
	/**
	 * Shown while the list has items; the help layout helpLayoutId, filled from helpMessagesRes,
	 * takes its place while the list is empty.
	 */
	protected View listContainer;
	protected Integer helpLayoutId;
	protected Integer helpMessagesRes;
	protected boolean clickEnabled = true;
	protected boolean autoHideEmptyView = false;
	protected MenuItem searchItem;

	protected Integer optionsArrayResId;
	protected Integer newItemTitleRes;
	protected Integer secondaryMenuRes;

	protected ActionMode actionMode;

	protected SwipeRefreshLayout refreshLayout;
	protected Integer refreshLayoutId;

	protected Integer multiSelectionRemovedItemId;

	protected View detailView;

	protected Integer emptyListMessageId;
	protected Integer emptyFilterMessageId;

	protected Integer moveUpMessageId;
	protected Integer moveDownMessageId;

	protected Class<?> targetClass;

	protected EditText searchEdit;
	protected TextInputLayout inputLayout;

	/**
	 * This is set only on the delete path of onItemsAction. It keeps the selection so that
	 * onConfirm can read it after the confirmation dialog returns.
	 */
	protected List selectedItems;

	protected Integer deleteOneMessageId;
	protected Integer deleteManyMessageId;

	protected Integer savedOneMessageId;
	protected Integer errorOneMessageId;
	protected Integer savedManyMessageId;
	protected Integer errorManyMessageId;

	protected Integer helpItemId = ViewIds.menu_action_aiuto;
	protected Integer menuResId = MenuResources.standard_abm_add_help;
	
	/**
	 * Permette di scegliere l'ID della risorsa da utilizzare
	 * come voce del menu per la ricerca, utilizzato come popup
	 * in ActionBar.
	 */
	protected Integer searchMenuResId = MenuResources.standard_abm_search;

	/**
	 * Id della voce di menù per l'aggiunta di un nuovo elemento.
	 */
	protected int newItemId = ViewIds.menu_action_new;

	protected int helpTitleRes = AppResourceIds.label_aiuto;
	protected Integer helpColorRes = android.R.color.white;

	protected boolean selectOnLongClick = true;

	protected int cabMenuRes = MenuResources.standard_cab_edit_delete;
	
	/**
	 * Id dell'azione della tastiera che conferma l'inserimento.
	 */
	protected Integer imeActionId = EditorInfo.IME_ACTION_DONE;

	/**
	 * Id action ok per modifiche items.
	 */
	protected Integer editItemId = ViewIds.contex_menu_action_edit;
	
	/**
	 * Id action ok delete
	 */
	protected Integer deleteItemId = ViewIds.contex_menu_action_delete;

	protected boolean selectAllOnStart = true;
	/**
	 * Se <b>true</b> la modifica di un elemento apre l'activity di dettaglio,
	 * altrimenti viene gestita sul posto.
	 */
	protected boolean editOnSelect = true;

	protected boolean editEnabled = true;
	
	protected boolean finishAfterAction = false;

	/**
	 * This stays at ListView.INVALID_POSITION until the first click or long click.
	 */
	protected int selectedPosition = ListView.INVALID_POSITION;

	protected boolean hideKeyboardOnClear = true;

	/**
	 * When true, reload() runs on every onResume, including the first one after creation and each
	 * return from the detail activity.
	 */
	protected boolean reloadOnResume = true;
	
	/**
	 * Identifica la dialog per confermare l'eliminazione di un
	 * elemento.
	 */
	private int deleteRequestCode = 33232;

	/**
	 * Search is off by default. Both the search menu item and filtering check this flag.
	 */
	protected boolean searchEnabled = false;

	@Override
	public void onResume() 
	{
		super.onResume();
		if(reloadOnResume)
		{
			reload();
		}
	}
	
	/**
	 * This returns null for a null or empty list, so an adapter is built only when there is at
	 * least one item.
	 */
	protected SelectableArrayAdapter createAdapter()
	{
		SelectableArrayAdapter adapter = null;

		if (this.items != null && ! this.items.isEmpty())
		{
			adapter = this.createListAdapter(this.items);
		}

		return adapter;
	}
	
	abstract protected SelectableArrayAdapter createListAdapter(List items);

	abstract protected ListItem addObject();

	abstract protected void reload();

	abstract protected void refreshList();

	/**
	 * Called by refreshList once the list view has its adapter.
	 */
	protected void onAdapterSet()
	{
	}

	/**
	 * Hook for subclasses whose input field also filters the list.
	 */
	protected void onFilterToggled(boolean isFilterEnabled)
	{
	}

	abstract protected int deleteItems(List selectedItems);

	/**
	 * A swipe on the refresh layout reloads the list, then hides its spinner.
	 */
	@Override
	public void onRefresh()
	{
		reload();
		this.refreshLayout.setRefreshing(false);
	}

	protected void setupRefreshLayout() 
	{
		// This does nothing when refreshLayoutId is null. Otherwise the id must resolve to a
		// SwipeRefreshLayout in the current layout, and this activity receives its refresh events.
		if (this.refreshLayoutId!=null) {
			this.refreshLayout = (SwipeRefreshLayout) this.findViewById(this.refreshLayoutId);
			this.refreshLayout.setOnRefreshListener(this);
		}
	}

	/**
	 * Inizializza la SearchView.
	 * */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		if(this.searchEnabled)
		{
			// The search item is added only if the list has items when the menu is built. A list
			// that starts empty gets no search item until the menu is built again.
			if(this.items != null && ! this.items.isEmpty())
			{
				// SearchView as a menu action view needs API 11, which matches the TargetApi
				// annotation. Older devices get no search item.
				if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
					this.getMenuInflater().inflate(this.searchMenuResId, menu);
					// Associate searchable configuration with the SearchView
					SearchManager searchManager = 
							(SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
					this.searchItem = menu.findItem(ViewIds.menu_action_search);

					SearchView searchView = (SearchView) this.searchItem.getActionView();
					searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
					// This keeps the search field expanded instead of collapsed to an icon.
					searchView.setIconifiedByDefault(false);
					searchView.setOnQueryTextListener(this);
				}
			}
		}

		if (this.menuResId != null) 
		{
			this.getMenuInflater().inflate(this.menuResId, menu);
			if(menu != null)
			{
				if(this.newItemTitleRes != null)
				{
					menu.findItem(this.newItemId).setTitle(resources.getString(this.newItemTitleRes));
				}
				// The help item is visible only while the empty view is visible. Visibility is
				// read when the menu is built, so the menu must be rebuilt to follow later
				// changes.
				if (this.helpItemId != null && this.emptyView != null)
				{
					boolean visible = this.emptyView.getVisibility() == View.VISIBLE;
					menu.findItem(this.helpItemId).setVisible(visible);	
				}
			}
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onQueryTextSubmit(String query) 
	{
		// Returning false leaves submit to the SearchView default handling.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) 
	{
		if(this.searchEnabled)
		{
			if(this.items != null && ! this.items.isEmpty())
			{
				this.adapter.getFilter().filter(newText);
			}
		}

		// The change is always reported as handled, even when nothing was filtered.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean result = true;

		int id = item.getItemId();

		if (id == this.newItemId) 
		{
			// With an inline detail view, the new-item action toggles it and shows or hides the
			// keyboard to match. targetClass is opened only when there is no detail view.
			if (this.detailView != null)
			{
				this.setInputVisible(UiUtils.toggleVisibility(this.detailView));
			}
			else
			{
				this.openTargetActivity();
			}
		} 
		else if (this.helpItemId != null && id == this.helpItemId && this.optionsArrayResId != null) 
		{	// se selezioniamo l'help
			UiUtils.showHelpDialog(this, this.resources.getString(this.helpTitleRes), 
																		this.resources.getStringArray(this.optionsArrayResId), this.helpColorRes);
		} 
		else 
		{
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	/**
	 * Metodo usato per mostrare o nascondere la tastiera del campo di inserimento.
	 * 
	 * @param showKeyboard <b>true</b> per mostrare la tastiera, <b>false</b> per nasconderla.
	 */
	protected void setInputVisible(boolean showKeyboard)
	{
		if(this.searchEdit != null)
		{
			if(showKeyboard)
			{
				UiUtils.showKeyboard(this, this.searchEdit);
			}
			else
			{
				// Any error on the input layout is cleared when hiding, so it is not shown again
				// next time.
				if(this.inputLayout != null)
				{
					this.inputLayout.setErrorEnabled(false);
				}

				UiUtils.hideKeyboard(this, this.searchEdit);
			}
		}
	}

	protected void openTargetActivity() 
	{
		// se esiste la classe target la apro
		if (this.targetClass != null)
		{
			// forNew sets whatType to 0, which the detail activity reads as create mode.
			Bundle extra = BaseDetailBaseActivity.forNew(this.createTargetExtras());
			UiUtils.openActivityWithExtras(this, this.targetClass, extra, this.finishAfterAction);
		}
	}

	/**
	 * Mostra il messaggio corrispondente all'id ricevuto.
	 * */
	protected void showPositionMessage(long id) 
	{
		// INVALID_POSITION (-1) shows the empty-list message. Any other id shows the empty-filter
		// message.
		if (id == AdapterView.INVALID_POSITION)
		{
			if (this.emptyListMessageId != null)
			{
				UiUtils.showLongToast(this, this.resources.getString(this.emptyListMessageId));
			}
		} 
		else 
		{
			if (this.emptyFilterMessageId != null)
			{
				UiUtils.showLongToast(this, this.resources.getString(this.emptyFilterMessageId));
			}
		}
	}

	protected Bundle createTargetExtras()
	{
		return new Bundle();
	}

	
	/**
	 * Permette di gestire l'inserimento di un elemento, basta che premi il 
	 * tasto definito da imeActionId.
	 * 
	 * @param v sorgente dell'evento.
	 * @param actionId identificativo del tasto premuto.
	 * @param event tipo di evento verificato sulla sorgente.
	 * */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	{
		boolean res = false;

		if(this.searchEdit != null)
		{
			// Only the configured IME action on searchEdit adds an item and consumes the event.
			// Any other action returns false.
			if (this.searchEdit.getId() == v.getId() && actionId == this.imeActionId)
			{
				this.addObject();
				res = true;
			}
		}

		return res;
	}

	/**
	 * Pulisce il campo di inserimento e, se richiesto, nasconde la tastiera.
	 */
	protected void onObjectAdded()
	{	
		if(this.searchEdit != null)
		{
			this.searchEdit.setText("");
			if (this.hideKeyboardOnClear)
			{
				UiUtils.hideKeyboard(this, this.searchEdit);	
			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) 
	{
		// A plain click changes the selection only while an action mode is active. Otherwise it is
		// ignored here.
		if (this.actionMode != null) 
		{
			this.selectedPosition = position;
			this.adapter.toggleSelection(this.selectedPosition);		
			this.actionMode.invalidate();
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> a, View v, int position, long id) 
	{
		boolean res = false;

		// The position is recorded even when the long click is not consumed.
		this.selectedPosition = position;

		// A long click during an active action mode is not consumed.
		if (this.actionMode != null)
		{
			res = false;
		}
		else
		{
			// The pressed item is marked selected before the selection callback is created.
			this.adapter.setSelected(this.selectedPosition, true);
			res = true;

			// start the CAB using the ActionMode.Callback defined //
			actionMode = this.startActionMode(new SelectionActionCallback(this,
					this.cabMenuRes, this.adapter,
					this.selectAllOnStart,
					this.resources.getString(AppResourceIds.cab_title),
					this.resources.getString(AppResourceIds.cab_title_one_element),
					this.resources.getString(AppResourceIds.cab_title_elements),
					this.multiSelectionRemovedItemId));
			actionMode.invalidate();
		}

		return res;
	}

	@Override
	public boolean onItemsAction(ActionMode mode, MenuItem item, List selectedItems) 
	{
		boolean res = false;
		ListItem selectedItem;

		// A null or empty selection returns false without acting.
		if (selectedItems != null && ! selectedItems.isEmpty()) 
		{
			int id = item.getItemId();
			/*
			 * Modifica
			 */
			if (this.editItemId!=null && this.editItemId.equals(id)) 
			{	//se viene selezionata la modifica
				// Edit uses only the first selected item, even when several are selected.
				selectedItem = (ListItem) selectedItems.get(0);	//prendo l'elemento selezionato
				if (this.actionMode != null)
				{
					this.actionMode.finish();
				}
				if (this.editOnSelect) 
				{	// apro l'activity per la modifica
					this.onItemEdit(selectedItem);
				} 
				else 
				{	// gestisco la modifica sul posto
					this.onEditSelected(selectedItem);
				}

				res = true;
			} 
			else if (this.deleteItemId!=null && this.deleteItemId.equals(id))
			{
				// cache selected items //
				this.selectedItems = selectedItems;
				// show confirmation box //
				if (this.selectedItems.size() == 1)
				{
					// One item uses the single-item message and two or more use the plural one. If
					// the matching id is null, no dialog is shown.
					if (this.deleteOneMessageId != null)
					{
						UiUtils.showConfirmDialog(this, this.deleteRequestCode, 
								null, this.resources.getString(this.deleteOneMessageId), null);
					}
				} 
				else 
				{
					if (this.deleteManyMessageId != null)
					{
						UiUtils.showConfirmDialog(this, this.deleteRequestCode, 
								null, this.resources.getString(this.deleteManyMessageId), null);
					}
				}

				// The delete action counts as handled even when no dialog was shown.
				res = true;
			}
		}

		return res;
	}

	/**
	 * Viene eseguito quando l'azione e' finita.
	 * */
	@Override
	public void onActionFinished(ActionMode mode)
	{
		// The selection is cleared and the reference dropped, so the next long click starts a new
		// action mode.
		this.adapter.clearSelection();
		this.actionMode = null;
	}

	protected void onEditSelected(ListItem item) 
	{
		// modifica dell'oggetto sul posto, da ridefinire nelle sottoclassi
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		if (this.actionMode != null)
		{
			this.actionMode.finish(); // release CAB
		}
	}


	/**
	 * Inizializza il target per la modifica dell'oggetto e
	 * viene associato all'item(tramite l'id) e opzionalmente 
	 * ad altri dati.
	 * Chiama {@link BaseDetailBaseActivity#forEdit(Bundle, int)} che
	 * permette di specificare l'item da modificare e
	 * {@link BaseListBaseActivity#createEditExtras()} in modo da
	 * inizializzare altri campi.
	 * 
	 */
	protected void onItemEdit(ListItem item) 
	{
		int id = item.getParameters().getRowId();

		if ((id != AdapterView.INVALID_POSITION) && this.targetClass != null) 
		{
			Bundle extra = BaseDetailBaseActivity.forEdit(this.createEditExtras(), id);
			UiUtils.openActivityWithExtras(this, this.targetClass, extra, this.finishAfterAction);
		}
	}
	
	/** 
	 * Permette di creare extra da associare all'intent,
	 * essenziale quando si passano piu' dati. 
	 *  
	 * 
	 * @return Bundle extra
	 */
	protected Bundle createEditExtras()
	{
		return new Bundle();
	}

	/**
	 * Permette la visualizzazione del messaggio del risultato ricevuto durante lo
	 * spostamento di un item nella lista.
	 * */
	protected void showMoveMessage(int result) 
	{
		// A result of 0 shows the move-up message. Any other value shows the move-down message.
		if (result == 0)
		{	// si muove in alto
			if (this.moveUpMessageId != null)
			{
				UiUtils.showLongToast(this, this.resources.getString(this.moveUpMessageId));
			}
		}
		else
		{	// si muove in basso
			if (this.moveDownMessageId != null)
			{
				UiUtils.showLongToast(this, this.resources.getString(this.moveDownMessageId));
			}
		}
	}

	/**
	 * Cancella gli elementi selezionati dopo la conferma.
	 * */
	@Override
	public void onConfirm(int requestCode)
	{
		if(requestCode == this.deleteRequestCode)
		{
			// The size is read before deleteItems runs, so the result message matches the
			// selection as it was confirmed.
			int deleteItemsSize = this.selectedItems.size();
			int deletedCount = this.deleteItems(this.selectedItems);
			if(this.actionMode != null)
			{
				this.actionMode.finish();
			}
			// A return of -1 skips both the message and the reload. A return of 0 shows the
			// message without reloading. Any other value shows the message and reloads.
			if(deletedCount != -1)
			{
				this.showDeleteResultMessage(deletedCount, deleteItemsSize);
				if(deletedCount != 0)
				{
					this.reload();
				}
			}
		}
	}

	@Override
	public void onCancel(int requestCode)
	{
		if(requestCode == this.deleteRequestCode)
		{
			// The cancel toast appears only for the delete dialog's request code.
			UiUtils.showLongToast(this, this.resources.getString(AppResourceIds.LABEL_CANCELLA_ANNULL));
		}
	}

	/**
	 * Mostra il messaggio che indica il risultato della cancellazione.
	 * 
	 * @param deletedCount risultato della cancellazione.
	 * @param deleteItemsSize item da cancellare in precedenza.
	 */
	protected void showDeleteResultMessage(int deletedCount, int deleteItemsSize)
	{
		// Deleted rows select the "saved" messages as long toasts. A deletedCount of 0 selects the
		// "error" messages as short toasts. A deleteItemsSize of 1 selects the single-item form.
		if (deletedCount != 0) 
		{
			if (deleteItemsSize == 1) 
			{
				if (this.savedOneMessageId != null)
				{
					UiUtils.showLongToast(this, this.resources.getString(this.savedOneMessageId));
				}
			} 
			else 
			{
				if (this.savedManyMessageId != null)
				{
					UiUtils.showLongToast(this, this.resources.getString(this.savedManyMessageId));
				}
			}
		} 
		else 
		{
			if (deleteItemsSize == 1)
			{
				if (this.errorOneMessageId != null)
				{
					UiUtils.showShortToast(this, this.resources.getString(this.errorOneMessageId));
				}
			} 
			else 
			{
				if (this.errorManyMessageId != null)
				{
					UiUtils.showShortToast(this, this.resources.getString(this.errorManyMessageId));
				}
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back first hides a visible inline detail view and its keyboard. The activity is left
		// only when there is no visible detail view.
		if(this.detailView != null && this.detailView.getVisibility() == View.VISIBLE)
		{
			UiUtils.hideKeyboard(this, this.detailView);
			this.detailView.setVisibility(View.GONE);
		}
		else
		{
			super.onBackPressed();
		}
	}
}
