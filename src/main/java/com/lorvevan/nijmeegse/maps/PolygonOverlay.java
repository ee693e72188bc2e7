/*
 * Draws a list of geo points as one open, stroked path in a single colour, and works out the
 * points' bounding box and centre so the map can zoom to them. The projection given at
 * construction is used for every draw, and the same point list feeds both drawing and
 * determineBoundary.
 */
package com.lorvevan.nijmeegse.maps;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

import java.util.List;

/**
 * Draws a route through its points in one colour.
 */
public class PolygonOverlay extends Overlay {

	private Projection projection;
	private List<GeoPoint> points;
	private Paint paint = new Paint();

	/**
	 * The paint is a 4-pixel anti-aliased stroke, so the path is outlined rather than filled.
	 */
	public PolygonOverlay(Projection projection, List<GeoPoint> points, int color) {
		this.projection = projection;
		this.points = points;
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setAntiAlias(true);
	}

	public int getColor() {
		return paint.getColor();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Path path = new Path();
		// The first point starts the path and each later point adds a straight segment to it; an
		// empty list gives an empty path, and nothing is drawn.
		for (int i = 0; i < points.size(); i++) {
			Point p = projection.toPixels(points.get(i), null);
			if (i == 0) {
				path.moveTo(p.x, p.y);
			} else {
				path.lineTo(p.x, p.y);
			}
		}
		canvas.drawPath(path, paint);
	}

	/**
	 * The lowest and highest latitude and longitude of the points, with their midpoint as the
	 * centre.
	 */
	public BoundaryZoomSpan determineBoundary() {
		// The bounds start at the opposite extremes, so the first point sets all four.
		int minLat = Integer.MAX_VALUE, minLng = Integer.MAX_VALUE;
		int maxLat = Integer.MIN_VALUE, maxLng = Integer.MIN_VALUE;
		for (GeoPoint gp : points) {
			minLat = Math.min(minLat, gp.getLatitudeE6());
			minLng = Math.min(minLng, gp.getLongitudeE6());
			maxLat = Math.max(maxLat, gp.getLatitudeE6());
			maxLng = Math.max(maxLng, gp.getLongitudeE6());
		}
		// The centre is the integer mean of each pair: latitudes 51741026 and 51941026 give
		// 51841026. The sums stay within int range, since E6 latitudes are at most 90000000 and E6
		// longitudes at most 180000000 in size.
		return new BoundaryZoomSpan(new GeoPoint(minLat, minLng), new GeoPoint(maxLat, maxLng),
				new GeoPoint((minLat + maxLat) / 2, (minLng + maxLng) / 2));
	}
}
