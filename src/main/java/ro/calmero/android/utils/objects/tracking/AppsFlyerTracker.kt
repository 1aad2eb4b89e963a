/*
 * Sends commerce and account events to AppsFlyer for four tracker interfaces and mirrors every
 * call to a LoggerTracker. Each method follows the same order. When a user id is present, it is
 * set on the shared AppsFlyerLib instance. Then a parameter map is built and the event is logged
 * with the given context. Finally, the logger receives the original arguments. Login and
 * registration send events only on success, and add-to-cart sends nothing when no trackable
 * product is available. The logger call runs in all cases.
 */
package ro.calmero.android.utils.objects.tracking

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.utils.objects.tracking.interfaces.LoginRegisterTracker
import ro.calmero.android.utils.objects.tracking.interfaces.OrderTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductTracker
import ro.calmero.android.utils.objects.tracking.interfaces.WishlistTracker
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.LoggerTracker
import ro.calmero.android.utils.objects.tracking.utils.getCartAllProductsIds
import ro.calmero.android.utils.objects.tracking.utils.getCartAllProductsPrices
import ro.calmero.android.utils.objects.tracking.utils.getCartAllProductsQuantities
import ro.calmero.android.utils.objects.tracking.utils.getCartCurrency

@Suppress("TooManyFunctions")
class AppsFlyerTracker : ProductTracker, LoginRegisterTracker, OrderTracker, WishlistTracker {

    companion object {
        private const val TAG = "AppsFlyerTracker"
        /**
         * The same content type value is sent with every product, cart and wishlist event.
         */
        private const val CONTENT_TYPE_PRODUCT = "product"
    }

    /**
     * Created on first use and then shared by every tracking method.
     */
    private val logger by lazy { LoggerTracker(TAG) }

    override fun trackViewScreenWithProduct(ctx: Context, product: TrackableProduct, trackingData: TrackingData?) {
        // The id is set before logEvent so it is already in place when the event is sent. A null
        // id skips the call, so whatever id was set earlier stays.
        trackingData?.userId?.let {
            AppsFlyerLib.getInstance().setCustomerUserId(it)
        }
        // CUSTOMER_USER_ID may be null here, because mapOf allows null values when trackingData or
        // its userId is missing.
        val eventData = mapOf(
                AFInAppEventParameterName.CONTENT_ID to product.offerId,
                AFInAppEventParameterName.CONTENT_TYPE to CONTENT_TYPE_PRODUCT,
                AFInAppEventParameterName.PRICE to product.price,
                AFInAppEventParameterName.CURRENCY to product.currency,
                AFInAppEventParameterName.CUSTOMER_USER_ID to trackingData?.userId
        )
        AppsFlyerLib.getInstance().logEvent(ctx, AFInAppEventType.CONTENT_VIEW, eventData)

        logger.trackViewScreenWithProduct(ctx, product, trackingData)
    }

    override fun trackAddToCartWithProduct(ctx: Context, trackingData: TrackingData?) {
        trackingData?.userId?.let {
            AppsFlyerLib.getInstance().setCustomerUserId(it)
        }
        // Parameters come from trackingData.trackableProduct, not from a separate argument. If
        // trackingData or that product is null, eventData is null and no ADD_TO_CART event is
        // sent. Unlike the view event, QUANTITY is included.
        val eventData = trackingData?.trackableProduct?.let {
            mapOf(
                    AFInAppEventParameterName.CONTENT_ID to it.offerId,
                    AFInAppEventParameterName.CONTENT_TYPE to CONTENT_TYPE_PRODUCT,
                    AFInAppEventParameterName.PRICE to it.price,
                    AFInAppEventParameterName.CURRENCY to it.currency,
                    AFInAppEventParameterName.QUANTITY to it.quantity,
                    AFInAppEventParameterName.CUSTOMER_USER_ID to trackingData.userId
            )
        }
        if (eventData != null) {
            AppsFlyerLib.getInstance().logEvent(ctx, AFInAppEventType.ADD_TO_CART, eventData)
        }

        logger.trackAddToCartWithProduct(ctx, trackingData)
    }

