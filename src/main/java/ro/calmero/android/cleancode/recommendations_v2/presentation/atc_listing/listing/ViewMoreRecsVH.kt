/*
 * Shows the view-more row of the listing. The Delegator inflates the binding and claims every
 * ViewMoreRecsModel item, and the holder puts the model's label on the button. A tap passes the
 * model's deeplink to a callback that the caller supplies.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.databinding.ItemAtcModalViewMoreRecsBinding

class ViewMoreRecsVH(
    private val binding: ItemAtcModalViewMoreRecsBinding,
    private val onViewMoreClicked: (String?) -> Unit
) : LiveVH<ViewMoreRecsModel>(binding.root) {

    override fun bind(data: ViewMoreRecsModel, payloads: List<Any>?) {
        binding.btnRecommendationsViewMore.setTextAndVisibility(data.label)
        // The listener is set again on every bind, so a recycled holder reports the deeplink of
        // the item it shows now, and that deeplink may be null.
        binding.btnRecommendationsViewMore.setOnClickListener {
            onViewMoreClicked.invoke(data.deeplink)
        }
    }

    class Delegator(private val onViewMoreClicked: (String?) -> Unit) :
        VHDelegator<ViewMoreRecsModel>() {

        /**
         * The parent only supplies layout params, because attachToRoot is false and the
         * RecyclerView attaches the view itself.
         */
        override fun create(parent: ViewGroup): ViewMoreRecsVH {
            return ViewMoreRecsVH(
                ItemAtcModalViewMoreRecsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onViewMoreClicked
            )
        }

        /**
         * The match is by runtime type only, so any ViewMoreRecsModel uses this holder whatever
         * its fields hold.
         */
        override fun matchesViewType(item: Any): Boolean = item is ViewMoreRecsModel
    }

}
