/*
 * Carries this screen's arguments through an Android Bundle. toBundle writes each property under a
 * private key, and fromBundle reads them back under the same keys into a new instance. The two
 * methods must stay in step: a key or type changed on one side only makes that value come back
 * null or fail its cast.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing

import android.os.Bundle
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryDataModel
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValueDomain
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

data class AtcRecArgs(
    val product: ProductDomainLayer?,
    val geniusSliderData: GeniusOrderValueDomain?,
    val freeDeliveryData: FreeDeliveryDataModel? = null,
    val refererProd: RefererProd? = null,
    val destinationType: ProductDetailsDestinationType = ProductDetailsDestinationType.BottomNavigation,
    val displayModeConfig: ATCRecDisplayModeConfig,
    val labelSefName: String? = null,
    val shouldDisplayProgressVoucherHeader: Boolean = false,
    val cmsCampaignId: String? = null
) {
    /**
     * These keys are shared by fromBundle and toBundle, so renaming one stops values written under
     * the old name from being read.
     */
    companion object {
        private const val keyProduct = "keyProduct"
        private const val keyGeniusSliderData = "keyGeniusSliderData"
        private const val keyFreeDeliveryData = "keyFreeDeliveryData"
        private const val keyReferer = "keyReferer"
        private const val keyDestinationType = "keyDestinationType"
        private const val keyDisplayModeConfig = "keyDisplayModeConfig"
        private const val keyLabelSefName = "keyLabelSefName"
        private const val keyShouldDisplayProgressVoucherHeader = "keyShouldDisplayProgressVoucherHeader"
        private const val keyCmsCampaignId = "keyCmsCampaignId"

        /**
         * Returns null for a null bundle. Otherwise a field absent from the bundle comes back
         * null, except the flag, which falls back to false like its property default.
         */
        fun fromBundle(bundle: Bundle?): AtcRecArgs? {
            return bundle?.let {
                // Nullable fields use safe casts, so a missing or mistyped value becomes null.
                // destinationType and displayModeConfig use a plain as cast, so the bundle must
                // hold both or construction throws.
                AtcRecArgs(
                    bundle.getSerializable(keyProduct) as? ProductDomainLayer,
                    bundle.getParcelable(keyGeniusSliderData),
                    bundle.getParcelable(keyFreeDeliveryData),
                    bundle.getSerializable(keyReferer) as? RefererProd,
                    bundle.getSerializable(keyDestinationType) as ProductDetailsDestinationType,
                    bundle.getSerializable(keyDisplayModeConfig) as ATCRecDisplayModeConfig,
                    bundle.getString(keyLabelSefName),
                    bundle.getBoolean(keyShouldDisplayProgressVoucherHeader, false),
                    bundle.getString(keyCmsCampaignId, null)
                )
            }
        }
    }

    /**
     * Writes every property, nulls included, so fromBundle finds each value under the key it
     * reads.
     */
    fun toBundle() = Bundle().apply {
        putSerializable(keyProduct, product)
        putParcelable(keyGeniusSliderData, geniusSliderData)
        putParcelable(keyFreeDeliveryData, freeDeliveryData)
        putSerializable(keyReferer, refererProd)
        putSerializable(keyDestinationType, destinationType)
        putSerializable(keyDisplayModeConfig, displayModeConfig)
        putString(keyLabelSefName, labelSefName)
        putBoolean(keyShouldDisplayProgressVoucherHeader, shouldDisplayProgressVoucherHeader)
        putString(keyCmsCampaignId, cmsCampaignId)
    }
}
