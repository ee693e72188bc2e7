/*
 * Lets the user edit a prefilled wall message and post it with a map image for one latitude and
 * longitude. onCreate reads the message and coordinates from intent extras. onPost starts a
 * background task that passes the message, map link and resource strings to SocialManager, with a
 * progress dialog shown meanwhile. When the task ends, the activity returns RESULT_OK and closes,
 * while onCancel returns RESULT_CANCELED instead.
 */
package com.lorvevan.nijmeegse;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorvevan.nijmeegse.utils.SocialManager;

import java.util.Locale;

public class FacebookActivity extends Activity {
	EditText editText;
	ProgressDialog progressDialog;
	FacebookPostAsyncTask facebookPostAsyncTask;
	
	Double lat;
	Double lng;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook);
		
		editText = (EditText) findViewById(R.id.facebookpostbox);
		
		Bundle b = getIntent().getExtras();
		if(b != null) {
			editText.setText(b.getString("FBPOST"));
			// Puts the cursor after the prefilled text.
			editText.setSelection(editText.getText().length());
			// Without extras, lat and lng stay null, because this block is skipped.
			lat = b.getDouble("FBLAT");
			lng = b.getDouble("FBLNG");
		}
		
		
		setTitle(getResources().getString(R.string.app_name) + " - Facebook");
	}
	
	private String getMapLink() {
		// Locale.US keeps a dot as the decimal separator, and %f prints six decimals, so a
		// latitude of 51.842 becomes 51.842000.
		return String.format(Locale.US, "https://foursquare.com/mapproxy/%f/%f/map.png", lat, lng);
	}
	
	public void onCancel(View view) {
		setResult(RESULT_CANCELED);
		finish();
	}
	
	public void onPost(View view) {
		String message = editText.getText().toString();
		
		// Only one post runs at a time: taps while a task is pending or running are ignored.
		if(facebookPostAsyncTask == null || facebookPostAsyncTask.getStatus() == AsyncTask.Status.FINISHED) {
			facebookPostAsyncTask = new FacebookPostAsyncTask();
			
			String description = getResources().getString(R.string.fbdescription);
			String name = getResources().getString(R.string.fbname);
			String link = getResources().getString(R.string.fblink);
			
			// The order must match the indices read in doInBackground: message, picture,
			// description, link, name.
			facebookPostAsyncTask.execute(message, getMapLink(), description, link, name);
		}
	}
	
	/**
	 * 
	 * A {@link AsyncTask} that posts a message to the Facebook wall in background.
	 * 
	 *
	 */
	private class FacebookPostAsyncTask 
		extends AsyncTask<String, Void, Void> {
		
		
		@Override
		protected void onCancelled() {
			setLoading(false);
			super.onCancelled();
		}
		
		@Override
		protected void onPostExecute(Void result) {
			setLoading(false);
			super.onPostExecute(result);
			
			setResult(RESULT_OK);
			finish();
		}
		
		@Override
		protected void onPreExecute() {
			setLoading(true);
			super.onPreExecute();
		}
		
		@Override
		protected Void doInBackground(String ... params) {
			String message = params[0];
			String picture = params[1];
			String description = params[2];
			String link = params[3];
			String name = params[4];
			
			SocialManager.instance().postToWall(message, picture, description, link, name);
			
			return null;
		}
		
		/**
		 * Both branches run through runOnUiThread, so the helper can be called from any thread;
		 * the hide branch dismisses the dialog that the show branch created.
		 */
		private void setLoading(final boolean loading) {
			FacebookActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(loading) {
						progressDialog = ProgressDialog.show(FacebookActivity.this, null, getResources().getString(R.string.fbpostloading), true);
					} else {
						progressDialog.dismiss();
					}
				}
			});
		}
	}
}
