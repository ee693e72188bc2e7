package com.calnetro.simpleKML;

import com.calnetro.simpleKML.model.Coordinate;
import com.calnetro.simpleKML.model.Coordinates;
import com.calnetro.simpleKML.model.Kml;

import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.transform.RegistryMatcher;
import org.simpleframework.xml.transform.Transform;

import java.io.InputStream;

/**
 * Reads KML documents into the model. Coordinate and Coordinates are read from their element
 * text; elements the model does not map are skipped.
 */
public class Serializer {

	private final Persister persister;

	public Serializer() {
		RegistryMatcher matcher = new RegistryMatcher();
		// Coordinates are kept as element text, so each type gets a Transform that builds it from
		// the text and prints it back.
		matcher.bind(Coordinate.class, new Transform<Coordinate>() {
			public Coordinate read(String value) {
				return new Coordinate(value);
			}

			public String write(Coordinate value) {
				return value.toString();
			}
		});
		matcher.bind(Coordinates.class, new Transform<Coordinates>() {
			public Coordinates read(String value) {
				return new Coordinates(value);
			}

			public String write(Coordinates value) {
				return value.toString();
			}
		});
		persister = new Persister(matcher);
	}

	public Kml read(InputStream input) throws Exception {
		// Non-strict read: elements and attributes the model does not map are skipped instead of
		// failing, so full KML files load.
		return persister.read(Kml.class, input, false);
	}
}
