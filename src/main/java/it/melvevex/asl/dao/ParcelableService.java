/*
 * Facade over an ObjectService that also carries ListItems between screens in Bundles, either
 * whole as a Parcelable or as just the row id. A whole item is stored under a key built from the
 * concrete subclass's simple name, so fromBundle finds only items put there by the same service
 * class.
 */
package it.melvevex.asl.dao;

import android.os.Bundle;
import android.os.Parcelable;

import it.melvevex.asl.model.ListItem;

import java.util.List;

// TODO: rendere questo protected, o far estendere service

public class ParcelableService {
	
	protected ObjectService service;
	
	protected ParcelableService(ObjectService serviceIn)
	{
		service = serviceIn;
	}
	
	// DATABASE ACTIONS
	public long addObject(ListItem item) {
		return service.insertObject(item);
	}

	public ListItem getObject(int id) {
		return service.getObject(id);
	};

	public List getAllObjects()
	{
		return service.getAllObjects();
	}
	
	public int updateObject(ListItem item) {
		return service.updateObject(item);
	}

	public int deleteObjects(List eDtos)
	{
		return service.deleteObjects(eDtos);
	}
	
	protected int deleteObjectsQuick(List eDtos)
	{
		return service.deleteObjectsQuick(eDtos);
	}

	// BUNDLE ACTIONS
	public Bundle toIdBundle(ListItem eDtoIn)
	{
		Bundle bundle = null;
		if(eDtoIn != null)
		{
			bundle = new Bundle();
			// A null item gives a null bundle; getIdFromBundle reads this key back and returns 0
			// when it is absent.
			bundle.putInt("objectID", eDtoIn.getParameters().getRowId());
		}
		return bundle;
	}
	
	public int getIdFromBundle(Bundle bundleIn)
	{
		return bundleIn.getInt("objectID");
	}

	public Bundle toBundle(ListItem eDtoIn)
	{
		Bundle bundle = new Bundle();
		// The cast requires the item's runtime class to implement Parcelable; otherwise it throws
		// ClassCastException.
		bundle.putParcelable("eDto_" + getClass().getSimpleName(), (Parcelable) eDtoIn);
		return bundle;
	}
	
	public Bundle putInBundle(Bundle bundleIn, ListItem eDtoIn)
	{
		bundleIn.putParcelable("eDto_" + getClass().getSimpleName(), (Parcelable) eDtoIn);
		return bundleIn;
	}

	public ListItem fromBundle(Bundle bundleIn)
	{
		return (ListItem)bundleIn.getParcelable("eDto_" + getClass().getSimpleName());
	}
}
