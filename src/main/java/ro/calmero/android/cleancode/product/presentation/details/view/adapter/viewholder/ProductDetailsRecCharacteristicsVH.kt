/*
 * Shows a recommendation comparison block with a title and a view-all-specs button, and reports
 * its impression. A bind with a non-empty payload list only handles the in-viewport signal and
 * returns without touching the views. A full bind wires the compare and tracking listeners into
 * the compare view, binds the item, and makes the button build compare arguments for the callback.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.compare.ArgsRecommendationsCompare
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.RecommendationCompareListener
import ro.calmero.android.databinding.ItemProductDetailsCompareBinding

class ProductDetailsRecCharacteristicsVH(
    val view: View,
    private val onViewAllCompareCharacteristics: ((ArgsRecommendationsCompare) -> Unit)? = null,
    var recCompareListener: RecommendationCompareListener? = null,
    var recTrackingListener: RecommendationTrackingListener? = null,
) : RecyclerView.ViewHolder(view) {

    /**
     * Created once per holder from itemView and reused across binds.
     */
    private val binding = ItemProductDetailsCompareBinding.bind(itemView)

    fun bind(item: Recommendations, payloads: MutableList<Any>?) {
        // Payload-only update: track the impression once the item reaches the viewport
        if (!payloads.isNullOrEmpty()) {
            // Only the first payload is checked; any other payload still leads to the early return
            // with no visual update.
            if (payloads[0] == HomeContentAdapter.Payload.IN_VIEW_PORT) {
                // The flag is set before the listener call, so further in-viewport payloads for
                // the same item don't report the impression again.
                if (!item.hasBeenTracked()) {
                    item.markAsTracked()

                    recTrackingListener?.trackRecImpression(
                        recommendationsIndex = item.index,
                        trackingAlias = item.trackingAlias
                    )
                }
            }

            return
        }

        binding.compareView.apply {
            listener = recCompareListener
            // The qualified this is needed because inside apply the bare name resolves to the
            // compare view's own recTrackingListener property.
            recTrackingListener = this@ProductDetailsRecCharacteristicsVH.recTrackingListener
            bind(item)
        }

        binding.tvTitle.text = item.title
        binding.btnViewAllCharacteristics.apply {
            text = itemView.context.getString(R.string.view_all_specs)
            setOnClickListener {
                // Example: a sortId of "recommendation_compare_3" gives position "3", with
                // case-insensitive matching; a null recIdentifier becomes an empty string.
                val compare = ArgsRecommendationsCompare(
                    identifier = item.recIdentifier ?: "",
                    position = item.sortId.replace("recommendation_compare_", "", true)
                )

                onViewAllCompareCharacteristics?.invoke(compare)
            }
        }
    }

    companion object {
        @LayoutRes
        val layout: Int = R.layout.item_product_details_compare
    }
}
