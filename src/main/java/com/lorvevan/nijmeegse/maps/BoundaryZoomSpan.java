/*
 * Holds two corner points and a center point of a map area, and turns the corners into latitude
 * and longitude extents in microdegrees that the route code passes to the map controller for
 * zooming and centering.
 */
package com.lorvevan.nijmeegse.maps;

import com.google.android.maps.GeoPoint;

public class BoundaryZoomSpan {

	private GeoPoint minSpan = null;
	private GeoPoint maxSpan = null;
	private GeoPoint centerPoint = null;

	public BoundaryZoomSpan(GeoPoint minSpan, GeoPoint maxSpan, GeoPoint centerPoint) {
		this.minSpan = minSpan;
		this.maxSpan = maxSpan;
		this.centerPoint = centerPoint;
	}

	/**
	 * Subtracts minSpan from maxSpan, so a positive span needs maxSpan to be the larger corner;
	 * both corners must be set or this throws a NullPointerException.
	 */
	public int getLatitudeSpan() {
		return (maxSpan.getLatitudeE6() - minSpan.getLatitudeE6());
	}

	public int getLongitudeSpan() {
		return (maxSpan.getLongitudeE6() - minSpan.getLongitudeE6());
	}

	public void setMinSpan(GeoPoint minSpan) {
		this.minSpan = minSpan;
	}

	public GeoPoint getMinSpan() {
		return minSpan;
	}

	public void setMaxSpan(GeoPoint maxSpan) {
		this.maxSpan = maxSpan;
	}

	public GeoPoint getMaxSpan() {
		return maxSpan;
	}

	public void setCenterPoint(GeoPoint centerPoint) {
		this.centerPoint = centerPoint;
	}

	public GeoPoint getCenterPoint() {
		return centerPoint;
	}
}
