/*
 * Exercises the map screen end to end. It is opened with the intent the main screen's route button
 * produces, and the route loading task is run inline. The tests then check the drawn route with
 * its colour and zoom, the point markers and their balloons, the route, map type and help menus,
 * sharing a point to Facebook, and the my-location overlay across pause and resume. Helpers pick
 * the route and marker overlays out of the map's overlay list.
 */
package com.lorvevan.nijmeegse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.lorvevan.nijmeegse.maps.BoundaryZoomSpan;
import com.lorvevan.nijmeegse.maps.LocationItemizedOverlay;
import com.lorvevan.nijmeegse.maps.PolygonOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NijmeegseMapActivityTest {

	/**
	 * Opens the map screen from the main screen's route button; the route loads in the background
	 * task, run here at once on the calling thread.
	 */
	private static ActivityController<NijmeegseMapActivity> openRouteScreen(int day, int distance) throws Exception {
		// Going through the main screen gives the map the same ROUTE, DAY and DISTANCE extras as
		// in the app.
		Intent intent = MainActivityTest.showRoute(MainActivityTest.launch(), day, distance);
		// Set before setup, so a task started while the activity is created runs at once on this
		// thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivityController<NijmeegseMapActivity> screen = Robolectric.buildActivity(NijmeegseMapActivity.class, intent).setup();
		// Idling runs whatever the task posted back to the main thread, so the overlays are in
		// place before the tests read them.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	private static NijmeegseMapActivity openRoute(int day, int distance) throws Exception {
		return openRouteScreen(day, distance).get();
	}

	private static PolygonOverlay route(NijmeegseMapActivity map) {
		for (Overlay overlay : map.mapView.getOverlays()) {
			if (overlay instanceof PolygonOverlay) {
				return (PolygonOverlay) overlay;
			}
		}
		return null;
	}

	private static List<OverlayItem> markers(NijmeegseMapActivity map) {
		List<OverlayItem> items = new ArrayList<OverlayItem>();
		// Takes item 0 of each marker overlay in overlay order, which presumes one marker per
		// overlay.
		for (Overlay overlay : map.mapView.getOverlays()) {
			if (overlay instanceof LocationItemizedOverlay) {
				items.add(((LocationItemizedOverlay) overlay).getItem(0));
			}
		}
		return items;
	}

	private static List<String> titles(NijmeegseMapActivity map) {
		List<String> titles = new ArrayList<String>();
		for (OverlayItem item : markers(map)) {
			titles.add(item.getTitle());
		}
		return titles;
	}

	private static void tap(View view, int x, int y) {
		// A down and an up at the same pixel make a tap on the map.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static LinearLayout tapMarker(NijmeegseMapActivity map, int index) {
		// Taps 2 pixels above the marker's point. Markers are bound centre-bottom, so the point
		// lies on the bounds' bottom edge, which Rect.contains excludes, while y minus 2 falls
		// inside.
		Point at = map.mapView.getProjection().toPixels(markers(map).get(index).getPoint(), null);
		tap(map.mapView, at.x, at.y - 2);
		// The opened balloon is the map's first child view.
		return (LinearLayout) map.mapView.getChildAt(0);
	}

	@Test
	public void showsRouteWithItsPointsZoomedToIt() throws Exception {
		NijmeegseMapActivity map = openRoute(R.id.dag3Button, R.id.afstandmButton);
		assertEquals("Nijmeegse - Dag 3 40 km - Militairen", map.getTitle().toString());
		PolygonOverlay route = route(map);
		assertEquals(Color.GREEN, route.getColor());
		BoundaryZoomSpan span = route.determineBoundary();
		// The Wedren, where the ring starts, is its northernmost and westernmost point.
		assertEquals((int) (51.841026f * 1e6), span.getMaxSpan().getLatitudeE6());
		assertEquals((int) (5.866251f * 1e6), span.getMinSpan().getLongitudeE6());
		// The map is zoomed so its latitude span equals the route's span, and it is centred on the
		// route's midpoint.
		assertEquals(span.getLatitudeSpan(), map.mapView.getLatitudeSpan());
		assertEquals(span.getCenterPoint().getLatitudeE6(), map.mapView.getMapCenter().getLatitudeE6());
		assertEquals(span.getCenterPoint().getLongitudeE6(), map.mapView.getMapCenter().getLongitudeE6());
		// Titles are compared in overlay order, so the order in which markers are added matters.
		assertEquals(Arrays.asList("Rustplaats", "Toiletten", "Water", "EHBO", "Wedren", "Rode Kruis",
				"Make-a-Wish rustpunt"), titles(map));
	}

	@Test
	public void makeAWishPointsOnDayFourOnlyOnThirtyKilometres() throws Exception {
		assertFalse(titles(openRoute(R.id.dag4Button, R.id.afstand50Button)).contains("Make-a-Wish rustpunt"));
		assertTrue(titles(openRoute(R.id.dag4Button, R.id.afstand30Button)).contains("Make-a-Wish rustpunt"));
	}

	@Test
	public void routeMenuZoomsBackToRoute() throws Exception {
		NijmeegseMapActivity map = openRoute(R.id.dag1Button, R.id.afstand40Button);
		GeoPoint center = map.mapView.getMapCenter();
		// Moves the map away so the route menu has something to undo.
		map.mapView.getController().animateTo(new GeoPoint(0, 0));
		shadowOf(map).clickMenuItem(R.id.routemenu);
		assertEquals(center.getLatitudeE6(), map.mapView.getMapCenter().getLatitudeE6());
		assertEquals(center.getLongitudeE6(), map.mapView.getMapCenter().getLongitudeE6());
	}

	private static void chooseMapType(NijmeegseMapActivity map, int button) {
		// In the settings dialog, the neutral button picks satellite and the positive button picks
		// the plain map, as the assertions below show.
		shadowOf(map).clickMenuItem(R.id.settingsmenu);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void settingsMenuAppliesAndKeepsMapType() throws Exception {
		NijmeegseMapActivity map = openRoute(R.id.dag1Button, R.id.afstand30Button);
		chooseMapType(map, DialogInterface.BUTTON_NEUTRAL);
		assertTrue(map.mapView.isSatellite());
		// The choice persists: a new instance with no route extras starts in the chosen map type.
		NijmeegseMapActivity reopened = Robolectric.buildActivity(NijmeegseMapActivity.class).setup().get();
		assertTrue(reopened.mapView.isSatellite());
		chooseMapType(reopened, DialogInterface.BUTTON_POSITIVE);
		assertFalse(reopened.mapView.isSatellite());
		assertFalse(Robolectric.buildActivity(NijmeegseMapActivity.class).setup().get().mapView.isSatellite());
	}

	@Test
	public void helpMenuOpensLegend() throws Exception {
		NijmeegseMapActivity map = openRoute(R.id.dag1Button, R.id.afstand30Button);
		shadowOf(map).clickMenuItem(R.id.helpmenu);
		Intent help = shadowOf(map).getNextStartedActivity();
		HelpActivity screen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
		assertTrue(MainActivityTest.withText(screen, R.string.imaw).isShown());
	}

	@Test
	public void markerTapShowsBalloonAndMapTapHidesIt() throws Exception {
		NijmeegseMapActivity map = openRoute(R.id.dag3Button, R.id.afstandmButton);
		LinearLayout balloon = tapMarker(map, 1);
		// The balloon's first text is the marker title, a newline, then the route name.
		assertEquals("Toiletten\nDag 3 40 km - Militairen", ((TextView) balloon.getChildAt(0)).getText().toString());
		// A tap near the bottom-left corner, away from every marker, closes the balloon and leaves
		// the map with no child views.
		tap(map.mapView, 2, map.mapView.getHeight() - 2);
		assertEquals(0, map.mapView.getChildCount());
	}

	@Test
	public void balloonTapSharesPointWhenSignedInElseWarns() throws Exception {
		NijmeegseMapActivity map = openRoute(R.id.dag3Button, R.id.afstandmButton);
		LinearLayout balloon = tapMarker(map, 1);
		// While signed out, tapping the balloon shows the Facebook warning dialog instead of
		// opening the post screen.
		balloon.performClick();
		assertEquals(map.getString(R.string.facebookwarning),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// With a token stored in the preferences, the same balloon tap opens the post screen.
		map.getSharedPreferences("NIJMEEGSE", 0).edit().putString("fb_access_token", "token-1")
				.putLong("fb_access_expires", 1).commit();
		balloon.performClick();
		Intent post = shadowOf(map).getNextStartedActivity();
		assertEquals(FacebookActivity.class.getName(), post.getComponent().getClassName());
		// The post text puts the lowercased title in a sentence with the route in brackets:
		// "Toiletten" becomes "Ik ben bij de toiletten (...)".
		assertEquals("Ik ben bij de toiletten (Dag 3 40 km - Militairen)", post.getStringExtra("FBPOST"));
		GeoPoint point = markers(map).get(1).getPoint();
		// Coordinates are sent in degrees, the E6 value divided by 1E6, and compared to within
		// 1e-9.
		assertEquals(point.getLatitudeE6() / 1E6, post.getDoubleExtra("FBLAT", 0), 1e-9);
		assertEquals(point.getLongitudeE6() / 1E6, post.getDoubleExtra("FBLNG", 0), 1e-9);
	}

	@Test
	public void myLocationIsOnTheMapAndEnabledWhileShown() throws Exception {
		ActivityController<NijmeegseMapActivity> screen = openRouteScreen(R.id.dag1Button, R.id.afstand30Button);
		NijmeegseMapActivity map = screen.get();
		// The my-location overlay is on the map and follows the lifecycle: it is disabled on pause
		// and enabled again on resume.
		assertTrue(map.mapView.getOverlays().contains(map.myLocationOverlay));
		assertTrue(map.myLocationOverlay.isMyLocationEnabled());
		screen.pause();
		assertFalse(map.myLocationOverlay.isMyLocationEnabled());
		screen.resume();
		assertTrue(map.myLocationOverlay.isMyLocationEnabled());
	}
}
