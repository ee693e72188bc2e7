/*
 * Stand-in for the Google Maps add-on (com.google.android.maps), a device library that no registry
 * serves: a plain map with no tiles, enough for the app's overlays, zoom and taps to run.
 */
package com.google.android.maps;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		mapView.latitudeSpan = latSpanE6;
		mapView.longitudeSpan = lonSpanE6;
		mapView.invalidate();
	}

	/**
	 * Jumps to the point at once; the add-on animates there.
	 */
	public void animateTo(GeoPoint point) {
		mapView.center = point;
		mapView.invalidate();
	}
}
