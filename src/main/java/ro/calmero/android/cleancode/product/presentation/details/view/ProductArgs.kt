/*
 * Holds the inputs of the product details screen and moves them into and out of an Android Bundle.
 * The factory create merges explicit tracking arguments with the recommendation tracker of an
 * optional TrackingData into one set of query params, and then builds the arguments. toBundle
 * writes each field under a private key, and fromBundle reads it back under the same key, so the
 * two methods must use matching keys. A null bundle yields arguments built on an empty Product.
 */
package ro.calmero.android.cleancode.product.presentation.details.view

import android.os.Bundle
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.RedirectReview
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

data class ProductArgs(
    val product: Product,
    val overrideOffer: Offer? = null,
    val headerReferer: String? = null,
    val trackingParams: ProductTrackingQueryParams? = null,
    val openEcreditView: Boolean = false,
    val trackingData: TrackingData? = null,
    val redirectReview: RedirectReview? = null,
    val destinationType: ProductDetailsDestinationType = ProductDetailsDestinationType.Standalone
) {

    /**
     * Null fields are written as null entries rather than skipped. fromBundle then reads them back
     * as null.
     */
    fun toBundle() = Bundle().apply {
        putSerializable(keyProduct, product)
        putSerializable(keyOverrideOffer, overrideOffer)
        putString(keyHeaderReferer, headerReferer)
        putSerializable(keyTrackingParams, trackingParams)
        putBoolean(keyOpenEcreditView, openEcreditView)
        putSerializable(keyTrackingData, trackingData)
        putSerializable(keyDestinationType, destinationType)
        putSerializable(keyRedirectReview, redirectReview)
    }

    companion object {

        /**
         * These strings are the only link between toBundle and fromBundle, so renaming one key
         * loses that value on the read side.
         */
        private const val keyProduct = "keyProduct"
        private const val keyOverrideOffer = "keyOverrideOffer"
        private const val keyHeaderReferer = "keyHeaderReferer"
        private const val keyTrackingParams = "keyTrackingParams"
        private const val keyOpenResealedOffersListing = "keyOpenResealedOffersListing"
        private const val keyOpenEcreditView = "keyOpenEcreditView"
        private const val keyTrackingData = "keyTrackingData"
        private const val keyOpenAddReviewScreen = "keyOpenAddReviewScreen"
        private const val keyOpenReviewScreen = "keyOpenReviewScreen"
        private const val keyOpenReviewId = "keyOpenReviewId"
        private const val keyDestinationType = "keyDestinationType"
        private const val keyRedirectReview = "keyRedirectReview"

        @JvmStatic
        fun create(
            product: Product,
            newOffer: Offer? = null,
            trackingParams: ProductTrackingQueryParams? = null,
            resealedProductDetails: Offer? = null,
            referer: String? = null,
            provider: String? = null,
            recId: String? = null,
            refCode: String? = null,
            refStory: String? = null,
            shouldOpenEcredit: Boolean = false,
            redirectReview: RedirectReview? = null,
            trackingData: TrackingData? = null,
            destinationType: ProductDetailsDestinationType = ProductDetailsDestinationType.Standalone
        ): ProductArgs {

            // An explicit provider, recId or refCode wins over the value in the recommendation
            // tracker. The builder starts from the map in trackingParams, if there is one. A
            // scenario id is added only when the tracker is an ad. An offer id that is not
            // numeric, such as "abc", becomes null through toIntOrNull.
            val trackingQueryParams: ProductTrackingQueryParams? = ProductTrackingQueryParams
                .Builder(trackingParams?.trackingParamsMap)
                .withProvider(provider ?: trackingData?.recommendationsTracker?.provider)
                .withRecId(recId ?: trackingData?.recommendationsTracker?.recId)
                .withRef(refCode ?: trackingData?.recommendationsTracker?.refCode)
                .withAdId(trackingData?.recommendationsTracker?.aid)
                .withScenarioId(trackingData?.recommendationsTracker?.takeIf { it.isAd }?.scenarioId)
                .withAdIdRight(trackingData?.recommendationsTracker?.aidr)
                .withOfferId(trackingData?.recommendationsTracker?.oid?.toIntOrNull())
                .withRefStory(refStory)
                .build()

            // A TrackingData passed in is changed in place, so the caller's instance also gets the
            // new referer and query params. A new one is built only when none was given.
            val trackingArgs = trackingData?.also { data ->
                data.stringReferer = referer
                data.trackingQueryParams = trackingQueryParams
            } ?: TrackingData.Builder()
                .stringReferer(referer)
                .trackingQueryParams(trackingQueryParams)
                .build()

            // A resealed offer takes priority as the override offer. For example, passing both a
            // newOffer and a resealedProductDetails stores the resealed one.
            return ProductArgs(
                product,
                resealedProductDetails ?: newOffer,
                referer,
                trackingQueryParams,
                shouldOpenEcredit,
                trackingArgs,
                redirectReview,
                destinationType
            )
        }

        /**
         * Values are read by key, so the order of the puts in toBundle does not matter.
         */
        fun fromBundle(bundle: Bundle?): ProductArgs {
            if (bundle != null) {
                // Read but not used
                bundle.getBoolean(keyOpenResealedOffersListing)
                // A missing or mistyped product falls back to an empty Product() rather than
                // failing, and the other nullable fields simply become null.
                return ProductArgs(
                    bundle.getSerializable(keyProduct) as? Product ?: Product(),
                    bundle.getSerializable(keyOverrideOffer) as? Offer,
                    bundle.getString(keyHeaderReferer),
                    bundle.getSerializable(keyTrackingParams) as? ProductTrackingQueryParams,
                    bundle.getBoolean(keyOpenEcreditView),
                    bundle.getSerializable(keyTrackingData) as? TrackingData,
                    bundle.getSerializable(keyRedirectReview) as? RedirectReview,
                    bundle.getSerializable(keyDestinationType) as ProductDetailsDestinationType
                )
            }
            // A null bundle gives every field its default value, for example destinationType
            // becomes Standalone.
            return ProductArgs(Product())
        }
    }
}
