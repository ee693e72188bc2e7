/*
 * Shows one walking route on a Google map. onCreate reads the route, day and distance extras,
 * starts a background task that loads the route's .kml file through KmlParser and hands the result
 * to KmlParser with the map view, and then restores the saved map type. A MyLocationOverlay shows
 * the user's position; it is enabled in onResume and disabled in onPause. Tapping an info window
 * either opens FacebookActivity with a message and the item's coordinates or warns that Facebook
 * is not connected. The options menu zooms to the route polygon, switches between map and
 * satellite view, or opens help.
 */
package com.lorvevan.nijmeegse;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.calnetro.simpleKML.model.Kml;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.readystatesoftware.maps.OnSingleTapListener;
import com.readystatesoftware.maps.TapControlledMapView;
import com.lorvevan.nijmeegse.maps.BoundaryZoomSpan;
import com.lorvevan.nijmeegse.maps.InfoWindowListener;
import com.lorvevan.nijmeegse.maps.LocationItemizedOverlay;
import com.lorvevan.nijmeegse.maps.PolygonOverlay;
import com.lorvevan.nijmeegse.utils.KmlParser;
import com.lorvevan.nijmeegse.utils.SocialManager;

public class NijmeegseMapActivity extends MapActivity 
	implements InfoWindowListener {
	
	TapControlledMapView mapView;
	ProgressDialog progressDialog;
	ParseKmlTask parsingTask;
	
	MyLocationOverlay myLocationOverlay;
	
	String day = null;
	String route = null;
	String distance = null;
	
	@Override
	protected boolean isRouteDisplayed() {
	    // MapActivity requires this answer; false reports that no route directions are on screen.
	    return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nijmeegsemap);
		
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest());
		
		// Must run first, because it assigns mapView, which both the parse task and the satellite
		// setting below use.
		enableOwnUser();
		
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			route = extras.getString("ROUTE");
			day = extras.getString("DAY");
			distance = extras.getString("DISTANCE");
			
			setTitle(getResources().getString(R.string.app_name) + 
					" - " + route);
			
			// Without extras, nothing is loaded and the map shows only the user's location.
			parseKml(route, day, distance);
		}
		
        // onMapSettings writes this flag, and false, the street map, is the default.
        SharedPreferences sp = 
         	      getSharedPreferences("NIJMEEGSE", Activity.MODE_PRIVATE);
        boolean satelite = sp.getBoolean("SATELITE", false);
        mapView.setSatellite(satelite);
	}
	
	@Override
	protected void onResume() {
		 super.onResume();
	     myLocationOverlay.enableMyLocation();
	}

	@Override
	protected void onDestroy() {
		// Cancels an unfinished parse, so onPostExecute does not run on the destroyed activity;
		// onCancelled then dismisses the progress dialog instead.
		stopParsing();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Location updates stop while the map is not shown; onResume starts them again.
		myLocationOverlay.disableMyLocation();
	}
	
	/**
	 * Looks up mapView, adds the location overlay, and installs a tap handler that hides the
	 * balloons of every LocationItemizedOverlay on the map.
	 */
	private void enableOwnUser() {
		mapView = (TapControlledMapView) findViewById(R.id.nijmeegsemapview);
		
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		mapView.getOverlays().add(myLocationOverlay);
		
		mapView.setOnSingleTapListener(new OnSingleTapListener() {
			@Override
			public boolean onSingleTap(MotionEvent e) {
				for(Overlay overlay : mapView.getOverlays()) {
					if(overlay instanceof LocationItemizedOverlay) {
						LocationItemizedOverlay op = (LocationItemizedOverlay) overlay;
						op.hideAllBalloons();
					}
				}
				return false;
			}
		});
	}
	
	
	private void parseKml(String route, String day, String distance) {
		// A call made while a parse is pending or running is ignored.
		if(parsingTask == null || parsingTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
			parsingTask = new ParseKmlTask();
			parsingTask.execute(route, day, distance);
		}
	}
	
	private void stopParsing() {
		if(parsingTask != null && 
			!parsingTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
			// Clearing the reference lets a later parseKml start a fresh task.
			parsingTask.cancel(true);
			parsingTask = null;
		}
	}
	
	/**
	 * Posts to the UI thread, so doInBackground can call this after a failure; hiding before any
	 * dialog exists does nothing.
	 */
	private void showProgress(final boolean show) {
		NijmeegseMapActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(show) {
					progressDialog = ProgressDialog.show(
							NijmeegseMapActivity.this, null, 
							getResources().getString(R.string.loadingmap), true);				
				} else {
					if(progressDialog != null) {
						progressDialog.dismiss();
					}
				}
			}
		});
	}
	
	@Override
	public void OnInfoWindowClick(Context context, View view,
			OverlayItem item, int index) {
		// Ignores clicks with any missing argument or a negative index.
		if(context == null) return;
		if(view == null) return;
		if(item == null) return;
		if(index < 0) return;
		
		if(SocialManager.instance().isAuthorized(this)) {
			Intent i = new Intent(this, FacebookActivity.class);
			// Titles are lower-cased to match the keys in getMessage; an unknown title leaves
			// place null.
			String place = getMessage(item.getTitle().toLowerCase());
			String prefix = getResources().getString(R.string.prefixmessage);
			// For example, the prefix, the resource text for "water" and the route "Dag 1 30 km -
			// Civiel" are joined as "prefix text (route)".
			String message = String.format("%s %s (%s)", prefix, place, route);
			
			i.putExtra("FBPOST", message);
			// Microdegrees are divided by 1E6 to give decimal degrees, so 51842000 becomes 51.842.
			i.putExtra("FBLAT", item.getPoint().getLatitudeE6() / 1E6);
			i.putExtra("FBLNG", item.getPoint().getLongitudeE6() / 1E6);
			startActivityForResult(i, 0);
		}
		else {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			
			alertDialog.setTitle(getResources().getString(R.string.facebookwarning));
			alertDialog.setMessage(getResources().getString(R.string.facebookwarningmessage));
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {
			        dialog.dismiss();
			    } });
			alertDialog.setIcon(R.drawable.facebook);
			
			alertDialog.show();
		}
	}
	
	/**
	 * Maps a lower-case point title to a string resource. Null, empty and unknown titles return
	 * null, and matching is exact, so "water " with a trailing space also gives null.
	 */
	public String getMessage(String title) {
		String message = null;
		
		if(title == null || title.equals("")) return message;
		
		if(title.equals("toiletten")) {
			message = getResources().getString(R.string.toilets);
		} else if(title.equals("rustplaats")) {
			message = getResources().getString(R.string.rustplaats);
		} else if(title.equals("water")) {
			message = getResources().getString(R.string.water);
		} else if(title.equals("wedren")) {
			message = getResources().getString(R.string.wedren);
		} else if(title.equals("rode kruis")) {
			message = getResources().getString(R.string.rodekruis);
		} else if(title.equals("ehbo")) {
			message = getResources().getString(R.string.ehbo);
		} else if(title.equals("make-a-wish rustpunt")){ 
			message = getResources().getString(R.string.maw);
		}
		
		return message;
	}
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.nijmeegsemapmenu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
	    switch (item.getItemId()) {
		    case R.id.routemenu:
		    	zoomToRoute();
		    	return true;
	
		    case R.id.settingsmenu:
		    	onMapSettings();
		    	return true;
		    
		    case R.id.helpmenu:
		    	Intent i = new Intent(this, HelpActivity.class);
	    		startActivity(i);
		    	return true;
		    
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	/**
	 * Zooms to each PolygonOverlay in turn, so when there are several polygons, the last one
	 * decides the final view.
	 */
	private void zoomToRoute() {
		for(Overlay overlay : mapView.getOverlays()) {
			if(overlay instanceof PolygonOverlay) {
				PolygonOverlay poly = (PolygonOverlay) overlay;
				BoundaryZoomSpan bdz = poly.determineBoundary();
				mapView.getController().zoomToSpan(bdz.getLatitudeSpan(),
						bdz.getLongitudeSpan());
				mapView.getController().animateTo(bdz.getCenterPoint());
			}
		}
	}
	
	public void onMapSettings() {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getResources().getString(R.string.mapsettings));
		// Each map-type choice applies at once and saves the SATELITE flag, which onCreate
		// restores on the next visit.
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, 
				"Kaart", new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int which) {
		    	  mapView.setSatellite(false);
		    	  SharedPreferences sp = 
		           	      NijmeegseMapActivity.this.getSharedPreferences(
		           	      "NIJMEEGSE", Activity.MODE_PRIVATE);
		    	  SharedPreferences.Editor edit = sp.edit();
		    	  edit.putBoolean("SATELITE", false);
		    	  edit.commit();
		    	  
		    	  dialog.dismiss();
		        } });
		alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, 
				"Satelliet", new DialogInterface.OnClickListener() {
       	      public void onClick(DialogInterface dialog, int which) {
       	      mapView.setSatellite(true);
       	      SharedPreferences sp = 
       	    	      NijmeegseMapActivity.this.getSharedPreferences(
       	    	      "NIJMEEGSE", Activity.MODE_PRIVATE);
       	    	  SharedPreferences.Editor edit = sp.edit();
       	    	  edit.putBoolean("SATELITE", true);
       	    	  edit.commit();
       	    	  
       	    	  dialog.dismiss();
       	    	 } });
		// Cancel only closes the dialog and leaves both the map type and the saved flag as they
		// were.
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, 
				"Cancel", new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int which) {
		        dialog.dismiss();
		    } });
		alertDialog.setIcon(R.drawable.gear);
		
		alertDialog.show();
	}
	
	/**
	 * 
	 * A {@link AsyncTask} that loads and parses a kml file source in background.
	 * 
	 *
	 */
	private class ParseKmlTask 
		extends AsyncTask<String, Void, Void> {
		
		@Override
		protected void onCancelled() {
			showProgress(false);
			super.onCancelled();
		}
		
		@Override
		protected void onPostExecute(Void result) {
			showProgress(false);
			// Redraws the map once parsing has finished.
			mapView.invalidate();
			super.onPostExecute(result);
		}
		
		@Override
		protected void onPreExecute() {
			showProgress(true);
			super.onPreExecute();
		}
		
		@Override
		protected Void doInBackground(String ... params) {
			try {
				String filename = params[0];
				// params[0] is the route name with ".kml" appended, for example "Dag 1 30 km -
				// Civiel.kml".
				filename += ".kml";
				String distance = params[2];
				
				Kml kml = KmlParser.parseKml(NijmeegseMapActivity.this, filename);
				// Throwing jumps to the catch block below instead of handing a null document on.
				if(kml == null) {
					throw new Exception("Could not load the map");
				}
				
				// The route colour is chosen from the distance text, params[2].
				int color = KmlParser.getColor(distance);

				KmlParser.parseKml(NijmeegseMapActivity.this, mapView,
						kml, color, params[0], params[1], params[2]);
				
			} catch (Exception e) {
				// Any failure only hides the dialog and returns normally, so onPostExecute still
				// runs and invalidates the map.
				showProgress(false);
			}
			return null;
		}
	}
}
