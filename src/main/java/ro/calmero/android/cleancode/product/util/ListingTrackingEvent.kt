/*
 * Carries one listing analytics event whose Type decides which optional fields matter.
 * DefaultTrackingCallback routes the event by that Type to the matching TrackingManager call,
 * using the Context it was built with. Producers only see TrackingCallback. Several fields are
 * unwrapped with !!, so an event missing a field its type requires throws when it is dispatched.
 */
package ro.calmero.android.cleancode.product.util

import android.content.Context
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.getOfferId
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Every field except type defaults to null, so each producer sets only the fields its type reads.
 */
data class ListingTrackingEvent(
    val type: Type,
    val position: Int? = null,
    val listSource: String? = null,
    val isAddedToFavs: Boolean? = null,
    val trackingData: TrackingData? = null,
    val product: ProductListingModel? = null,
    val shortTitle: String? = null,
    val query: String? = null,
    val searchResults: List<Product>? = null,
    val viewType: ProductListingVH.ViewType? = null
) {

    enum class Type {
        ATC,
        ATF,
        Open,
        Impression,
        ViewTypeChange,
        ViewTypeSet,
        SearchResults,
        ListingOrSearchResults
    }

    class DefaultTrackingCallback(private val ctx: Context) :
        TrackingCallback {
        override fun onTrackingEvent(event: ListingTrackingEvent) {
            when (event.type) {
                // Needs trackingData, which is passed whole; apply only makes it the receiver
                // this.
                Type.ATC ->
                    event.trackingData!!.apply {
                        TrackingManager.trackAddToCartWithProduct(
                            ctx, this
                        )
                    }
                // isAddedToFavs picks add or remove. Both need trackingData.trackableProduct and
                // pass the fixed source "listing", and only the add sends userId.
                Type.ATF ->
                    if (event.isAddedToFavs.normalize())
                        TrackingManager.trackAddToWishlistWithProduct(
                            ctx,
                            event.trackingData?.trackableProduct!!,
                            "listing",
                            event.trackingData.userId
                        )
                    else
                        TrackingManager.trackRemoveFromWishlistWithProduct(
                            ctx, event.trackingData?.trackableProduct!!, "listing"
                        )
                // Requires trackableProduct, position and listSource to be non-null.
                Type.Open ->
                    TrackingManager.trackProductSelected(
                        ctx,
                        event.trackingData?.trackableProduct!!,
                        event.position!!,
                        event.listSource!!,
                        event.trackingData.bannerTrackingData
                    )
                Type.Impression -> {
                    // Ads use a separate impression call built from the product's rec info, offer
                    // id, aid and the referer base URL; it takes no Context and ignores position.
                    if (event.product?.rec?.recInfo?.isAd.normalize()) {
                        event.product?.let {
                            TrackingManager.trackEmagAdProductImpression(
                                it.rec.recInfo?.trackingAlias, //alias
                                it.rec.recInfo?.index, //index
                                it.rec.recInfo?.recId, //recIndex
                                it.rec.recInfo?.provider, //provider
                                it.rec.recInfo?.recIdentifier, //recIdentifier
                                it.original.getOfferId(),
                                it.original.aid, //aid
                                event.trackingData?.headerReferer?.baseUrl
                            )
                        }
                    } else {
                        // Non-ad impressions need trackableProduct and position, and a null
                        // listSource is sent as an empty string.
                        TrackingManager.trackProductImpression(
                            ctx,
                            event.trackingData?.trackableProduct!!,
                            event.position!!,
                            event.listSource.orEmpty(),
                            event.trackingData.bannerTrackingData
                        )
                    }
                }
                // Both view-type cases send nothing when viewType or its trackingName is null, and
                // send an empty string when shortTitle is null.
                Type.ViewTypeChange ->
                    event.viewType?.trackingName?.let {
                        TrackingManager.trackListingViewTypeChange(
                            it, event.shortTitle.orEmpty()
                        )
                    }
                Type.ViewTypeSet ->
                    event.viewType?.trackingName?.let {
                        TrackingManager.trackListingViewType(
                            it, event.shortTitle.orEmpty()
                        )
                    }
                // query and searchResults are forwarded even when null.
                Type.SearchResults ->
                    TrackingManager.trackSearchResults(ctx, event.query, event.searchResults)
                Type.ListingOrSearchResults ->
                    TrackingManager.trackListingOrSearchResults(event.searchResults)
            }
        }
    }

    /**
     * Single-method receiver for events, implemented by DefaultTrackingCallback.
     */
    interface TrackingCallback {
        fun onTrackingEvent(event: ListingTrackingEvent)
    }
}
