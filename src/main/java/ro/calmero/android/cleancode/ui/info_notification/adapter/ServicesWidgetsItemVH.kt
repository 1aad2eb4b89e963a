/*
 * Shows a horizontally paged carousel of notification cards as a single list row. The constructor
 * configures the inner RecyclerView once: it sets paging touch slop, attaches a snap helper so
 * each swipe settles on one card, adds spacing between cards, sets the adapter and attaches the
 * scrolling indicator. bind toggles the indicator and passes the list to the adapter, which diffs
 * it against the list it last showed. Delegator lets a host adapter recognize ServicesWidgetsData
 * items and create this holder, forwarding the click callback down to every card.
 */
package ro.calmero.android.cleancode.ui.info_notification.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationData
import ro.calmero.android.databinding.ItemServicesWidgetsBinding
import ro.calmero.android.utils.itemdecoration.HorizontalSpaceItemDecorator

class ServicesWidgetsItemVH(
    view: View,
    val onInfoNotificationButtonClick: ((InfoNotificationData) -> Unit)? = null
) :
    LiveVH<ServicesWidgetsData>(view) {
    val binding = ItemServicesWidgetsBinding.bind(view)

    /**
     * One adapter lives as long as this holder, so each bind is diffed against whatever this
     * holder displayed before.
     */
    private val pagerAdapter = ViewPagerInfoNotificationAdapter(onInfoNotificationButtonClick)

    init {
        binding.viewPager.apply {
            // Paging touch slop makes horizontal drags start scrolling at the threshold
            // RecyclerView uses for pagers.
            setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
            val snap = PagerSnapHelper()
            snap.attachToRecyclerView(this)
            // Spacing of 8 converted with toPx separates the cards horizontally.
            addItemDecoration(HorizontalSpaceItemDecorator(8.toPx()))
            adapter = pagerAdapter
        }
        binding.scrollingIndicator.attachToRecyclerView(binding.viewPager)
    }

    override fun bind(data: ServicesWidgetsData, payloads: List<Any>?) {
        // The indicator is shown only for two or more notifications; with zero, one or a null list
        // it is hidden.
        binding.containerScrollingIndicator.visibility =
            if (data.servicesWidgets.orEmpty().size <= 1) View.GONE else View.VISIBLE
        // A non-empty payload list means a partial rebind, so only the indicator is refreshed and
        // the pager contents stay as they are.
        if (!payloads.isNullOrEmpty()) {
            return
        }
        pagerAdapter.setServices(data.servicesWidgets.orEmpty())
    }

    companion object {
        val layout get() = LAYOUT

        private val LAYOUT = R.layout.item_services_widgets
    }

    class Delegator(
        private val onInfoNotificationButtonClick: ((InfoNotificationData) -> Unit)? = null
    ) :
        VHDelegator<ServicesWidgetsData>() {
        override fun matchesViewType(item: Any) = item is ServicesWidgetsData
        /**
         * The layout inflated here is the same one exposed through layout.
         */
        override fun create(parent: ViewGroup) = ServicesWidgetsItemVH(
            parent.newView(R.layout.item_services_widgets),
            onInfoNotificationButtonClick
        )
    }
}
