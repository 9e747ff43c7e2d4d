/*
 * Base screen for creating or editing one list item. The mode is read from the "whatType" intent
 * extra (0 new, 1 edit). The item comes from the subclass's loadItem using "idObject"; the static
 * forNew and forEdit helpers write both extras. The save menu item and the keyboard action on
 * inputEdit both call the subclass's save. Cancel, Home and Back show a toast and set a RESULT_OK
 * result with an empty intent. If resultClass and finishOnBack are both set, they first open
 * resultClass.
 */
package it.melvevex.asl.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import it.melvevex.asl.AppResourceIds;
import it.melvevex.asl.MenuResources;
import it.melvevex.asl.ViewIds;
import it.melvevex.asl.model.ListItem;
import it.melvevex.asl.helpers.UiUtils;

public abstract class BaseDetailBaseActivity extends BaseShareActivity implements TextView.OnEditorActionListener
{

	protected EditText inputEdit;
	/**
	 * Only takes effect together with a non-null resultClass, in both onBackPressed and
	 * finishIfNeeded.
	 */
	protected boolean finishOnBack = false;
	protected Class<?> resultClass = null;

	protected ListItem currentItem;
	protected int itemId;
	/**
	 * 0 for a new item, 1 for edit; an extras bundle without the key gives 0, so new mode.
	 */
	protected int whatType;

	protected boolean finishAfterSave = true;

	/**
	 * When null, onCreateOptionsMenu inflates nothing.
	 */
	protected Integer menuResId = MenuResources.standard_abm_add_edit_cancel;

	protected Integer saveOkMessageId;
	protected Integer saveErrorMessageId;
	protected Integer cancelOkMessageId;
	protected Integer cancelErrorMessageId;
	
	protected int saveMenuItemId = ViewIds.menu_action_add_edit;
	protected int cancelMenuItemId = ViewIds.menu_action_cancel;
	
	protected Integer imeActionId = EditorInfo.IME_ACTION_DONE;

	protected void readIntentType() 
	{
		Bundle extras = this.getIntent().getExtras();
		if (extras != null)
		{
			this.whatType = extras.getInt("whatType");
		} 
		else
		{
			// With no extras at all the activity finishes and whatType keeps its default of 0.
			this.finish();
		}
	}

	protected void readIntentItem(String title) 
	{
		Bundle extras = this.getIntent().getExtras();

		if (extras != null)
		{
			// getInt yields 0 when the key is absent, as in new mode, so loadItem receives 0; a
			// null item finishes the activity in either mode.
			this.itemId = extras.getInt("idObject");

			this.currentItem = this.loadItem(this.itemId);

			if (this.currentItem != null) 
			{
				// A null, empty or whitespace-only title leaves the current title unchanged.
				if (title != null && title.trim().length() > 0) 
				{
					this.setTitle(title);
				}
			} 
			else 
			{
				this.finish();
			}
		} 
		else 
		{
			this.finish();
		}
	}

	abstract protected ListItem loadItem(int idObject);

	/**
	 * Reads the mode and loads the item from the intent; a subclass sets what loadItem reads first.
	 */
	protected void setupViews()
	{
		this.readIntentType();
		this.readIntentItem(null);
	}

	protected void setSubtitle(String subtitle)
	{
		ActionBar actionBar = this.getActionBar();
		if (actionBar != null)
		{
			actionBar.setSubtitle(subtitle);
		}
	}

	/**
	 * Writes into the caller's bundle and returns that same instance, so BaseListBaseActivity can
	 * chain it onto createTargetExtras.
	 */
	public static Bundle forNew(Bundle args) 
	{
		args.putInt("whatType", 0);

		return args;
	}

	public static Bundle forEdit(Bundle args, int idObject) 
	{
		args.putInt("whatType", 1);

		args.putInt("idObject", idObject);

		return args;
	}

	protected boolean isEditMode() 
	{
		return this.whatType == 1;
	}

