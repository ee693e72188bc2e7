/*
 * Root of a parsed file, and what Serializer.read returns: the kml element holds one required top
 * feature, read as a Document, Folder or Placemark.
 */
package com.calnetro.simpleKML.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Root;

@Root(name = "kml")
public class Kml {

	@ElementUnion({
		@Element(name = "Document", type = Document.class),
		@Element(name = "Folder", type = Folder.class),
		@Element(name = "Placemark", type = Placemark.class)
	})
	private Feature feature;

	public Feature getFeature() {
		return feature;
	}
}
