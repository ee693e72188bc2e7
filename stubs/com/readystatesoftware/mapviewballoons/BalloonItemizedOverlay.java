/*
 * Small working replacement of the map balloons library, which no registry serves; written from
 * its callers in this app.
 */
package com.readystatesoftware.mapviewballoons;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

/**
 * An ItemizedOverlay that shows a balloon with the title and snippet of a tapped item over the
 * map; a tap on the balloon goes to onBalloonTap.
 */
public abstract class BalloonItemizedOverlay<Item extends OverlayItem> extends ItemizedOverlay<Item> {

	private final MapView mapView;
	private View balloonView;
	private boolean showClose = true;
	private boolean showDisclosure = false;

	public BalloonItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		super(defaultMarker);
		this.mapView = mapView;
	}

	public void setShowClose(boolean showClose) {
		this.showClose = showClose;
	}

	public void setShowDisclosure(boolean showDisclosure) {
		this.showDisclosure = showDisclosure;
	}

	protected boolean onBalloonTap(int index, Item item) {
		return false;
	}

	@Override
	protected final boolean onTap(final int index) {
		final Item item = getItem(index);
		hideAllBalloons();

		LinearLayout balloon = new LinearLayout(mapView.getContext());
		balloon.setBackgroundColor(Color.WHITE);
		balloon.setPadding(12, 8, 12, 8);
		addText(balloon, item.getTitle() + "\n" + item.getSnippet());
		if (showDisclosure) {
			addText(balloon, " \u203A");
		}
		if (showClose) {
			addText(balloon, " X").setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					hideAllBalloons();
				}
			});
		}
		balloon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBalloonTap(index, item);
			}
		});

		Point at = mapView.getProjection().toPixels(item.getPoint(), null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		balloon.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// The balloon is placed once, by pixel margins from the item's position at tap time,
		// centred over it and clamped to the view (a point at x 100 with an 80-pixel balloon gives
		// a left margin of 60), so it stays put when the map moves, unlike the library, whose
		// balloon is anchored to the item's GeoPoint.
		params.leftMargin = Math.max(0, Math.min(at.x - balloon.getMeasuredWidth() / 2, mapView.getWidth() - balloon.getMeasuredWidth()));
		params.topMargin = Math.max(0, at.y - balloon.getMeasuredHeight());
		mapView.addView(balloon, params);
		balloonView = balloon;
		return true;
	}

	private TextView addText(LinearLayout balloon, String text) {
		TextView view = new TextView(balloon.getContext());
		view.setText(text);
		view.setTextColor(Color.BLACK);
		balloon.addView(view);
		return view;
	}

	public void hideAllBalloons() {
		if (balloonView != null) {
			mapView.removeView(balloonView);
			balloonView = null;
		}
	}
}
