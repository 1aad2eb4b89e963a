/*
 * Shows up to three home buttons from a HomeButtonsItem and reports clicks and impressions, with
 * each button's index as the position string. A full bind resets and refills the three fixed
 * views. An IN_VIEW_PORT first payload reports impressions once per item.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.HomeButtonsItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.home.presentation.view.custom.HomeButtonView
import ro.calmero.android.holders.Banner

class HomeButtonsViewHolder(
    itemView: View,
    private val onButtonSelectedFn: (item: Banner, position: String) -> Unit,
    private val onBannerImpressionFn: (item: Banner, position: String) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private val views = listOf(
        itemView.findViewById<HomeButtonView>(R.id.customHomeButton1),
        itemView.findViewById<HomeButtonView>(R.id.customHomeButton2),
        itemView.findViewById<HomeButtonView>(R.id.customHomeButton3),
    )

    fun bind(item: HomeButtonsItem, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // Each view is first made INVISIBLE with no listener, so a recycled row shows nothing
            // stale. For buttons [A, null], view 0 shows A while views 1 and 2 stay blank.
            views.forEachIndexed { index, view ->
                view.visibility = View.INVISIBLE
                view.setOnClickListener(null)
                if (item.buttons.size > index) {
                    item.buttons[index]?.let { banner ->
                        view.visibility = View.VISIBLE
                        view.bind(banner.title, banner.image)
                        view.setOnClickListener {
                            onButtonSelectedFn(banner, index.toString())
                        }
                    }
                }
            }
        } else {
            if (payloads[0] == HomeContentAdapter.Payload.IN_VIEW_PORT) {
                if (!item.hasBeenTracked()) {
                    item.markAsTracked()
                    // Iterates over the whole buttons list, so non-null entries past the third are
                    // reported too, even though no view shows them.
                    item.buttons.forEachIndexed { index, banner ->
                        banner?.let { safeBanner ->
                            onBannerImpressionFn(safeBanner, index.toString())
                        }
                    }
                }
            }
        }
    }
}
