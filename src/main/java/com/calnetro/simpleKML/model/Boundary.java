/*
 * Holds the LinearRing read from a polygon's boundary element.
 */
package com.calnetro.simpleKML.model;

import org.simpleframework.xml.Element;

public class Boundary {

	@Element(name = "LinearRing")
	private LinearRing linearRing;

	public LinearRing getLinearRing() {
		return linearRing;
	}
}
