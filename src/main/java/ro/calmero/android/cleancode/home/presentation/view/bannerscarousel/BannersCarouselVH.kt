/*
 * Shows a horizontally scrolling, snapping carousel of banners, with a page indicator and a timed
 * auto-scroller over one inner RecyclerView. The auto-scroller is built at the end of init; bind
 * then hands the banners to the inner adapter and starts or stops the auto-scroller from the
 * model's flag. Snap events and binding send the IN_VIEW_PORT payload to the banner now in view.
 */
package ro.calmero.android.cleancode.home.presentation.view.bannerscarousel

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.dfp.VideoBannerState
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.holders.Banner
import ro.calmero.android.views.SnapToBlock
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator

class BannersCarouselVH(
    itemView: View,
    onBannerSelectedFn: ((Banner, String) -> Unit)? = null,
    onBannerImpressionFn: ((Banner, String) -> Unit)? = null,
    onDominantColorReadyFn: ((Boolean) -> Unit)? = null,
) : RecyclerView.ViewHolder(itemView) {

    private var currentlyDisplayedItem: BannersCarouselUIModel? = null

    /**
     * Pauses the timer while a video banner plays so it is not scrolled away, and resumes it with
     * a full interval when playback ends. It reads autoScroller only when invoked, after init has
     * assigned it.
     */
    private val onVideoBannerStateChanged: (VideoBannerState) -> Unit = { state ->
        when (state) {
            VideoBannerState.PLAYING -> autoScroller.pauseAutoScroll()
            VideoBannerState.ENDED -> autoScroller.resumeAutoScroll()
            else -> Unit
        }
    }

    private val innerAdapter = BannersCarouselInnerAdapter(
        onBannerSelectedFn,
        onBannerImpressionFn,
        onDominantColorReadyFn,
        onVideoBannerStateChanged,
    )

    private var autoscrollBanners = false
    private val autoScroller: RecyclerViewAutoScroller

    companion object {
        @LayoutRes
        val layoutResId = R.layout.item_banners_carousel
    }

    init {
        // This default is overwritten by the model's flag on every bind.
        autoscrollBanners = true
        val scrollIndicator = itemView.findViewById<ScrollingPagerIndicator>(R.id.scrollIndicator)


        val rvBannersCarousel = itemView.findViewById<RecyclerView>(R.id.rvBannerCarousel).apply {
            adapter = innerAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        scrollIndicator.attachToRecyclerView(rvBannersCarousel)
        val snapHelper = SnapToBlock(1).apply { attachToRecyclerView(rvBannersCarousel) }
        snapHelper.snapBlockCallback = object : SnapToBlock.SnapBlockCallback {
            override fun onBlockSnap(snapPosition: Int) {
            }

            // Once a snap settles, the snapped banner gets the IN_VIEW_PORT payload so the inner
            // adapter can react to it becoming visible.
            override fun onBlockSnapped(snapPosition: Int) {
                innerAdapter.notifyItemChanged(
                    snapPosition,
                    HomeContentAdapter.Payload.IN_VIEW_PORT
                )
            }
        }

        // With pauseOnUserInteraction off, no touch listener is added, so dragging never pauses
        // the timer. The other defaults apply: one item forward every 4000 ms, looping back to 0
        // at the end.
        autoScroller = RecyclerViewAutoScroller.create(
            recyclerView = rvBannersCarousel,
            config = RecyclerViewAutoScroller.Config(pauseOnUserInteraction = false)
        )

    }

    fun bind(item: BannersCarouselUIModel, payloads: MutableList<Any>) {
        currentlyDisplayedItem = item
        innerAdapter.setData(item.banners)
        autoscrollBanners = item.autoscrollBanners
        toggleAutoScroll()

        if (item.banners.isNotEmpty()) {
            // Position 0 is shown right after binding without any snap, so it is marked in view
            // here.
            innerAdapter.notifyItemChanged(0, HomeContentAdapter.Payload.IN_VIEW_PORT)
        }
    }

    private fun toggleAutoScroll() {
        if (autoscrollBanners) { startAutoScroll() } else { stopAutoScroll() }
    }

    /**
     * Restarts only when the bound model allows autoscroll, so outside callers cannot override a
     * disabled carousel. Stopping is always allowed.
     */
    fun startAutoScroll() {
        if (autoscrollBanners) { autoScroller.startAutoScroll() }
    }

    fun stopAutoScroll() {
        autoScroller.stopAutoScroll()
    }
}
