/*
 * Reads KML files from the app's assets and turns their contents into map overlays. Placemark
 * points become tappable markers whose icon is chosen from the placemark name, and polygons become
 * colored route overlays that the map then zooms to. After the main file, two fixed markers are
 * added and, for some days, the markers of an extra KML file. All overlay changes are posted to
 * the UI thread with runOnUiThread, so parsing itself may run on a background thread. The activity
 * passed in must implement InfoWindowListener because each marker overlay casts it to one.
 */
package com.lorvevan.nijmeegse.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.calnetro.simpleKML.Serializer;
import com.calnetro.simpleKML.model.Coordinate;
import com.calnetro.simpleKML.model.Document;
import com.calnetro.simpleKML.model.Feature;
import com.calnetro.simpleKML.model.Folder;
import com.calnetro.simpleKML.model.Geometry;
import com.calnetro.simpleKML.model.Kml;
import com.calnetro.simpleKML.model.Placemark;
import com.calnetro.simpleKML.model.Point;
import com.calnetro.simpleKML.model.Polygon;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.lorvevan.nijmeegse.R;
import com.lorvevan.nijmeegse.maps.BoundaryZoomSpan;
import com.lorvevan.nijmeegse.maps.InfoWindowListener;
import com.lorvevan.nijmeegse.maps.LocationItemizedOverlay;
import com.lorvevan.nijmeegse.maps.PolygonOverlay;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class KmlParser {
	
	/**
	 * A single shared serializer used by every parseKml call.
	 */
	static Serializer kmlSerializer = new Serializer();
	
	/**
	 * Rejects a null activity or an empty file name with NullPointerException before opening the
	 * asset. The stream is closed by try-with-resources, and any read or parse failure is printed
	 * and then rethrown to the caller.
	 */
	public static Kml parseKml(Activity activity, String filename) throws Exception {
		
		if (activity == null)
			throw new NullPointerException("Activity is NULL");
		
		if ( (filename == null) || (filename.equals("")) )
			throw new NullPointerException("Filename is NULL or Empty");
			
		try (InputStream is = activity.getResources().getAssets().open(filename)) {
			return KmlParser.kmlSerializer.read(is);
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}
	
	/**
	 * Expects the root feature to be a Document, whose top-level Folders hold either subfolders of
	 * point placemarks, which become markers, or direct placemarks with polygons, which become
	 * routes. Other feature and geometry types are skipped, and a null kml or mapView adds
	 * nothing.
	 */
	public static void parseKml(final Activity activity, final MapView mapView, Kml kml, int color, String subtitle, String day, String distance) {
				
		if ( (kml == null) || (mapView == null) )
			return;
	
		final Document doc = (Document) kml.getFeature();
		if (doc != null) {

			List<Feature> features = doc.getFeatureList();
			if (features != null) {

				for (Feature feature : features) {

					if ( (feature != null) && (feature instanceof Folder) ) {

						List<Feature> subFeatures = ((Folder) feature).getFeatureList();
						
						for (Feature subFeature : subFeatures) {
							
							if (subFeature instanceof Folder) {								
								
								final List<Feature> subFeaturePlacemarks = ((Folder) subFeature).getFeatureList();								
								for (final Feature locationFeature : subFeaturePlacemarks) {
									
									if (locationFeature instanceof Placemark) {
										
										final Placemark placemark = ((Placemark) locationFeature);
										if (placemark != null) {
											
											List<Geometry> geometryList = placemark.getGeometryList();
											for (Geometry geom : geometryList) {
												if (geom instanceof Point) {
													addLocationOverlay(activity, mapView, placemark.getName(), subtitle, geom);
												}
											}
										}
									}
								}								
							}
							else if (subFeature instanceof Placemark) {

								final Placemark placemark = ((Placemark) subFeature);
								if (placemark != null) {
									
									List<Geometry> geometryList = placemark.getGeometryList();
									for (Geometry geom : geometryList) {
										if (geom instanceof Polygon) {
											addRoute(activity, mapView, geom, color);
										}									
									}
								}
							}			
						}
					}			
				}
			}
			
			// Runs whenever the Document exists, even if it had no feature list, so the fixed
			// markers and extra markers appear without any route.
			addWedrenOnMap(activity, mapView, subtitle);
			parseKmlMAW(activity, mapView, subtitle, day, distance);
		}
	}
	
	/**
	 * Picks the extra file from the day label, then adds a marker for each Point of each top-level
	 * Placemark; folders are not searched here. Any load failure is swallowed, so the map simply
	 * lacks these markers.
	 */
	public static void parseKmlMAW(Activity activity, MapView mapView, String subtitle, String day, String distance) {
		
		Kml kml = null;
		
		/* Make-a-WishRoute */
		try {
			
			// day must not be null. Example: day "Dag 4" with distance "40 km - Civiel" falls to
			// the else branch and returns without loading anything, because only the 30 km Civiel
			// route has a day-4 file.
			if (day.equals("Dag 1")) {
				kml = KmlParser.parseKml(activity, "MAW Dag 1.kml");
			}
			else if (day.equals("Dag 2")) {
				kml = KmlParser.parseKml(activity, "MAW Dag 2.kml");
			}
			else if (day.equals("Dag 3")) {
				kml = KmlParser.parseKml(activity, "MAW Dag 3.kml");
			}
			else if ( day.equals("Dag 4") && (distance.equals("30 km - Civiel")) ) {
				kml = KmlParser.parseKml(activity, "MAW Dag 4 30km.kml");
			}
			else {
				return;
			}
			
			if ( (kml == null) || (mapView == null) )
				return;
		
		} catch (Exception e) {
			return;
		}
		
		final Document doc = (Document) kml.getFeature();
		if (doc != null) {

			List<Feature> features = doc.getFeatureList();
			if (features != null) {
				
				for (Feature feature : features) {
					
					if (feature instanceof Placemark) {
	
						final Placemark placemark = ((Placemark) feature);
						if (placemark != null) {
	
							List<Geometry> geometryList = placemark.getGeometryList();
							for (Geometry geom : geometryList) {
								if (geom instanceof Point) {
									addLocationOverlay(activity, mapView, placemark.getName(), subtitle, geom);
								}
							}
						}
					}
				}
			}
		}
	}
		
	/**
	 * Matches the suffix case-insensitively but the numeric prefix on the raw string. Example: "30
	 * km - Civiel" ends with "civiel" and starts with "30", giving BLUE; any text ending in
	 * "militairen" gives GREEN; null, empty or unmatched text gives WHITE.
	 */
	public static int getColor(String distance) {
		
		int color = Color.WHITE;
		
		if ( (distance == null) || (distance.equals("")) )
			return color;
		
		if (distance.toLowerCase().endsWith("civiel")) {
			if (distance.startsWith("30"))
				color = Color.BLUE;
			else if (distance.startsWith("40"))
				color = Color.BLACK;
			else if (distance.startsWith("50"))
				color = Color.RED;
		}
		else if (distance.toLowerCase().endsWith("militairen"))
			color = Color.GREEN;
			
		return color;
	}
	
	/**
	 * Compares the whole lowercased title, so "Rode Kruis" and "EHBO" both map to the first-aid
	 * icon, while a title with extra words such as "Rustplaats 2" falls back to the default icon.
	 */
	public static int getDrawable(String title) {
		
		int drawable = R.drawable.icon;
		
		if ( (title == null) || (title.equals("")) )
			return drawable;
		
		if (title.toLowerCase().equals("rustplaats")) {							
			drawable = R.drawable.regroup;
		}
		else if (title.toLowerCase().equals("toiletten"))
			drawable = R.drawable.toilets;
		else if (title.toLowerCase().equals("water"))
			drawable = R.drawable.drinkingwater;
		else if (title.toLowerCase().equals("wedren"))
			drawable = R.drawable.finish;
		else if ( (title.toLowerCase().equals("rode kruis")) || (title.toLowerCase().equals("ehbo")) ) {
			drawable = R.drawable.firstaid;
		}
		else if (title.toLowerCase().equals("make-a-wish rustpunt"))
			drawable = R.drawable.maw;
			
		return drawable;
	}
	
	/**
	 * Each marker gets its own LocationItemizedOverlay holding one item, built and added on the UI
	 * thread. geom must be a Point, or the cast inside the runnable fails.
	 */
	public static void addLocationOverlay(final Activity activity, final MapView mapView, final String title, final String subtitle, final Geometry geom) {
		
		activity.runOnUiThread(new Runnable() {
	         public void run() {
	        	 
	        	 	final Point p = ((Point) geom);
	        	 
					Drawable defaultMarker = activity.getResources().getDrawable(KmlParser.getDrawable(title)); // default marker		
					
					// Converts decimal degrees to the integer microdegrees GeoPoint uses; the
					// value passes through float and intValue truncates toward zero, so 51.841026
					// gives about 51841026 within float precision.
					Double latitude = p.getCoordinates().getLatitude().floatValue() * 1e6;
					Double longitude = p.getCoordinates().getLongitude().floatValue() * 1e6;
					final GeoPoint point = new GeoPoint(latitude.intValue(), longitude.intValue());
					final OverlayItem overlayItem = new OverlayItem(point, title, subtitle);
					
					LocationItemizedOverlay op = new LocationItemizedOverlay(defaultMarker, mapView);						
					op.setShowClose(false);
					op.setShowDisclosure(true);
					op.setOnInfoWindowClickListener((InfoWindowListener)activity);
					op.addOverlay(overlayItem);
						
					mapView.getOverlays().add(op);	        	 
	         }
		});
	}
	
	/**
	 * Adds two fixed markers whose titles map through getDrawable to the finish and first-aid
	 * icons.
	 */
	public static void addWedrenOnMap(Activity activity, MapView mapView, String subtitle) {
				
		String title = "Wedren";		
		Point p = new Point();
		p.setCoordinates(new Coordinate(5.866251f,51.841026f,0.0f));
		addLocationOverlay(activity, mapView, title, subtitle, p);
		
		title = "Rode Kruis";		
		Point pEhbo = new Point();
		pEhbo.setCoordinates(new Coordinate(5.8673058f, 51.83969f,0.0f));
		addLocationOverlay(activity, mapView, title, subtitle, pEhbo);
	}
	
	/**
	 * Builds a colored PolygonOverlay from the polygon's outer ring, then zooms and centers the
	 * map on that polygon's boundary. Since every route call zooms again, the last polygon
	 * processed decides the final view.
	 */
	public static void addRoute(final Activity activity, final MapView mapView, final Geometry geom, final int color) {
		
		activity.runOnUiThread(new Runnable() {
	         public void run() {
	        	 
				final Polygon p = ((Polygon) geom);

		    	// Convert the polygon coordinates to GeoPoints
		    	List<GeoPoint> geoPoints = new ArrayList<GeoPoint>();
		    	// Only the outer boundary is drawn; any inner boundaries of the polygon are not
		    	// read.
		    	List<Coordinate> coords = p.getOuterBoundaryIs().getLinearRing().getCoordinates().getList();
		    	GeoPoint gp;
		     
		    	Coordinate c;
		    	Double lat;
		    	Double lng;
		    	
		    	
		    	for (int i = 0; i < coords.size(); i++) {
		 
		    		c = coords.get(i);
		 
		    		lat = c.getLatitude().floatValue() * 1e6;
		    		lng = c.getLongitude().floatValue() * 1e6;
		    		gp = new GeoPoint(lat.intValue(), lng.intValue());
		    		geoPoints.add(gp);
		    	}
		     
		    	PolygonOverlay po = new PolygonOverlay(mapView.getProjection(), geoPoints, color);
		    	mapView.getOverlays().add(po);
		            	        	        
		    	// Zoom in to the parsed polygon
		    	BoundaryZoomSpan bdz = po.determineBoundary();
		    	// zoomToSpan takes the latitude and longitude extents in microdegrees, and
		    	// animateTo then moves the view to the stored center.
		    	mapView.getController().zoomToSpan(bdz.getLatitudeSpan(), bdz.getLongitudeSpan());
		    	mapView.getController().animateTo(bdz.getCenterPoint());
	         }
		});
	}
}
