/*
 * Builds the Genius trial upsell item for product details from a benefits entity. Missing message
 * texts become empty strings. The trial URL gets the estimation query parameters appended, and the
 * same map is also stored on the item.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.data.model.GeniusBenefitsEntity
import ro.calmero.android.utils.objects.tracking.utils.addMultipleQueryParametersToUrl

data class ProductDetailsGeniusTrialUpcell(
    val title: String,
    val subtitle: String,
    val btnText: String,
    val actionUrl: String,
    val estimationQueryParams: Map<String, String>
): TrackableItem(), Serializable, DisplayableProductDetailsItem {
    companion object {
        fun create(
            geniusTrialData: GeniusBenefitsEntity?,
            estimationQueryParams: Map<String, String>
        ): ProductDetailsGeniusTrialUpcell? {
            // A null entity yields no item, so callers must handle null.
            return geniusTrialData?.let { data ->
                ProductDetailsGeniusTrialUpcell(
                    data.messages?.title.orEmpty(),
                    data.messages?.body.orEmpty(),
                    data.messages?.button.orEmpty(),
                    data.geniusTrialUrl.addMultipleQueryParametersToUrl(estimationQueryParams),
                    estimationQueryParams
                )
            }
        }
    }
    /**
     * Fixed id, so the item always sorts under "genius_trial".
     */
    override val SORT_ID = "genius_trial"
}
