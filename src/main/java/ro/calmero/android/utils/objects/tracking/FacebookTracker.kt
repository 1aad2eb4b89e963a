/*
 * Turns shopping and account events from the app's tracker interfaces into Facebook App Events.
 * Each event gets a Bundle of standard parameters and is logged through a new AppEventsLogger.
 * Most implemented methods send their Facebook event when their inputs allow one, then pass their
 * arguments on to a LoggerTracker built with TAG. The Unit-returning overrides touch neither.
 * Product lists for the content parameter are built from TrackableProduct values and serialized to
 * JSON arrays with Gson. Apart from the lazily built logger the class keeps no state between
 * calls.
 */
package ro.calmero.android.utils.objects.tracking

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson

import java.math.BigDecimal
import java.util.Currency

import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.domain.utils.getLineSinglesWithBundlesInfo
import ro.calmero.android.holders.FacebookTrackerProduct
import ro.calmero.android.holders.FacebookTrackerProductLight
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.getCurrencyDefaultName
import ro.calmero.android.utils.objects.tracking.interfaces.LoginRegisterTracker
import ro.calmero.android.utils.objects.tracking.interfaces.OrderTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductTracker
import ro.calmero.android.utils.objects.tracking.interfaces.SearchTracker
import ro.calmero.android.utils.objects.tracking.interfaces.WishlistTracker
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.LoggerTracker
import ro.calmero.android.utils.objects.tracking.utils.getCartCurrency
import ro.calmero.android.utils.objects.tracking.utils.getCartTotalProducts

class FacebookTracker : ProductTracker, LoginRegisterTracker, SearchTracker, OrderTracker, WishlistTracker {

    /**
     * Built on first access with TAG and reused for every forwarded call.
     */
    private val logger: LoggerTracker by lazy { LoggerTracker(TAG) }

