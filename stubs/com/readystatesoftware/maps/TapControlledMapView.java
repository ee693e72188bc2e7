/*
 * Small working replacement of the map balloons library, which no registry serves; written from
 * its callers in this app.
 */
package com.readystatesoftware.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.maps.MapView;

/**
 * A MapView whose single tap goes first to its OnSingleTapListener, and on to the map when that
 * returns false.
 */
public class TapControlledMapView extends MapView {

	private OnSingleTapListener singleTapListener;

	public TapControlledMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSingleTapListener(OnSingleTapListener singleTapListener) {
		this.singleTapListener = singleTapListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && singleTapListener != null
				&& singleTapListener.onSingleTap(event)) {
			return true;
		}
		return super.onTouchEvent(event);
	}
}
