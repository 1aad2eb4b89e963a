/*
 * Holds one product-tracking record (product, source area, recommendation and banner trackers,
 * referer as text and as object, query params, user id) as a Serializable value. The constructor
 * is private, so instances come only from the nested Builder. Its chainable setters each return
 * the same builder, and build() copies the builder's current fields into a new TrackingData. After
 * building, every field except trackableProduct can still be reassigned.
 */
package ro.calmero.android.utils.objects.tracking.trackingData

import java.io.Serializable

import ro.calmero.android.utils.objects.tracking.TrackableProduct

data class TrackingData private constructor(
    val trackableProduct: TrackableProduct?,
    var sourceArea: RefererProd.SourceArea?,
    var recommendationsTracker: RecommendationsTracker?,
    var bannerTrackingData: BannerTrackingData?,
    var stringReferer: String?,
    var headerReferer: RefererProd?,
    var trackingQueryParams: ProductTrackingQueryParams?,
    var userId: String?
) : Serializable {

    companion object {
        const val TAG = "TrackingData"
        /**
         * A fixed serialVersionUID keeps Java deserialization of stored or passed instances
         * working while the field layout stays compatible.
         */
        private const val serialVersionUID = -7642287671528180251L
    }


    class Builder @JvmOverloads constructor(
        private var trackableProduct: TrackableProduct? = null,
        private var sourceArea: RefererProd.SourceArea? = null,
        private var recommendationsTracker: RecommendationsTracker? = null,
        private var bannerTrackingData: BannerTrackingData? = null,
        private var stringReferer: String? = null,
        private var headerReferer: RefererProd? = null,
        private var trackingQueryParams: ProductTrackingQueryParams? = null,
        private var userId: String? = null
    ) : Serializable {

        fun trackableProduct(trackableProduct: TrackableProduct?) = apply { this.trackableProduct = trackableProduct }
        fun sourceArea(sourceArea: RefererProd.SourceArea?) = apply { this.sourceArea = sourceArea }
        fun recommendationsTracker(recommendationsTracker: RecommendationsTracker?) = apply { this.recommendationsTracker = recommendationsTracker }
        fun bannerTracker(bannerData: BannerTrackingData?) = apply { this.bannerTrackingData = bannerData }
        fun stringReferer(referer: String?) = apply { this.stringReferer = referer }
        /**
         * Also overwrites stringReferer with the referer's link, or "" when the referer or its
         * link is null. Call order matters: stringReferer("a") followed by headerReferer(null)
         * leaves stringReferer as "".
         */
        fun headerReferer(referer: RefererProd?) = apply {
            this.headerReferer = referer
            stringReferer = referer?.link ?: ""
        }

        fun trackingQueryParams(trackingQueryParams: ProductTrackingQueryParams?) = apply { this.trackingQueryParams = trackingQueryParams }
        fun userId(userId: String?) = apply { this.userId = userId }

        /**
         * The builder is not reset, so calling build() again gives another object with the same
         * values.
         */
        fun build() = TrackingData(this.trackableProduct, this.sourceArea, this.recommendationsTracker, this.bannerTrackingData, this.stringReferer, this.headerReferer, this.trackingQueryParams, this.userId)
    }
}
