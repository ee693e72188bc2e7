/*
 * Closed ring whose required coordinates text is parsed into Coordinates.
 */
package com.calnetro.simpleKML.model;

import org.simpleframework.xml.Element;

public class LinearRing {

	@Element
	private Coordinates coordinates;

	public Coordinates getCoordinates() {
		return coordinates;
	}
}
