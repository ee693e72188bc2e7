/*
 * Stand-in for the Google Maps add-on (com.google.android.maps), a device library that no registry
 * serves: a plain map with no tiles, enough for the app's overlays, zoom and taps to run.
 */
package com.google.android.maps;

import android.graphics.Point;

/**
 * Maps the map's current centre and span linearly onto the view.
 */
public class Projection {

	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	public Point toPixels(GeoPoint in, Point out) {
		if (out == null) {
			out = new Point();
		}
		GeoPoint c = mapView.getMapCenter();
		out.x = (int) (mapView.getWidth() / 2.0
				+ (double) (in.getLongitudeE6() - c.getLongitudeE6()) * mapView.getWidth() / mapView.getLongitudeSpan());
		// Straight scaling in latitude, where the add-on uses a Mercator projection.
		out.y = (int) (mapView.getHeight() / 2.0
				- (double) (in.getLatitudeE6() - c.getLatitudeE6()) * mapView.getHeight() / mapView.getLatitudeSpan());
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		GeoPoint c = mapView.getMapCenter();
		double lat = c.getLatitudeE6() - (y - mapView.getHeight() / 2.0) * mapView.getLatitudeSpan() / mapView.getHeight();
		double lon = c.getLongitudeE6() + (x - mapView.getWidth() / 2.0) * mapView.getLongitudeSpan() / mapView.getWidth();
		return new GeoPoint((int) Math.round(lat), (int) Math.round(lon));
	}
}
