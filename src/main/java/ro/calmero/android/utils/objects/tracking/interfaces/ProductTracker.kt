/*
 * Declares product and cart tracking calls covering impressions, selection, cart changes, screen
 * views, ratings, reviews and delivery estimates. Every method has an empty default body, so an
 * implementation overrides only the events it reports.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

interface ProductTracker : Tracker{

    /**
     * Impressions and selections carry the product's position and source list, with optional
     * banner data.
     */
    fun trackProductImpression(
        ctx: Context,
        product: TrackableProduct,
        position: Int,
        listSource: String,
        trackingData: BannerTrackingData?
    ){}

    fun trackProductSelected(
        ctx: Context,
        product: TrackableProduct,
        position: Int,
        listSource: String, bannerTrackingData: BannerTrackingData?
    ){}

    fun trackAddToCartWithProduct(ctx: Context, trackingData: TrackingData?,){}

    fun trackRemoveFromCartWithProduct(ctx: Context, product: TrackableProduct){}

    fun trackViewScreenWithProduct(ctx: Context, product: TrackableProduct, trackingData: TrackingData?){}

    /**
     * A rating is sent with its scale, for example 4 out of a maximum of 5.
     */
    fun trackRatingWithProduct(
        ctx: Context,
        product: TrackableProduct,
        rating: Int,
        maximumRating: Int
    ){}

    fun trackReviewsVisible(trackableProduct: TrackableProduct){}

    fun trackCartEvent(event: CartEvent){}

    /**
     * Every delivery estimate detail except the reload flag is nullable.
     */
    fun trackDeliveryEstimateState(isReloaded : Boolean, position : Int?,
                                   method : String?,
                                   intervalEstimate : String?,
                                   costEstimate : Double?,
                                   locationId : String?
    ) {}
}
