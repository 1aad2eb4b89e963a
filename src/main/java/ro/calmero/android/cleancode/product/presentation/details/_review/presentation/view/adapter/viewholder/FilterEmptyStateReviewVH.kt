/*
 * Empty state shown when the review filters match nothing. bind picks one of two "no results"
 * images based on a boolean remote config flag, sets it on emptyView, and wires tvClearFilter,
 * when present, to the clear-filters callback.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat

class FilterEmptyStateReviewVH(
    itemView: View,
    private val onClickClearFiltersFn: () -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * The flag is read once, when each holder is created, so a new config value only affects
     * holders created afterwards.
     */
    private val isBlueReviewEnabled =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_blue_reviews_enabled")

    fun bind() {
        val drawable = if (isBlueReviewEnabled) {
            itemView.context.getDrawableCompat(R.drawable.review_filter_no_results_blue)
        } else {
            itemView.context.getDrawableCompat(R.drawable.review_filter_no_results)
        }

        itemView.findViewById<ImageView>(R.id.emptyView).setImageDrawable(drawable)
        // The lookup is nullable, so a layout without tvClearFilter simply gets no clear action.
        itemView.findViewById<TextView?>(R.id.tvClearFilter)?.setOnClickListener {
            onClickClearFiltersFn.invoke()
        }
    }

    companion object {
        val RES_LAYOUT_ID: Int = R.layout.item_empty_filter
    }
}
