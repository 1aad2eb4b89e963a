package ro.calmero.android.cleancode.home.presentation.view.bannerscarousel

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A utility class that adds automatic scrolling functionality to RecyclerView.
 */
class RecyclerViewAutoScroller private constructor(
    private val recyclerView: RecyclerView,
    private var config: Config,
) {

    companion object {
        const val DEFAULT_SCROLL_INTERVAL = 4000L // 4 seconds

        /**
         * Creates a new AutoScroller instance for the given RecyclerView.
         * @param recyclerView The RecyclerView to auto-scroll.
         * @param config The configuration for auto-scrolling behavior.
         */
        fun create(
            recyclerView: RecyclerView,
            config: Config = Config(),
        ): RecyclerViewAutoScroller {
            return RecyclerViewAutoScroller(recyclerView, config)
        }
    }

    /**
     * Configuration for auto-scrolling behavior
     *
     * @param scrollInterval Time in milliseconds between scroll actions.
     * @param loopScrolling If true, scrolling will loop back to the beginning when reaching the end.
     * @param scrollAmount Number of items to scroll at each interval.
     * @param scrollDirection Direction to scroll (FORWARD or BACKWARD).
     * @param pauseOnUserInteraction If true, auto-scrolling will pause when user interacts with the RecyclerView.
     * @param infiniteScrolling If true, scrolling will continue indefinitely.
     */
    data class Config(
        val scrollInterval: Long = DEFAULT_SCROLL_INTERVAL,
        val loopScrolling: Boolean = true,
        val scrollAmount: Int = 1,
        val scrollDirection: ScrollDirection = ScrollDirection.FORWARD,
        val pauseOnUserInteraction: Boolean = true,
        val infiniteScrolling: Boolean = false,
    )

    /**
     * Scroll direction for auto-scrolling
     */
    enum class ScrollDirection {
        FORWARD, BACKWARD,
    }

    /**
     * Listener to observe auto-scroll events
     */
    interface AutoScrollListener {
        /**
         * Called when auto-scrolling starts
         */
        fun onScrollStart() {}

        /**
         * Called when auto-scrolling reaches the end and stops
         */
        fun onScrollEnd() {}

        /**
         * Called when a new item becomes visible
         */
        fun onItemChanged(position: Int) {}
    }

    private val handler = Handler(Looper.getMainLooper())
    private var isScrolling = false
    private var isPaused = false
    private var lastPosition = RecyclerView.NO_POSITION

    private var listener: AutoScrollListener? = null

    /**
     * Each run reschedules itself, so one posted runnable drives the whole loop until stopped or
     * paused.
     */
    private val scrollRunnable = object : Runnable {
        override fun run() {
            if (isScrolling && !isPaused) {
                val layoutManager = recyclerView.layoutManager ?: return
                val adapter = recyclerView.adapter
                val itemCount = adapter?.itemCount ?: 0

                // With 0 or 1 items the loop keeps polling at the interval instead of stopping, so
                // it resumes on its own once more items arrive.
                if (itemCount <= 1) {
                    // No need to scroll with 0 or 1 item
                    handler.postDelayed(this, config.scrollInterval)
                    return
                }

                // Get current position
                val currentPosition = when (layoutManager) {
                    is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                    is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                    is StaggeredGridLayoutManager -> {
                        // With several spans the smallest first-visible position is taken as the
                        // current one; an empty span array falls back to 0.
                        val positions = IntArray(layoutManager.spanCount)
                        layoutManager.findFirstVisibleItemPositions(positions)
                        positions.minOrNull() ?: 0
                    }
                    else -> 0
                }

                // Calculate next position
                var nextPosition = when (config.scrollDirection) {
                    ScrollDirection.FORWARD -> currentPosition + config.scrollAmount
                    ScrollDirection.BACKWARD -> currentPosition - config.scrollAmount
                }

                // Handle looping when reaching the end
                if (nextPosition >= itemCount) {
                    nextPosition = if (config.loopScrolling) 0 else itemCount - 1
                    // Scrolling stops only if not looping, not infinite, and already on the last
                    // item; otherwise it moves to the clamped end.
                    if (!config.loopScrolling && !config.infiniteScrolling && currentPosition == itemCount - 1) {
                        // If not looping and already at the end, stop scrolling
                        stopAutoScroll()
                        listener?.onScrollEnd()
                        return
                    }
                } else if (nextPosition < 0) {
                    nextPosition = if (config.loopScrolling) itemCount - 1 else 0
                    // Mirror of the forward case: scrolling stops only at position 0 when neither
                    // looping nor infinite.
                    if (!config.loopScrolling && !config.infiniteScrolling && currentPosition == 0) {
                        // If not looping and already at the beginning, stop scrolling
                        stopAutoScroll()
                        listener?.onScrollEnd()
                        return
                    }
                }

                // Scroll to next position
                recyclerView.smoothScrollToPosition(nextPosition)

                // Notify listener of change
                if (lastPosition != nextPosition) {
                    lastPosition = nextPosition
                    listener?.onItemChanged(nextPosition)
                }

                // Schedule next scroll
                handler.postDelayed(this, config.scrollInterval)
            }
        }
    }

    private val onItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Returning false always lets the RecyclerView handle the touch itself; the listener
            // only observes it.
            if (!config.pauseOnUserInteraction) return false

            when (e.action) {
                MotionEvent.ACTION_DOWN -> pauseAutoScroll()
                // Lifting or cancelling the touch restarts the countdown from a full interval.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> resumeAutoScroll()
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    init {
        // Add touch listener to handle user interaction
        if (config.pauseOnUserInteraction) {
            recyclerView.addOnItemTouchListener(onItemTouchListener)
        }
    }

    /**
     * Set a listener to observe auto-scroll events
     */
    fun setAutoScrollListener(listener: AutoScrollListener) {
        this.listener = listener
    }

    /**
     * Start auto-scrolling with the current configuration
     */
    fun startAutoScroll() {
        // Guards against posting a second runnable, which would double the scroll rate.
        if (isScrolling) return

        isScrolling = true
        isPaused = false

        // Get current position
        val layoutManager = recyclerView.layoutManager
        val position = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> {
                val positions = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(positions)
                positions.minOrNull() ?: 0
            }
            else -> 0
        }
        // Seeding with the visible position keeps the first step from reporting an unchanged item
        // as changed.
        lastPosition = position

        // Start scrolling
        handler.postDelayed(scrollRunnable, config.scrollInterval)
        listener?.onScrollStart()
    }

    /**
     * Stop auto-scrolling
     */
    fun stopAutoScroll() {
        if (!isScrolling) return

        isScrolling = false
        isPaused = false
        // Removing the pending callback is needed because the runnable would otherwise run once
        // more; it would then do nothing, since isScrolling is false.
        handler.removeCallbacks(scrollRunnable)
    }

    /**
     * Pause auto-scrolling temporarily
     */
    fun pauseAutoScroll() {
        if (isScrolling && !isPaused) {
            isPaused = true
            // Pausing cancels the pending step instead of only setting a flag, so resuming can
            // post a fresh full interval without a duplicate.
            handler.removeCallbacks(scrollRunnable)
        }
    }

    /**
     * Resume auto-scrolling if it was paused
     */
    fun resumeAutoScroll() {
        if (isScrolling && isPaused) {
            isPaused = false
            handler.postDelayed(scrollRunnable, config.scrollInterval)
        }
    }

    /**
     * Update the auto-scroll configuration
     */
    fun updateConfig(config: Config) {
        // Restarting under the new config makes a changed interval take effect at once rather than
        // after the old pending delay.
        val wasScrolling = isScrolling
        if (wasScrolling) {
            stopAutoScroll()
        }

        this.config = config

        // Reset the touch listener with new config
        recyclerView.removeOnItemTouchListener(onItemTouchListener)
        if (config.pauseOnUserInteraction) {
            recyclerView.addOnItemTouchListener(onItemTouchListener)
        }

        if (wasScrolling) {
            startAutoScroll()
        }
    }

    /**
     * Detach from the RecyclerView and clean up resources
     */
    fun detach() {
        stopAutoScroll()
        // Clears every pending message on this handler, not only the scroll runnable, as a final
        // cleanup.
        handler.removeCallbacksAndMessages(null)
        recyclerView.removeOnItemTouchListener(onItemTouchListener)
        listener = null
    }
}
