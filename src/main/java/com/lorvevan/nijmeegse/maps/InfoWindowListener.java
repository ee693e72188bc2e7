package com.lorvevan.nijmeegse.maps;

import android.content.Context;
import android.view.View;

import com.google.android.maps.OverlayItem;

/**
 * When an InfoWindow is clicked, <code>OnInfoWindowClick</code> is triggered <br>
 * for the <code>LocationItemizedOverlay</code> item which was pushed to display the InfoWindow
 * 
 */

public interface InfoWindowListener {
	/** 
	 * @param context	context
	 * @param view 		view
	 * @param item		overlay item
	 * @param position	position
	 */
	
	public void OnInfoWindowClick(Context context, View view, OverlayItem item, int position);
}
