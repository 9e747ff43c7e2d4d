/*
 * Runs a list screen whose rows open a detail activity, either on tap or by reopening a saved
 * selection. initButtons must run first: it finds the two circle buttons, creates the
 * CircleButtonPreferences helper that access, getSelectedItem and onClick use, and on HONEYCOMB or
 * later calls openSelectedItem. access stores the chosen row id in the helper, builds an id bundle
 * from the data source and starts detailClass for a result. Tapping either button toggles the
 * helper, and a RESULT_OK return in createMode disables it.
 */
package it.melvevex.asl.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import it.melvevex.asl.model.ListItem;
import it.melvevex.asl.helpers.UiUtils;
import it.melvevex.asl.utilsObjects.animation.CircleButtonAnimated;
import it.melvevex.asl.utilsObjects.preferences.CircleButtonPreferences;

public abstract class BaseCrudActivity extends BaseListActivity implements View.OnClickListener {
	protected CircleButtonAnimated firstButton;
	protected CircleButtonAnimated secondButton;
	protected int firstLabelRes;
	protected int secondLabelRes;
	protected CircleButtonPreferences circleButtonHelper;
	protected Class detailClass;
	protected ListItem selectedItem;
	protected boolean createMode;
	protected boolean autoOpen;
	protected int detailRequestCode;
	public BaseCrudActivity(){
		super();
		createMode=false;
		autoOpen=false;
	}
	/**
	 * Below HONEYCOMB both buttons are hidden, get no listener, and no saved item is reopened.
	 */
	protected void initButtons(int idUnSel, int idSel,int labelUnSelRes, int labelSelRes) {
		firstButton = (CircleButtonAnimated) findViewById(idUnSel);
		secondButton = (CircleButtonAnimated) findViewById(idSel);
		firstLabelRes=labelUnSelRes;
		secondLabelRes=labelSelRes;
		circleButtonHelper = new CircleButtonPreferences(this, firstButton, secondButton);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			firstButton.setOnClickListener(this);
			secondButton.setOnClickListener(this);
			openSelectedItem();
		}
		else{
			firstButton.setVisibility(View.GONE);
			secondButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected ListItem addObject() {
		ListItem objet = super.addObject();
		// The superclass returns null when createNewItem gives nothing or the insert returns -1,
		// so only a stored item with its row id set is opened.
		if (objet != null && autoOpen) {
			access(objet);
		}
		return objet;
	}

	protected void access(ListItem objet){
		if (objet != null && detailClass!=null) {
			// Saving the row id lets getSelectedItem and openSelectedItem find this item again
			// later.
			circleButtonHelper.saveSelectedItemId(objet.getParameters().getRowId());
			Bundle bundle=dataSource.toIdBundle(objet);
			// createMode uses RESULT_FIRST_USER as the request code instead of detailRequestCode;
			// onActivityResult disables the helper on RESULT_OK whatever the request code.
			if(createMode){
				UiUtils.startActivityForResultWithExtras(this, detailClass, bundle, RESULT_FIRST_USER);
			}
			else{
				UiUtils.startActivityForResultWithExtras(this, detailClass, bundle, detailRequestCode);
			}
		}
	}

	protected ListItem getSelectedItem(){
		ListItem selectedItem=null;
		int selectedItemId=circleButtonHelper.getSelectedItemId();
		// -1 means no id is saved; a saved id can still yield null if the data source has no such
		// row.
		if(selectedItemId != -1){
			selectedItem=dataSource.getObject(selectedItemId);
		}
		return selectedItem;
	}

	@SuppressWarnings("rawtypes")
    @Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// While actionMode is set, taps go to the superclass handler instead of opening the detail
		// screen.
		if(actionMode!=null){
			super.onItemClick(parent, view, position, id);
		}
		else{
			selectedItem = (ListItem)items.get(position);
			access(selectedItem);
		}
	}

	protected void openSelectedItem(){
		// Reopens only when applyCircleButtons returns true and the saved id still resolves to an
		// item.
		if(circleButtonHelper.applyCircleButtons()){
			ListItem listItem = getSelectedItem();
			if (listItem != null) {
				access(listItem);
			}
		}
	}
	@Override
	public void onClick(View view) {
		int viewID=view.getId();
		// Both buttons toggle the same helper; the toast shows the other button's label, so
		// tapping the first shows secondLabelRes.
		if (viewID == firstButton.getId()) {
			circleButtonHelper.toggle();
			UiUtils.showLongToast(this, resources.getString(secondLabelRes));
		}
		else if (viewID == secondButton.getId()) {
			circleButtonHelper.toggle();
			UiUtils.showLongToast(this, resources.getString(firstLabelRes));
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			if(createMode){
				circleButtonHelper.disable();
			}
		}
	}



}
