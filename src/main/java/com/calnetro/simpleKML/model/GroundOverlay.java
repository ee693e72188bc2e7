/*
 * Extends Overlay with the altitude, altitude mode and image bounds of a ground overlay. The
 * Simple XML framework maps each field to a child element, and because every element is optional,
 * an absent one leaves its field null.
 */
package com.calnetro.simpleKML.model;

import org.simpleframework.xml.Element;

public class GroundOverlay extends Overlay {

	@Element(required = false)
	private Float altitude;
	@Element(required = false)
	private String altitudeMode;
	/**
	 * Box and quad bounds are both optional, and nothing here stops both or neither from being
	 * set.
	 */
	@Element(name = "LatLonBox", required = false)
	private LatLonBox latLonBox;
	@Element(name = "LatLonQuad", required = false)
	private LatLonQuad latLonQuad;

	public Float getAltitude() {
		return altitude;
	}

	public void setAltitude(Float altitude) {
		this.altitude = altitude;
	}

	public String getAltitudeMode() {
		return altitudeMode;
	}

	public void setAltitudeMode(String altitudeMode) {
		this.altitudeMode = altitudeMode;
	}

	public LatLonBox getLatLonBox() {
		return latLonBox;
	}

	public void setLatLonBox(LatLonBox latLonBox) {
		this.latLonBox = latLonBox;
	}

	public LatLonQuad getLatLonQuad() {
		return latLonQuad;
	}

	public void setLatLonQuad(LatLonQuad latLonQuad) {
		this.latLonQuad = latLonQuad;
	}
}
