/*
 * Geometry with one position: the Serializer's transform turns the text of the coordinates element
 * into a single Coordinate.
 */
package com.calnetro.simpleKML.model;

import org.simpleframework.xml.Element;

public class Point extends Geometry {

	@Element
	private Coordinate coordinates;

	public Point() {
	}

	public Coordinate getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(Coordinate coordinates) {
		this.coordinates = coordinates;
	}
}
