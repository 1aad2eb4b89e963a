/*
 * A ViewPager that also hands every dispatched touch event to an optional extra listener.
 */
package ro.calmero.android.cleancode._common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class ViewPagerWithTouchListener @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    var customTouchListener: View.OnTouchListener? = null

    /**
     * The listener runs after the pager's own dispatch, and its return value is ignored, so it
     * sees events but does not consume them or change paging.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val superDispatchMotionEvent = super.dispatchTouchEvent(ev)
        customTouchListener?.onTouch(this, ev)
        return superDispatchMotionEvent
    }
}
