package com.lorvevan.nijmeegse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A RadioGroup drawn as a bar of segments: the first, middle and last buttons get the left,
 * middle and right segment backgrounds.
 */
public class SegmentedRadioGroup extends RadioGroup {

	public SegmentedRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		// Children exist only after inflation, so the count is final here; buttons added later get
		// no segment background.
		super.onFinishInflate();
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// A lone button takes the left background, because the first check wins.
			if (i == 0) {
				getChildAt(i).setBackgroundResource(R.drawable.segment_radio_left);
			} else if (i == count - 1) {
				getChildAt(i).setBackgroundResource(R.drawable.segment_radio_right);
			} else {
				getChildAt(i).setBackgroundResource(R.drawable.segment_radio_middle);
			}
		}
	}
}
