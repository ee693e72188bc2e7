/*
 * Main screen where the user picks a walking day and a distance in two segmented groups, toggles a
 * Facebook session and opens the route map. The two listeners keep currentDag and currentDistance
 * in step with the selection. onShowRoute joins the two into a route name and passes all three
 * values as extras to NijmeegseMapActivity. At start, the toggle is set from SocialManager's
 * stored authorization, and every activity result is forwarded to SocialManager.
 */
package com.lorvevan.nijmeegse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.lorvevan.nijmeegse.utils.SocialManager;

public class MainActivity extends Activity {	
	
	SegmentedRadioGroup daySegment;
	SegmentedRadioGroup distanceSegment;
	ToggleButton facebookButton;
	
	// d  = dag 1,2,3 or 4
	// km = 30, 40, 50
	// type = C(ivielen), M(ilitairen)
	String currentDag = "Dag 1";
	/**
	 * These defaults stand until a segment changes, so they form the route name if the user never
	 * touches the selectors.
	 */
	String currentDistance = "30 km - Civiel"; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest());
		
		daySegment = (SegmentedRadioGroup) findViewById(R.id.segment_dag);
		distanceSegment = (SegmentedRadioGroup) findViewById(R.id.segment_afstand);
		
	    daySegment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
	        public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Ids that match no button leave currentDag unchanged.
				if(group == daySegment) {
					if(checkedId == R.id.dag1Button) {
						currentDag = "Dag 1";
					} else if(checkedId == R.id.dag2Button) {
						currentDag = "Dag 2";
					} else if(checkedId == R.id.dag3Button) {
						currentDag = "Dag 3";
					} else if (checkedId == R.id.dag4Button) {
						currentDag = "Dag 4";
					}
				}
	        }
	    });
	    
	    distanceSegment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
	        public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(group == distanceSegment) {
					if(checkedId == R.id.afstand30Button) {
						currentDistance = "30 km - Civiel";
					} else if(checkedId == R.id.afstand40Button) {
						currentDistance = "40 km - Civiel";
					} else if(checkedId == R.id.afstand50Button) {
						currentDistance = "50 km - Civiel";
					} else if(checkedId == R.id.afstandmButton) {
						// The military option keeps the 40 km distance but has its own suffix, so
						// it yields a different route name than the civilian 40 km.
						currentDistance = "40 km - Militairen";
					}
				}
	        }
	    });
	    
	    facebookButton = (ToggleButton) findViewById(R.id.facebookButton);
	    // With a stored authorization, the toggle starts checked and login is called again at
	    // once.
	    if(SocialManager.instance().isAuthorized(this)) {
	    	facebookButton.setChecked(true);
	    	SocialManager.instance().login(this);
	    } else {
	    	facebookButton.setChecked(false);
	    }
	}
	
	public void onShowRoute(View view) {
		Intent i = new Intent(this, NijmeegseMapActivity.class);
		i.putExtra("ROUTE", getRouteFilename());
		i.putExtra("DAY", currentDag);
		i.putExtra("DISTANCE", currentDistance);
		startActivity(i);
	}
	
	public void onFacebookConnect(View view) {
		// The button has already flipped its state when this click handler runs, so checked means
		// the user asked to connect.
		if(facebookButton.isChecked()) {
			SocialManager.instance().login(this);
		} else {
			SocialManager.instance().logout(this);
		}
	}
	
	/**
	 * Returns null if either part is null or empty. Otherwise, for example, "Dag 2" and "40 km -
	 * Civiel" give "Dag 2 40 km - Civiel".
	 */
	private String getRouteFilename() {
		if(currentDag == null || currentDag.equals("") || 
				currentDistance == null || currentDistance.equals("")) {
			return null;
		}
		else {
			return String.format("%s %s", currentDag, currentDistance);
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SocialManager.instance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mainmenu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
	    switch (item.getItemId()) {
		    case R.id.aboutmenu:
		    	Intent i = new Intent(this, AboutActivity.class);
	    		startActivity(i);
		    	return true;
		    
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
}
