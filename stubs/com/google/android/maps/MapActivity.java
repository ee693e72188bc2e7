/*
 * Stand-in for the Google Maps add-on (com.google.android.maps), a device library that no registry
 * serves: a plain map with no tiles, enough for the app's overlays, zoom and taps to run.
 */
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
