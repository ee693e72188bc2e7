/*
 * Holds one longitude, latitude and optional altitude as Float objects. It is built either from
 * three values or by parsing one comma-separated text tuple, and toString writes the values back
 * in that same order.
 */
package com.calnetro.simpleKML.model;

/**
 * Coordinates expressed as decimal degrees only.
 * format of the coordinates is longitude, latitude, altitude
 *
 */
public class Coordinate {

	private Float longitude;
	private Float latitude;
	private Float altitude;

	public Coordinate(Float longitude, Float latitude, Float altitude) {
		super();
		this.longitude = longitude;
		this.latitude = latitude;
		this.altitude = altitude;
	}

	public Coordinate(String coordinate) {
		// Splits on commas not preceded by a backslash. For example, "5.9,51.8" yields two parts,
		// so altitude stays null, while a single part such as "5.9" throws
		// ArrayIndexOutOfBoundsException on coordinates[1].
		String[] coordinates = coordinate.split("(?<!\\\\),");
		this.longitude = Float.parseFloat(coordinates[0]);
		this.latitude = Float.parseFloat(coordinates[1]);
		this.altitude = coordinates.length > 2 ? Float.parseFloat(coordinates[2]) : null;
	}

	public Float getLongitude() {
		return longitude;
	}

	public void setLongitude(Float longitude) {
		this.longitude = longitude;
	}

	public Float getLatitude() {
		return latitude;
	}

	public void setLatitude(Float latitude) {
		this.latitude = latitude;
	}

	public Float getAltitude() {
		return altitude;
	}

	public void setAltitude(Float altitude) {
		this.altitude = altitude;
	}

	public String toString() {
		String result = "";
		result += longitude + "," + latitude;
		result += altitude == null ? "" : "," + altitude;
		// The trailing space lets several tuples be concatenated into one space-separated list.
		result += " ";
		return result;
	}
}
