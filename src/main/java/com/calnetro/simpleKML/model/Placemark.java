/*
 * Single feature on the map, with a name and a list of geometries; Point and Polygon children are
 * read inline into that one list in file order.
 */
package com.calnetro.simpleKML.model;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;

import java.util.List;

public class Placemark extends Feature {

	@ElementListUnion({
		@ElementList(entry = "Point", type = Point.class, inline = true, required = false),
		@ElementList(entry = "Polygon", type = Polygon.class, inline = true, required = false)
	})
	private List<Geometry> geometryList;

	public List<Geometry> getGeometryList() {
		return geometryList;
	}
}
