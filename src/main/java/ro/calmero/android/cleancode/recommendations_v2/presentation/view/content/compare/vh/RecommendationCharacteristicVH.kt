/*
 * Shows one row of a characteristics comparison: the holder writes the characteristic name and a
 * per-row background into the bound layout. Two delegators build this same holder class and split
 * CompareCharacteristicDomainModel items on isHeader. Header rows get layoutHeader and all other
 * rows get layout, while binding stays identical for both.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.vh

import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.recommendations_v2.domain.model.CompareCharacteristicDomainModel
import ro.calmero.android.databinding.ItemRecommendationCharacteristicBinding

internal class RecommendationCharacteristicVH(
    val view: View
) :
    LiveVH<CompareCharacteristicDomainModel>(view) {

    val binding = ItemRecommendationCharacteristicBinding.bind(view)

    /**
     * Only a full bind, with null or empty payloads, touches the views. Any call that carries
     * payloads returns at once, so the name and background stay as they were last fully bound.
     */
    override fun bind(data: CompareCharacteristicDomainModel, payloads: List<Any>?) {
        if (!payloads.isNullOrEmpty())
            return

        with(binding) {
            tvCharacteristicName.text = data.characteristicName
            // The background is resolved from data.rowBackground through the view's own context on
            // every full bind, so a recycled holder always shows the current row's background.
            tvCharacteristicName.background = view.context.getDrawableCompat(data.rowBackground)
        }
    }

    companion object {
        val layout = R.layout.item_recommendation_characteristic
        val layoutHeader = R.layout.item_recommendation_characteristic_header
    }

    /**
     * For any CompareCharacteristicDomainModel, exactly one of this delegator and DelegatorHeader
     * matches, because they test opposite values of isHeader.
     */
    class Delegator() :
        VHDelegator<CompareCharacteristicDomainModel>() {
        override fun create(parent: ViewGroup): RecommendationCharacteristicVH =
            RecommendationCharacteristicVH(newView(parent, layout))

        override fun matchesViewType(item: Any) =
            item is CompareCharacteristicDomainModel && !item.isHeader
    }

    class DelegatorHeader() :
        VHDelegator<CompareCharacteristicDomainModel>() {
        override fun create(parent: ViewGroup): RecommendationCharacteristicVH =
            RecommendationCharacteristicVH(newView(parent, layoutHeader))

        override fun matchesViewType(item: Any) =
            item is CompareCharacteristicDomainModel && item.isHeader
    }
}
