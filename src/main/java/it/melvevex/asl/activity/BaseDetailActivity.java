package it.melvevex.asl.activity;

import android.content.Intent;

import it.melvevex.asl.model.ListItem;
import it.melvevex.asl.dao.ParcelableService;

public abstract class BaseDetailActivity extends BaseDetailBaseActivity {
	protected ParcelableService dataSource;
	protected boolean requireSelection;
	public BaseDetailActivity(){
		super();
		requireSelection=false;
	}
	@Override
	protected void save() {
		ListItem builtItem = createItem();
		// With requireSelection false, saving goes ahead even when createItem returns null, and the
		// data source reports the null item as not saved. Mode 0 inserts; any other mode updates the
		// row itemId. With requireSelection true, a null item leaves currentItem as it was, for the
		// next try.
		if (!requireSelection || builtItem != null) {
			currentItem = builtItem;
			// se sono in inserimento
			if (whatType == 0) {
				long idCreato = addObject();
				showAddResult(idCreato);
				if (idCreato != -1) finishIfNeeded();
			} else {// sono in modifica
				if (currentItem != null) currentItem.getParameters().setRowId(itemId);
				int numItem = updateObject();
				showEditResult(numItem);
				if (numItem != 0) {
					finishIfNeeded();
				}
			}
		}
	}
	@Override
	protected ListItem loadItem(int id) {
		ListItem objectItem = dataSource.getObject(id);
		// An id not found in the data source falls back to the item carried in the intent extras.
		if(objectItem==null){
			Intent intent=getIntent();
			objectItem = dataSource.fromBundle(intent.getExtras());
		}
		return objectItem;
	}
	protected long addObject(){
		return dataSource.addObject(currentItem);
	}
	/**
	 * Stores currentItem through the data source and returns its updated-row count.
	 */
	protected int updateObject(){
		return dataSource.updateObject(currentItem);
	}

}
