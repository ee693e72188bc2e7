/*
 * Checks KML reading and the route naming rules. A bundled route file is parsed into document,
 * folders, placemarks and geometries in file order. Coordinate text is parsed and printed through
 * Coordinate and Coordinates. KmlParser turns route names into colours and point names into marker
 * icons.
 */
package com.calnetro.simpleKML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;

import com.calnetro.simpleKML.model.Coordinate;
import com.calnetro.simpleKML.model.Coordinates;
import com.calnetro.simpleKML.model.Document;
import com.calnetro.simpleKML.model.Folder;
import com.calnetro.simpleKML.model.Placemark;
import com.calnetro.simpleKML.model.Point;
import com.calnetro.simpleKML.model.Polygon;
import com.lorvevan.nijmeegse.R;
import com.lorvevan.nijmeegse.utils.KmlParser;

import org.junit.Test;

import java.io.FileInputStream;
import java.util.List;

public class SerializerTest {

	@Test
	public void readsRouteDocumentInFileOrder() throws Exception {
		// The path is relative to the working directory, so the test has to run from the module
		// root, where src/main/assets is found.
		Document doc = (Document) new Serializer().read(new FileInputStream("src/main/assets/Dag 2 50 km - Civiel.kml")).getFeature();
		assertEquals("Dag 2 50 km - Civiel", doc.getName());
		// The document's first child is a folder: its first entry is the route placemark and its
		// second is the folder of points.
		List<?> route = ((Folder) doc.getFeatureList().get(0)).getFeatureList();
		Polygon polygon = (Polygon) ((Placemark) route.get(0)).getGeometryList().get(0);
		// Both sides are compared through toString, so the separately parsed lists match by their
		// printed tuples; the ring ends on its starting point.
		assertEquals(new Coordinates("5.866251,51.841026,0 5.626251,51.741026,0 5.466251,51.841026,0 5.626251,51.941026,0 5.866251,51.841026,0").toString(),
				polygon.getOuterBoundaryIs().getLinearRing().getCoordinates().toString());
		List<?> points = ((Folder) route.get(1)).getFeatureList();
		assertEquals(4, points.size());
		Placemark water = (Placemark) points.get(2);
		assertEquals("Water", water.getName());
		assertEquals(new Coordinate("5.546251,51.891026,0").toString(), ((Point) water.getGeometryList().get(0)).getCoordinates().toString());
	}

	@Test
	public void coordinatesParseAndPrintTuples() {
		// A tuple with only longitude and latitude leaves the altitude null.
		Coordinate flat = new Coordinate("5.1,52.3");
		assertNull(flat.getAltitude());
		// Without an altitude only two values are printed, and each tuple ends with a space.
		assertEquals("5.1,52.3 ", flat.toString());
		// Whole numbers are printed as doubles, and the third value appears only for the tuple
		// that had one.
		assertEquals("5.0,52.0 6.0,53.0,10.0 ", new Coordinates("5,52 6,53,10").toString());
		// Newlines and indentation around the tuples act as separators, giving two entries.
		assertEquals(2, new Coordinates("\n 5,52\n 6,53\n").getList().size());
	}

	@Test
	public void routeColourAndMarkerIconFollowTheirNames() {
		// The colour is chosen by distance and group in the route name, and null falls back to
		// white.
		assertEquals(Color.BLUE, KmlParser.getColor("30 km - Civiel"));
		assertEquals(Color.BLACK, KmlParser.getColor("40 km - Civiel"));
		assertEquals(Color.RED, KmlParser.getColor("50 km - Civiel"));
		assertEquals(Color.GREEN, KmlParser.getColor("40 km - Militairen"));
		assertEquals(Color.WHITE, KmlParser.getColor(null));
		// Icons are chosen by point name: EHBO and Rode Kruis share one, and an unknown name gets
		// the app icon.
		assertEquals(R.drawable.regroup, KmlParser.getDrawable("Rustplaats"));
		assertEquals(R.drawable.firstaid, KmlParser.getDrawable("EHBO"));
		assertEquals(R.drawable.firstaid, KmlParser.getDrawable("Rode Kruis"));
		assertEquals(R.drawable.maw, KmlParser.getDrawable("Make-a-Wish rustpunt"));
		assertEquals(R.drawable.icon, KmlParser.getDrawable("onbekend"));
	}
}
