/*
 * Scroll view that calls registered callbacks on every scroll change, and can build a callback
 * that reports when given views scroll into sight. viewSeenFnAsScrollListenerFn returns a closure
 * of the listener type. On each scroll, that closure tests every view not yet reported and calls
 * onViewSeenFn once per view. A view is reported when its top plus half its height lies within the
 * scroll view's height.
 */
package ro.calmero.android.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

open class FocusAwareScrollView : ScrollView {

    private val mOnScrollViewListeners = mutableListOf<() -> Unit>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun addOnScrollListener(onScrollFn: () -> Unit) {
        mOnScrollViewListeners += onScrollFn
    }

    /**
     * Removal matches by equals, so pass the same lambda instance that was added; if it was added
     * twice, only one entry goes.
     */
    fun removeOnScrollListener(onScrollFn: () -> Unit) {
        mOnScrollViewListeners -= onScrollFn
    }

    fun removeAllScrollListeners() {
        mOnScrollViewListeners.clear()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Listeners run before the superclass handles the change; a copy of the list is iterated
        // so a callback may remove a listener.
        for (onScrollListener in mOnScrollViewListeners.toList()) {
            onScrollListener()
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

    private fun handleViewSeenEvent(
            view: View,
            scrollBoundsBottom: Int,
            scrollYOffset: Int,
            minSeenPercentage: Float,
            onViewSeenFn: (View) -> Unit
    ): Boolean {
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        // The view's screen Y is made relative to the scroll view's top, then part of its height
        // is added; e.g. view at 900, scroll view at 100, height 300, 50% gives 800 + 150 = 950,
        // seen if the scroll view is at least 950 tall.
        val locationWithComputedHeight = viewLocation[1] - scrollYOffset + (minSeenPercentage / 100 * (view.measuredHeight)).toInt()
        if (locationWithComputedHeight <= scrollBoundsBottom) {
            onViewSeenFn(view)
            return true
        }
        return false
    }

    fun viewSeenFnAsScrollListenerFn(
            views: List<View>,
            onViewSeenFn: (View) -> Unit
    ): () -> Unit {
        val scrollBounds = Rect()
        val scrollViewLoc = IntArray(2)
        // Bounds and screen position are captured once here, not on each scroll, so later moves or
        // resizes of this view are not reflected.
        this.getHitRect(scrollBounds)
        this.getLocationOnScreen(scrollViewLoc)

        // One flag per view index, so each view triggers onViewSeenFn at most once for this
        // closure.
        val seenViews = BooleanArray(views.size)

        return {
            for (i in 0 until views.size) {
                if (!seenViews[i]) {
                    seenViews[i] =
                            handleViewSeenEvent(
                                    views[i],
                                    scrollBounds.height(),
                                    scrollViewLoc[1],
                                    /* minSeenPercentage */ 50f,
                                    onViewSeenFn
                            )
                }
            }
        }
    }
}
