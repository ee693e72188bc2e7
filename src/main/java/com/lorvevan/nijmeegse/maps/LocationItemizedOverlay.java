/*
 * Keeps the markers in its own list and has the base overlay rebuild its copies after each
 * addition, so drawing and hit testing see every marker. A tap on a balloon is passed on to the
 * listener with the map's context, the map, the tapped item and its index.
 */
package com.lorvevan.nijmeegse.maps;

import android.graphics.drawable.Drawable;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.readystatesoftware.mapviewballoons.BalloonItemizedOverlay;

import java.util.ArrayList;

/**
 * Markers with a balloon each; a tap on a balloon goes to the InfoWindowListener.
 */
public class LocationItemizedOverlay extends BalloonItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> overlays = new ArrayList<OverlayItem>();
	private InfoWindowListener infoWindowListener;
	private MapView mapView;

	public LocationItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		// boundCenterBottom sets the marker's bounds so that the drawable's bottom centre sits on
		// the item's point; the base uses these bounds for both drawing and tap tests.
		super(boundCenterBottom(defaultMarker), mapView);
		this.mapView = mapView;
	}

	public void addOverlay(OverlayItem overlay) {
		overlays.add(overlay);
		// populate asks size and createItem for every index, so it has to run after the add, or
		// the new marker is neither drawn nor tappable.
		populate();
	}

	public void setOnInfoWindowClickListener(InfoWindowListener infoWindowListener) {
		this.infoWindowListener = infoWindowListener;
	}

	@Override
	protected OverlayItem createItem(int i) {
		return overlays.get(i);
	}

	@Override
	public int size() {
		return overlays.size();
	}

	@Override
	protected boolean onBalloonTap(int index, OverlayItem item) {
		if (infoWindowListener != null) {
			infoWindowListener.OnInfoWindowClick(mapView.getContext(), mapView, item, index);
		}
		// Returns true even when no listener is set, so the tap always counts as handled.
		return true;
	}
}
