/*
 * Shape whose outline is the ring in its required outerBoundaryIs element.
 */
package com.calnetro.simpleKML.model;

import org.simpleframework.xml.Element;

public class Polygon extends Geometry {

	@Element
	private Boundary outerBoundaryIs;

	public Boundary getOuterBoundaryIs() {
		return outerBoundaryIs;
	}
}
