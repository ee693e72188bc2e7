/*
 * Plain stand-in for Facebook's sign-in and Graph API (com.facebook.android): it opens no dialog
 * and reaches no server.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;

/**
 * authorize keeps the listener; authorizeCallback answers it from the sign-in result: RESULT_OK
 * with an "access_token" extra (and "expires_in" in seconds, 0 for never) signs in. request keeps
 * the last request in lastGraphPath, lastParameters and lastHttpMethod and returns an empty answer.
 */
public class Facebook {

	public static String lastGraphPath;
	public static Bundle lastParameters;
	public static String lastHttpMethod;

	private String accessToken;
	private long accessExpires;
	private DialogListener authorizeListener;

	/**
	 * appId is ignored; the real class throws on a null appId.
	 */
	public Facebook(String appId) {
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessExpires(long accessExpires) {
		this.accessExpires = accessExpires;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		authorizeListener = listener;
	}

	/**
	 * requestCode is ignored, while the real SDK answers only its own request code.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
		if (authorizeListener == null) {
			return;
		}
		if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
			setAccessToken(data.getStringExtra("access_token"));
			String expiresIn = data.getStringExtra("expires_in");
			long seconds = expiresIn == null ? 0 : Long.parseLong(expiresIn);
			setAccessExpires(seconds == 0 ? 0 : System.currentTimeMillis() + seconds * 1000);
			authorizeListener.onComplete(data.getExtras());
		} else {
			authorizeListener.onCancel();
		}
	}

	public String logout(Context context) throws IOException {
		accessToken = null;
		accessExpires = 0;
		return "true";
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
		lastGraphPath = graphPath;
		lastParameters = parameters;
		lastHttpMethod = httpMethod;
		return "{}";
	}

	public interface DialogListener {

		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}