	/** Abilita la visualizzazione del menu. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		if (this.menuResId != null)
		{
			this.getMenuInflater().inflate(this.menuResId, menu);
			if(menu != null)
			{
				// Edit mode relabels the save action with the modify label.
				if (this.whatType == 1)
				{
					menu.findItem(this.saveMenuItemId).setTitle(this.getString(AppResourceIds.LABEL_MODIFICA));
				}
			}
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Gestisce la selezione del menu.
	 * Dove:
	 * <ul>
	 * <li><b>saveMenuItemId</b> avvia il salvataggio del contenuto</li>
	 * <li><b>cancelMenuItemId</b> permette di annullare le eventuali modifiche/creazioni e 
	 * 	   quindi torna indietro.</li>
	 * </ul>
	 * */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean res = true;
		int id = item.getItemId();
		if (id == this.saveMenuItemId) 
		{
			this.save();
		}
		else if(id == this.cancelMenuItemId || id == android.R.id.home)
		{
			if (this.whatType == 0)
			{
				UiUtils.showLongToast(this, this.getString(AppResourceIds.LABEL_CREATE_ANNULL));
			}
			else
			{
				UiUtils.showLongToast(this, this.getString(AppResourceIds.LABEL_MODIFICA_ANNULL));
			}

			// Routing cancel through onBackPressed makes it open resultClass when configured and
			// set the cancel result, like a hardware back.
			this.onBackPressed();
		}
		else
		{
			res = super.onOptionsItemSelected(item);
		}

		return res;
	}
	
	/**
	 * Provvede al salvataggio dei dati.
	 */
	abstract protected void save();
	
	/**
	 * Mostra il messaggio corrispondente all'id ricevuto.
	 * 
	 * @param id valore da controllare.
	 * */
	protected void showPositionMessage(long id) 
	{
		// Exactly -1 selects the save-OK message, any other value the error one; a null message id
		// shows nothing.
		if (id == -1)
		{
			if (this.saveOkMessageId != null)
			{
				UiUtils.showLongToast(this, this.getString(this.saveOkMessageId));
			}
		}
		else
		{
			if (this.saveErrorMessageId != null)
			{
				UiUtils.showLongToast(this, this.getString(this.saveErrorMessageId));
			}
		}
	}

	protected void showMessage(int result) 
	{
		// A result of 0 selects the cancel-OK message, anything else the cancel-error one.
		if (result == 0)
		{
			if (this.cancelOkMessageId != null)
			{
				UiUtils.showLongToast(this, this.getString(this.cancelOkMessageId));
			}
		}
		else
		{
			if (this.cancelErrorMessageId != null)
			{
				UiUtils.showLongToast(this, this.getString(this.cancelErrorMessageId));
			}
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	{
		boolean res = false;
		// Only the IME action equal to imeActionId (DONE by default) on inputEdit triggers save;
		// returning false leaves other actions to default handling.
		if (this.inputEdit != null && this.inputEdit.getId() == v.getId() 
				&& actionId == this.imeActionId) {
			this.save();
			res = true;
		}

		return res;
	}

	@Override
	public void onBackPressed() 
	{
		if (this.resultClass != null && this.finishOnBack)
		{
			UiUtils.openActivity(this, this.resultClass, this.finishOnBack);
		}

		// Set before super.onBackPressed finishes the activity, so the caller gets RESULT_OK even
		// on cancel.
		this.setCancelResult();	
		super.onBackPressed();
	}

	protected void setCancelResult() 
	{
		this.setResult(RESULT_OK, new Intent());
	}

	protected abstract ListItem createItem();

	protected void finishIfNeeded() 
	{
		if (this.resultClass != null && this.finishOnBack)
		{
			UiUtils.openActivity(this, this.resultClass, this.finishOnBack);
		}

		// finishAfterSave defaults to true; a subclass clears it to stay on screen after saving.
		if (this.finishAfterSave)
		{
			this.finish();
		}
	}	
}
