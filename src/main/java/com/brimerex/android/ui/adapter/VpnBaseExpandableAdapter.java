/*
 * Base for expandable list adapters that need serverRepository, which the constructor injects from
 * the scope keyed by the application context before it stores the passed context.
 */
package com.brimerex.android.ui.adapter;

import android.content.Context;
import android.widget.BaseExpandableListAdapter;

import com.brimerex.android.repository.ServerRepository;

import javax.inject.Inject;

import toothpick.Toothpick;

/**
 * Base adapter class for expandable list views.
 */
public abstract class VpnBaseExpandableAdapter extends BaseExpandableListAdapter {
	
	protected Context context;
	
	@Inject
	public ServerRepository serverRepository;
	
	public VpnBaseExpandableAdapter(final Context context) {
		Toothpick.inject(this, Toothpick.openScope(context.getApplicationContext()));
		this.context = context;
	}
}
