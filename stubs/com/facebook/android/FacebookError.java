/*
 * Plain stand-in for Facebook's sign-in and Graph API (com.facebook.android): it opens no dialog
 * and reaches no server.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
