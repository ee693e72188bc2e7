/*
 * Stand-in for the Google Maps add-on (com.google.android.maps), a device library that no registry
 * serves: a plain map with no tiles, enough for the app's overlays, zoom and taps to run.
 */
package com.google.android.maps;

import android.content.Context;

/**
 * Has no location source, so it never gets a fix.
 */
public class MyLocationOverlay extends Overlay {

	private boolean enabled;

	public MyLocationOverlay(Context context, MapView mapView) {
	}

	public boolean enableMyLocation() {
		// Always true here; the add-on needs a location provider.
		enabled = true;
		return enabled;
	}

	public void disableMyLocation() {
		enabled = false;
	}

	public boolean isMyLocationEnabled() {
		return enabled;
	}
}
