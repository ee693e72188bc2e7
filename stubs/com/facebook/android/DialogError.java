/*
 * Plain stand-in for Facebook's sign-in and Graph API (com.facebook.android): it opens no dialog
 * and reaches no server.
 */
package com.facebook.android;

public class DialogError extends Throwable {

	public DialogError(String message) {
		super(message);
	}
}
