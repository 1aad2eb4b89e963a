/*
 * Grid layout manager whose smoothScrollToPosition drives a single reused inner scroller. That
 * scroller snaps the target item to the start edge, shifts the stop point by scrollOffset pixels
 * and sets its pace from scrollSpeed. It reads those values, and the scroll direction from
 * computeScrollVectorForPosition, from the outer manager.
 */
package ro.calmero.android.cleancode._common.viewcomponent

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Smooth scroller with extra features like
 * scroll speed control or scroll offset
 */
class SmoothScrollerLinearLayoutManager
@JvmOverloads constructor(
  context: Context,
  spanCount: Int = 2,
  orientation: Int = RecyclerView.VERTICAL,
  reverseLayout: Boolean = false,
  private val scrollOffset: Int = 0,
  private val scrollSpeed: Float = SCROLL_SPEED_NORMAL
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

  private val smoothScroller: TopSnappedSmoothScroller =
    TopSnappedSmoothScroller(context)

  override fun smoothScrollToPosition(
    recyclerView: RecyclerView,
    state: RecyclerView.State,
    position: Int
  ) {
    // Each call retargets the same scroller instance before starting it.
    smoothScroller.targetPosition = position
    startSmoothScroll(smoothScroller)
  }

  private inner class TopSnappedSmoothScroller(context: Context) :
    LinearSmoothScroller(context) {
    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
      return super.calculateDyToMakeVisible(view, snapPreference) + scrollOffset
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
      return this@SmoothScrollerLinearLayoutManager
        .computeScrollVectorForPosition(targetPosition)
    }

    /**
     * LinearSmoothScroller treats this as milliseconds per pixel, so 25 at 400 dpi gives 0.0625
     * ms/px and smaller constants such as 17 scroll faster.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
      scrollSpeed / displayMetrics.densityDpi

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
  }

  companion object {
    const val SCROLL_SPEED_NORMAL = 25f
    const val SCROLL_SPEED_FAST = 20f
    const val SCROLL_SPEED_VERY_FAST = 17f
  }
}