    /**
     * Unlike the product events, the user id arrives here as a direct parameter instead of through
     * TrackingData.
     */
    override fun trackOrderInitiated(ctx: Context, cart: CartData, userId: String?) {
        userId?.let {
            AppsFlyerLib.getInstance().setCustomerUserId(it)
        }
        // Cart-wide values come from the tracking util helpers, one call per field, so ids,
        // quantities and prices describe the whole cart rather than a single product.
        val eventData = mapOf(
                AFInAppEventParameterName.CONTENT_TYPE to CONTENT_TYPE_PRODUCT,
                AFInAppEventParameterName.CONTENT_ID to getCartAllProductsIds(cart),
                AFInAppEventParameterName.QUANTITY to getCartAllProductsQuantities(cart),
                AFInAppEventParameterName.PRICE to getCartAllProductsPrices(cart),
                AFInAppEventParameterName.CURRENCY to getCartCurrency(cart),
                AFInAppEventParameterName.CUSTOMER_USER_ID to userId
        )

        AppsFlyerLib.getInstance().logEvent(ctx, AFInAppEventType.INITIATED_CHECKOUT, eventData)

        logger.trackOrderInitiated(ctx, cart, userId)
    }

    override fun trackOrderCompletedWithId(ctx: Context, orderId: String, cart: CartData, payment: String?,
                                           userId: String?) {
        userId?.let {
            AppsFlyerLib.getInstance().setCustomerUserId(it)
        }

        // REVENUE is the cart total as given. Payment is not sent to AppsFlyer and only reaches
        // the logger.
        val eventData = mapOf(
                AFInAppEventParameterName.REVENUE to cart.total,
                AFInAppEventParameterName.CURRENCY to getCartCurrency(cart),
                AFInAppEventParameterName.ORDER_ID to orderId,
                AFInAppEventParameterName.PRICE to getCartAllProductsPrices(cart),
                AFInAppEventParameterName.CONTENT_ID to getCartAllProductsIds(cart),
                AFInAppEventParameterName.QUANTITY to getCartAllProductsQuantities(cart),
                AFInAppEventParameterName.CONTENT_TYPE to CONTENT_TYPE_PRODUCT,
                AFInAppEventParameterName.CUSTOMER_USER_ID to userId
        )

        AppsFlyerLib.getInstance().logEvent(ctx, AFInAppEventType.PURCHASE, eventData)

        logger.trackOrderCompletedWithId(ctx, orderId, cart, payment, userId)
    }

    override fun trackAddToWishlistWithProduct(ctx: Context, product: TrackableProduct, pageType: String?, userId: String?) {
        userId?.let {
            AppsFlyerLib.getInstance().setCustomerUserId(it)
        }

        // pageType is not part of the AppsFlyer parameters; like payment above, it is passed only
        // to the logger.
        val eventData = mapOf(
                AFInAppEventParameterName.CONTENT_ID to product.offerId,
                AFInAppEventParameterName.CONTENT_TYPE to CONTENT_TYPE_PRODUCT,
                AFInAppEventParameterName.PRICE to product.price,
                AFInAppEventParameterName.CURRENCY to product.currency,
                AFInAppEventParameterName.CUSTOMER_USER_ID to userId
        )
        AppsFlyerLib.getInstance().logEvent(ctx, AFInAppEventType.ADD_TO_WISH_LIST, eventData)

        logger.trackAddToWishlistWithProduct(ctx, product, pageType, userId)
    }

    override fun trackLogin(ctx: Context, method: String, success: Boolean, userId: String?) {
        // A failed login sends no AppsFlyer event and sets no user id, but the logger call below
        // still runs with success set to false.
        if (success) {
            userId?.let {
                AppsFlyerLib.getInstance().setCustomerUserId(it)
            }
            val eventData = mapOf(
                    AFInAppEventParameterName.CUSTOMER_USER_ID to userId
            )
            AppsFlyerLib.getInstance().logEvent(ctx, AFInAppEventType.LOGIN, eventData)
        }
        logger.trackLogin(ctx, method, success, userId)
    }

    override fun trackRegister(ctx: Context, method: String, success: Boolean, userId: String?) {
        if (success) {
            userId?.let {
                AppsFlyerLib.getInstance().setCustomerUserId(it)
            }

            // Registration adds the method name as REGISTRATION_METHOD, while login sends only the
            // user id.
            val eventData = mapOf(
                    AFInAppEventParameterName.REGISTRATION_METHOD to method,
                    AFInAppEventParameterName.CUSTOMER_USER_ID to userId
            )
            AppsFlyerLib.getInstance().logEvent(ctx, AFInAppEventType.COMPLETE_REGISTRATION, eventData)

        }
        logger.trackRegister(ctx, method, success, userId)
    }

}
