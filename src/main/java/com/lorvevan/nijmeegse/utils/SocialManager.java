/*
 * Wraps one shared Facebook SDK client and keeps its access token and expiry in the private
 * "NIJMEEGSE" shared preferences. login restores a saved token and, if the session is not valid,
 * starts the authorization dialog and saves the new token once it completes. The hosting activity
 * must forward its onActivityResult to this class so the SDK can finish that authorization. logout
 * clears the saved keys, isAuthorized reads only the saved values, and postToWall sends a post to
 * the user's feed.
 */
package com.lorvevan.nijmeegse.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.lorvevan.nijmeegse.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class SocialManager {
	
	/**
	 * Created eagerly when the class loads; instance() always returns this same object.
	 */
	private static SocialManager instance = new SocialManager();
	
	Facebook facebook;	
	private SharedPreferences sharedPreferences;
	
	private SocialManager() {
		facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	}
	
	public static SocialManager instance() {
		return instance;
	}
	
	public void login(final Activity activity) {
		
        // Stores the preferences in the field, which logout and isAuthorized also set.
        sharedPreferences = activity.getSharedPreferences("NIJMEEGSE", Context.MODE_PRIVATE);
        String access_token = sharedPreferences.getString("fb_access_token", null);
        long expires = sharedPreferences.getLong("fb_access_expires", 0);
        
        if (access_token != null) {
            facebook.setAccessToken(access_token);
        }
        
        // Zero is the default for a missing key, so it is read as no saved expiry and left unset.
        if (expires != 0) {
            facebook.setAccessExpires(expires);
        }
        
        // With a valid restored session no dialog is shown and nothing is written.
        if (!facebook.isSessionValid()) {
        	
        	String[] fb_perms = activity.getResources().getStringArray(R.array.fb_permissions);
        	
            facebook.authorize(activity, fb_perms, new DialogListener() {
            
				@Override
                public void onCancel() {
                }
            
                @Override
                public void onComplete(Bundle values) {
                	
                    // Writes through the field as it is when the callback runs, which login,
                    // logout or isAuthorized may have replaced in the meantime.
                    Editor editor = sharedPreferences.edit();
                    editor.putString("fb_access_token", facebook.getAccessToken());
                    editor.putLong("fb_access_expires", facebook.getAccessExpires());
                    editor.commit();
                }
            
                @Override
                public void onError(DialogError error) {
                	Log.e("NIJMEEGSE", error.getMessage());
                }	
            
                @Override
                public void onFacebookError(FacebookError error) {
                	Log.e("NIJMEEGSE", error.getMessage());
                }
            });
        }
	}
	
	/**
	 * Hands the authorization result to the SDK; without this call the dialog's onComplete may
	 * never run.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		facebook.authorizeCallback(requestCode, resultCode, data);
	}
	
	/**
	 * The saved keys are removed before the SDK logout, so local state is cleared even if that
	 * call throws.
	 */
	public void logout(Activity activity) {
        
        sharedPreferences = activity.getSharedPreferences("NIJMEEGSE", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.remove("fb_access_token");
        editor.remove("fb_access_expires");
        editor.commit();

        try {
			facebook.logout(activity.getApplicationContext());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true only when a non-empty token and a non-zero expiry are stored; the expiry is not
	 * compared with the current time.
	 */
	public boolean isAuthorized(Activity activity) {
		
		this.sharedPreferences = activity.getSharedPreferences("NIJMEEGSE", Context.MODE_PRIVATE);
        String access_token = sharedPreferences.getString("fb_access_token", null);
        long expires = sharedPreferences.getLong("fb_access_expires", 0);
        
        return ((access_token != null) && (!access_token.equals("")) && (expires != 0));
	}
	
	public SharedPreferences getSharedPreferences() {
		return sharedPreferences;
	}

	public void setSharedPreferences(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
	}
	
	/**
	 * Sends the post through the Facebook client with the "me/feed" graph path and POST method.
	 * The response is discarded and I/O errors are only printed, so callers get no signal of
	 * success or failure.
	 */
	public void postToWall(String message, String picture, String description, String link, String name) {	
				
		try {
			
			Bundle parameters = new Bundle();
            parameters.putString("message", message);
            parameters.putString("name", name);
            parameters.putString("link", link);
            parameters.putString("description", description);
            parameters.putString("picture", picture);
            facebook.request("me/feed", parameters, "POST");
            
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
