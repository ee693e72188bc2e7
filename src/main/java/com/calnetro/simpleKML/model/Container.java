/*
 * Base for features holding a mixed list of children: Placemark and Folder elements are read
 * inline, without a wrapper element, into one list kept in file order.
 */
package com.calnetro.simpleKML.model;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;

import java.util.List;

/**
 * A feature holding other features, in file order.
 */
public abstract class Container extends Feature {

	@ElementListUnion({
		@ElementList(entry = "Placemark", type = Placemark.class, inline = true, required = false),
		@ElementList(entry = "Folder", type = Folder.class, inline = true, required = false)
	})
	private List<Feature> featureList;

	public List<Feature> getFeatureList() {
		return featureList;
	}
}
