/*
 * Small working replacement of the map balloons library, which no registry serves; written from
 * its callers in this app.
 */
package com.readystatesoftware.maps;

import android.view.MotionEvent;

public interface OnSingleTapListener {

	boolean onSingleTap(MotionEvent e);
}
