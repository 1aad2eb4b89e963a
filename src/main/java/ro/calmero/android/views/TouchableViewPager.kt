/*
 * ViewPager that passes every intercepted touch event to an observer listener while leaving
 * interception to the normal ViewPager logic.
 */
package ro.calmero.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class TouchableViewPager(ctx: Context, attrs: AttributeSet? = null) :
	ViewPager(ctx, attrs) {

	private var touchListener: OnTouchListener? = null

	override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
		// The listener's return value is ignored, so it can observe events but cannot consume them
		// or stop paging.
		touchListener?.onTouch(this, motionEvent)
		return super.onInterceptTouchEvent(motionEvent)
	}

	/**
	 * The listener is stored rather than given to View, so it sees only the events that pass
	 * through onInterceptTouchEvent.
	 */
	override fun setOnTouchListener(touchListener: OnTouchListener?) {
		this.touchListener = touchListener
	}
}