    override fun trackViewScreenWithProduct(ctx: Context, product: TrackableProduct, trackingData: TrackingData?) {
        val productId = product.offerId
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId)
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PRODUCT)
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, product.currency)
        // product.price goes in as the event's value to sum, outside the Bundle, so the currency
        // parameter describes that value.
        AppEventsLogger.newLogger(ctx).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, product.price, params)
        logger.trackViewScreenWithProduct(ctx, product, trackingData)
    }

    override fun trackAddToCartWithProduct(ctx: Context, trackingData: TrackingData?) {
        val params = Bundle()
        // When trackingData or its trackableProduct is null, no Facebook event is sent, but the
        // call still reaches the logger below.
        trackingData?.trackableProduct?.let {
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, it.offerId)
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PRODUCT)
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, it.currency)
            // The content parameter is a one-element JSON array from getJsonContentFromProduct.
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, getJsonContentFromProduct(it))
            AppEventsLogger.newLogger(ctx)
                .logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, it.price, params)
        }
        logger.trackAddToCartWithProduct(ctx, trackingData)
    }

    override fun trackRegister(ctx: Context, method: String, success: Boolean, userId: String?) {
        // A failed registration sends no Facebook event, yet the logger is called either way, with
        // success passed through.
        if (success) {
            val parameters = Bundle()
            parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method)
            AppEventsLogger.newLogger(ctx)
                .logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters)
        }
        logger.trackRegister(ctx, method, success, userId)
    }

    override fun trackSearchResults(ctx: Context, queryString: String?, searchResults: List<Product>?) {
        // A null result list skips both the Facebook event and the logger. An empty list still
        // continues.
        if (searchResults != null) {
            // A null or empty query sends no Facebook event, but the non-null results still reach
            // the logger.
            if (!queryString.isNullOrEmpty()) {
                val parameters = Bundle()
                parameters.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, queryString)
                parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PRODUCT)
                parameters.putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT, getJsonContentFromSearchResults(searchResults)
                )
                AppEventsLogger.newLogger(ctx).logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, parameters)
            }
            logger.trackSearchResults(ctx, queryString, searchResults)
        }
    }

    override fun trackOrderInitiated(ctx: Context, cart: CartData, userId: String?) {
        val parameters = Bundle()
        // cart.total becomes the event's value to sum. Currency and item count come from the
        // shared helpers getCartCurrency and getCartTotalProducts.
        val totalOrderAmount = cart.total
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, getCartCurrency(cart))
        parameters.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, getCartTotalProducts(cart))
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PRODUCT)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, getJsonContentFromCart(cart))
        AppEventsLogger.newLogger(ctx).logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, totalOrderAmount, parameters)
        logger.trackOrderInitiated(ctx, cart, userId)
    }

    override fun trackOrderCompletedWithId(ctx: Context, orderId: String, cart: CartData, paymentMethod: String?, userId: String?) {
        val parameters = Bundle()
        val totalOrderAmount = cart.total
        // Unlike trackOrderInitiated, no currency parameter is put in the Bundle. logPurchase
        // takes the amount and the Currency as its own arguments.
        parameters.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, getCartTotalProducts(cart))
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PRODUCT)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, getJsonContentFromCart(cart))
        // Currency.getInstance throws IllegalArgumentException when the name from
        // getCurrencyDefaultName is not an ISO 4217 code, which ends the call before the logger
        // line.
        AppEventsLogger.newLogger(ctx).logPurchase(
            BigDecimal.valueOf(totalOrderAmount), Currency.getInstance(getCurrencyDefaultName(cart.currency)), parameters
        )
        logger.trackOrderCompletedWithId(ctx, orderId, cart, paymentMethod, userId)
    }

    /**
     * This and the other Unit-returning overrides satisfy the interfaces without sending any
     * Facebook event or calling the logger.
     */
    override fun trackDeliveryEstimateState(isReloaded: Boolean, position: Int?, method: String?, intervalEstimate: String?,
                                            costEstimate: Double?, locationId: String?) = Unit

    override fun trackLogin(ctx: Context, method: String, success: Boolean, userId: String?) = Unit

    override fun trackProductSelected(ctx: Context, product: TrackableProduct, position: Int,
                                      listSource: String, bannerTrackingData: BannerTrackingData?) = Unit

    override fun trackRatingWithProduct(ctx: Context, product: TrackableProduct, rating: Int, maximumRating: Int) = Unit

    override fun trackRemoveFromCartWithProduct(ctx: Context, product: TrackableProduct) = Unit

    override fun trackReviewsVisible(trackableProduct: TrackableProduct) = Unit

    override fun trackSearchWithQueryString(ctx: Context, queryString: String, category: String?) = Unit

    override fun trackStartSearchAction(ctx: Context, searchVariant: String) = Unit

    override fun trackAddToWishlistWithProduct(ctx: Context, product: TrackableProduct, pageType: String?,
                                               userId: String?) {
        val productId = product.offerId
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId)
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PRODUCT)
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, product.currency)
        // Same shape as trackViewScreenWithProduct but with the added-to-wishlist event name.
        // pageType and userId go only to the logger.
        AppEventsLogger.newLogger(ctx).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, product.price, params)
        logger.trackAddToWishlistWithProduct(ctx, product, pageType, userId)
    }

    override fun trackRemoveFromWishlistWithProduct(ctx: Context, product: TrackableProduct, pageType: String?) = Unit

    override fun trackProductImpression(ctx: Context, product: TrackableProduct, position: Int,
                                        listSource: String, trackingData: BannerTrackingData?) = Unit

    /**
     * Builds the JSON array for checkout and purchase events by flattening every vendor's lines
     * into LineSingle entries via getLineSinglesWithBundlesInfo. A null vendorCart gives "[]", and
     * a vendor with null vendorLines adds nothing. Example: two vendors whose lines yield 2 and 1
     * singles give a three-element array.
     */
    private fun getJsonContentFromCart(cart: CartData): String {
        val contents = cart.vendorCart?.let {
            it.flatMap { vendorCartItem ->
                vendorCartItem.vendorLines?.map { vendorLine -> vendorLine.getLineSinglesWithBundlesInfo() }
                    ?.flatten()
                ?: emptyList()
            }
        }?.map { lineSingleBundleInfo ->
            val lineSingle = lineSingleBundleInfo.lineSingle
            // Each single goes through TrackableProduct.fromLineSingle, and only its offerId,
            // quantity and price are kept in the FacebookTrackerProduct.
            val trackableProduct = TrackableProduct.fromLineSingle(lineSingle)
            FacebookTrackerProduct(
                trackableProduct.offerId,
                trackableProduct.quantity,
                trackableProduct.price
            )
        } ?: emptyList()
        // A new Gson instance is made per call, and an empty contents list serializes to "[]".
        return Gson().toJson(contents)
    }

    private fun getJsonContentFromSearchResults(searchResults: List<Product>): String {
        // Every result is converted, but only the first 10 are serialized, each reduced to its
        // offerId. For example, 25 results yield a 10-element array and 3 results a 3-element one.
        return Gson().toJson(searchResults.map { TrackableProduct.fromProduct(it) }
            .map { FacebookTrackerProductLight(it.offerId) }
            .take(10))
    }

    private fun getJsonContentFromProduct(product: TrackableProduct): String {
        // The single product is wrapped in a list so the content parameter is a JSON array, like
        // the cart and search payloads.
        return Gson().toJson(
            listOf(
                FacebookTrackerProduct(product.offerId, product.quantity, product.price)
            )
        )
    }
    /**
     * TAG labels the logger. PRODUCT is the content-type value sent with every event here that
     * sets one.
     */
    internal companion object {
        private const val TAG = "FacebookTracker"
        private const val PRODUCT = "product"
    }
}
