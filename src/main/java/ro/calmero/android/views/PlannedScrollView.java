/*
 * A ScrollView that queues scroll offsets and applies them right after its next layout pass. This
 * lets a scroll be planned before the content has its final size. planScrollBy adds up the
 * offsets. onLayout runs the normal layout, then doPlannedScroll applies and clears the queue.
 * Layout requests made during that window are dropped.
 */
package ro.calmero.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PlannedScrollView extends ScrollView {

	private int onLayoutScrollByX = 0;
	private int onLayoutScrollByY = 0;
	private boolean planSmoothScroll = false;
	private boolean mIgnoreRequestLayout;

	public PlannedScrollView(Context context) {
		super(context);
	}

	public PlannedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlannedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public PlannedScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	// layout requests made while laying out are ignored
	@Override
	public void requestLayout() {
		if (!mIgnoreRequestLayout) {
			super.requestLayout();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The flag is raised before layout and lowered only after the planned scroll, so requests
		// set off by the layout or the scroll don't schedule another pass.
		mIgnoreRequestLayout = true;
		super.onLayout(changed, l, t, r, b);
		doPlannedScroll();
		mIgnoreRequestLayout = false;
	}

	/**
	 * Nothing here requests a layout, so the queued offset waits for the next layout pass that
	 * something else triggers.
	 */
	public void planScrollBy(int x, int y, boolean smoothScroll) {

		// Offsets add up: planScrollBy(0, 100, false) then planScrollBy(0, 50, true) gives one
		// smooth scroll of 150, because only the last flag is kept.
		onLayoutScrollByX += x;
		onLayoutScrollByY += y;
		this.planSmoothScroll = smoothScroll;
	}

	private void doPlannedScroll() {
		if (0 != onLayoutScrollByX || 0 != onLayoutScrollByY) {
			if (planSmoothScroll) {
				smoothScrollBy(onLayoutScrollByX, onLayoutScrollByY);
			} else {
				scrollBy(onLayoutScrollByX, onLayoutScrollByY);
			}
			// Clearing the queue stops the same offset from being applied again on a later layout.
			onLayoutScrollByX = onLayoutScrollByY = 0;
		}
	}
}
