/*
 * Common base of KML features, carrying the optional name element.
 */
package com.calnetro.simpleKML.model;

import org.simpleframework.xml.Element;

public abstract class Feature {

	@Element(required = false)
	private String name;

	public String getName() {
		return name;
	}
}
