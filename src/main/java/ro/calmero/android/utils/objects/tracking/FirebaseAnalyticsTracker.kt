/*
 * Translates the app's tracking calls into Firebase Analytics events and user properties, with
 * many handlers also passing the same arguments to a LoggerTracker. Each handler builds a Bundle,
 * either directly or through ParametersBuilder, and logs it under a fixed event name;
 * product-level events start from the shared item bundle made by getBasicProductBundleInfos and
 * then add or replace keys. Product impressions are not logged one by one: they are pushed into a
 * buffered queue whose subscriber sends each emitted batch as one items array. Cart-level events
 * reuse getProductList to flatten the cart into item bundles, and trackViewCartInfo also emits one
 * delivery event per vendor before its own event.
 */
package ro.calmero.android.utils.objects.tracking

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder

import java.util.ArrayList

import ro.calmero.android.cleancode._common.extensions.shorten
import ro.calmero.android.cleancode._common.utils.ObservableTimeBufferedQueue
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.domain.utils.getAllLineSinglesFromCart
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.vouchers.domain.model.VoucherDetails
import ro.calmero.android.cleancode.vouchers.domain.model.Vouchers
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.Voucher
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.Product
import ro.calmero.android.singletons.AndroidContext
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.objects.tracking.constants.FirebaseProductScreenActions
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.QrOrdersInteraction
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.constants.ShareFavoriteListLocation
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageCards
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageFeedbackActions
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction
import ro.calmero.android.utils.objects.tracking.interfaces.ABTestPropertiesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CampaignTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CategoriesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CheckoutTracker
import ro.calmero.android.utils.objects.tracking.interfaces.DarkThemeTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ExceptionTracker
import ro.calmero.android.utils.objects.tracking.interfaces.FavoriteListsTracker
import ro.calmero.android.utils.objects.tracking.interfaces.FiltersTracker
import ro.calmero.android.utils.objects.tracking.interfaces.GenericTracker
import ro.calmero.android.utils.objects.tracking.interfaces.GeniusTracker
import ro.calmero.android.utils.objects.tracking.interfaces.GuestCheckoutTracker
import ro.calmero.android.utils.objects.tracking.interfaces.InAppUpdatesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.LocationSearchTracker
import ro.calmero.android.utils.objects.tracking.interfaces.LoginRegisterTracker
import ro.calmero.android.utils.objects.tracking.interfaces.NavigationTracker
import ro.calmero.android.utils.objects.tracking.interfaces.NotificationTracker
import ro.calmero.android.utils.objects.tracking.interfaces.OrderTracker
import ro.calmero.android.utils.objects.tracking.interfaces.OrdersQrTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductDetailsTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ResealedVoucherAction
import ro.calmero.android.utils.objects.tracking.interfaces.ReviewsTracking
import ro.calmero.android.utils.objects.tracking.interfaces.SearchTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ThankYouPageTracker
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherTracker
import ro.calmero.android.utils.objects.tracking.interfaces.WishlistTracker
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.formattedListSource
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.UtmTrackingData
import ro.calmero.android.utils.objects.tracking.utils.LoggerTracker
import ro.calmero.android.utils.objects.tracking.utils.ScreenIdProviderImpl
import ro.calmero.android.utils.objects.tracking.utils.getQueryParameterFromUrl
import ro.calmero.android.utils.objects.tracking.utils.getQueryParametersFromUrl
import ro.calmero.android.utils.objects.tracking.utils.clearQueryParams
import ro.calmero.android.utils.objects.tracking.utils.getCartCurrency

/**
 * One class implements every listed tracker interface, so a single instance serves all of them;
 * screenIdProvider is read only by trackScreenView, at the moment each screen view is logged.
 */
class FirebaseAnalyticsTracker(private val screenIdProvider: ScreenIdProviderImpl) :
    ProductTracker, LoginRegisterTracker, SearchTracker, OrderTracker, NotificationTracker.General,
    GuestCheckoutTracker, GenericTracker, CheckoutTracker, ExceptionTracker, ABTestPropertiesTracker,
    LocationSearchTracker, ProductDetailsTracker, WishlistTracker, GeniusTracker, CategoriesTracker,
    NavigationTracker, CampaignTracker, FavoriteListsTracker, InAppUpdatesTracker, ReviewsTracking,
    VoucherTracker, ThankYouPageTracker, FiltersTracker, OrdersQrTracker, DarkThemeTracker {


    companion object {
        private const val TAG = "FirebaseAnalyticsTracker"
        /**
         * Passed as the first constructor argument of the impression queue below.
         */
        private const val productImpressionCapacity = 20
        /**
         * Passed as the second constructor argument of the impression queue; the unit it is
         * measured in is decided by ObservableTimeBufferedQueue.
         */
        private const val productImpressionTimeLimit = 10L
    }

    /**
     * Created on first use, so the LoggerTracker is not built until a handler that mirrors its
     * event actually runs.
     */
    private val logger: LoggerTracker by lazy {
        LoggerTracker(TAG)
    }

    // Impressions are batched and sent together as a single "view_item_list" event
    private val productImpressionQ: ObservableTimeBufferedQueue<Bundle> =
        ObservableTimeBufferedQueue<Bundle>(productImpressionCapacity, productImpressionTimeLimit).apply {
            // The subscription is set up once, while the queue is built, so every batch the queue
            // emits during this tracker's lifetime reaches this block.
            observe().subscribe {
                // A new outer Bundle is made for each batch, and the queued item bundles are
                // placed under "items" as a Parcelable array.
                val bundle = Bundle()
                bundle.putParcelableArray("items", it.toTypedArray())

                // When AndroidContext.instance() or its get() yields null, the batch is dropped.
                // It is not logged and is not put back in the queue.
                if (AndroidContext.instance()?.get() != null) {
                    Firebase.analytics.logEvent("view_item_list", bundle)
                }
            }
        }

    /**
     * Builds the item fields shared by view, cart, wishlist, impression and purchase events.
     * Callers change the returned bundle in place, so any key they put again (for example "price")
     * replaces the value set here.
     */
    private fun getBasicProductBundleInfos(tp: TrackableProduct): Bundle {
        return Bundle().apply {
            putString("item_id", tp.offerId)
            putString("item_name", tp.name.shorten())
            putString("item_category", tp.category)
            putString("item_category2", tp.supracategory)
            putString("item_category5", tp.categoryId)
            putDouble("price", tp.price)
            putString("item_brand", tp.brand)
            putString("item_variant", tp.availability)
        }
    }


    /**
     * Sends "view_item" with review stats and optional attribution at the top level, and a single
     * product bundle under "items". The same arguments are then passed to the logger.
     */
    override fun trackViewScreenWithProduct(ctx: Context, product: TrackableProduct, trackingData: TrackingData?) {
        val parametersBuilder = ParametersBuilder().apply {
            // ParametersBuilder.param accepts String, Long, Double and Bundle values, so the
            // rating is widened to Double and the counts to Long before they are added.
            param("score", product.averageRating.toDouble())
            param("reviews", product.nrReviews.toLong())
            param("questions", product.nrQuestions.toLong())
            trackingData?.let {
                it.stringReferer?.let { referer ->
                    val recid = getQueryParameterFromUrl("recid", referer)
                    if (!recid.isNullOrEmpty()) {
                        param("recid", recid)
                    }
                }
            }

            trackingData?.sourceArea?.let {
                // The area's toString() is lowercased, so an enum constant such as HOME would be
                // logged as "home".
                param("source_area", it.toString().lowercase())
            }

        }

        Firebase.analytics.apply {
            val productBundle = getBasicProductBundleInfos(product)
            // Recommendation placement goes on the item bundle, not the event: the list name comes
            // from formattedListSource() and the index from itemPosition.
            trackingData?.recommendationsTracker?.let {
                productBundle.putString("item_list_name", it.formattedListSource())
                productBundle.putInt("index", it.itemPosition)
            }
            trackingData?.bannerTrackingData?.let {
                // The banner fields are packed into three strings. For example eaid13=5, eadv12=7
                // and ebuy14=9 give promotion_id "eaid=5,eadv=7,ebuy=9".
                productBundle.putString("promotion_id", "eaid=${it.eaid13},eadv=${it.eadv12},ebuy=${it.ebuy14}")
                productBundle.putString("promotion_name", "ecid=${it.ecid15},epid=${it.epid16},esid=${it.esid17}")
                productBundle.putString("creative_slot", "position=${it.position18}")
            }
            // The product bundle is added only after the recommendation and banner keys are on it,
            // so those keys are sent inside the item.
            parametersBuilder.param("items", arrayOf(productBundle))
            logEvent("view_item", parametersBuilder.bundle)

        }

        logger.trackViewScreenWithProduct(ctx, product, trackingData)

    }

    /**
     * When trackingData or its trackableProduct is null, no items are added. "add_to_cart" is
     * still logged with an empty bundle, and the logger still runs.
     */
    override fun trackAddToCartWithProduct(ctx: Context, trackingData: TrackingData?) {
        val params = ParametersBuilder().apply {
            trackingData?.trackableProduct?.let { tp ->

                val productBundle = getBasicProductBundleInfos(tp).apply {
                    putInt("quantity", tp.quantity)
                    // value is set to price times quantity. For example,
                    // quantity 3 at 10.0 logs value 30.0.
                    putDouble("value", tp.price * tp.quantity);
                    putDouble("price", tp.price);
                    // The string template turns a null sourceArea into "null", so that text is
                    // logged rather than the key being left out.
                    putString("source_area", "${trackingData.sourceArea}".lowercase())
                    trackingData.recommendationsTracker?.let {
                        putString("item_list_name", it.formattedListSource())
                        putInt("index", it.itemPosition)
                    }
                }
                param("items", arrayOf(productBundle))
            }
        }
        Firebase.analytics.logEvent("add_to_cart", params.bundle)
        logger.trackAddToCartWithProduct(ctx, trackingData)
    }

    override fun trackStartSearchAction(ctx: Context, searchVariant: String) {}

    override fun trackSearchResults(ctx: Context, queryString: String?, searchResults: List<Product>?) {}

    /**
     * Unlike add_to_cart, this event has no "value" and no source or list fields; it carries only
     * the item bundle with quantity and price.
     */
    override fun trackRemoveFromCartWithProduct(ctx: Context, product: TrackableProduct) {
        val params = ParametersBuilder().apply {
            val productBundle = getBasicProductBundleInfos(product).apply {
                putInt("quantity", product.quantity)
                putDouble("price", product.price);
            }
            param("items", arrayOf(productBundle))
        }

        Firebase.analytics.logEvent("remove_from_cart", params.bundle)

        logger.trackRemoveFromCartWithProduct(ctx, product)
    }

    /**
     * Only id, name and category reach Firebase. The position, listSource and bannerTrackingData
     * arguments are used only by the logger call.
     */
    override fun trackProductSelected(ctx: Context, product: TrackableProduct, position: Int, listSource: String, bannerTrackingData: BannerTrackingData?) {
        // The instance is taken from the given Context here, while many other handlers use the
        // Firebase.analytics property.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(ctx)

        Bundle().apply {
            // Product basic details
            putString("item_id", product.offerId)
            putString("item_name", product.name.shorten())
            putString("item_category", product.category)
        }.let {
            // Sending the generated bundle
            firebaseAnalytics.logEvent("select_item", it)

        }
        logger.trackProductSelected(ctx, product, position, listSource, bannerTrackingData)
    }

    /**
     * Nothing is sent, not even to the logger, when intervalEstimate is null; every other argument
     * may be null.
     */
    override fun trackDeliveryEstimateState(isReloaded: Boolean, position: Int?, method: String?, intervalEstimate: String?, costEstimate: Double?, locationId: String?) {

        intervalEstimate?.let { estimate ->
            val params = ParametersBuilder().apply {
                param("action", if (isReloaded) "reload" else "load")
                // A null position is logged as 0, which cannot be told apart from a real first
                // position.
                param("position", position?.toLong() ?: 0L)
                // The template writes a null method as the text "null".
                param("method", "$method")
                param("interval_estimate", estimate)
                // cost_estimate is left out when null rather than sent as 0, so a zero cost and an
                // unknown cost stay distinct.
                if (costEstimate != null) {
                    param("cost_estimate", costEstimate)
                }
                // A null locationId becomes an empty string so the key is always present.
                param("location_id", locationId ?: "")

            }

            // The logger gets the original nullable arguments, not the defaults chosen above.
            logger.trackDeliveryEstimateState(isReloaded, position, method, intervalEstimate, costEstimate, locationId)

            Firebase.analytics.logEvent("delivery_estimate", params.bundle)
        }

    }

    /**
     * The impression is logged to the logger at once but only queued for Firebase, so it reaches
     * Firebase later as part of a "view_item_list" batch.
     */
    override fun trackProductImpression(ctx: Context, product: TrackableProduct, position: Int, listSource: String, trackingData: BannerTrackingData?) {
        val productBundle = getBasicProductBundleInfos(product).apply {
            putInt("quantity", product.quantity)
            putDouble("price", product.price)
            // Unlike trackViewScreenWithProduct, the list name here is the raw listSource string,
            // not a formattedListSource() result.
            putString("item_list_name", listSource)
            putInt("index", position)
            trackingData?.let {
                // Same packing of the banner fields as in trackViewScreenWithProduct, placed on
                // the queued item bundle.
                putString("promotion_id", "eaid=${it.eaid13},eadv=${it.eadv12},ebuy=${it.ebuy14}")
                putString("promotion_name", "ecid=${it.ecid15},epid=${it.epid16},esid=${it.esid17}")
                putString("creative_slot", "position=${it.position18}")
            }
        }
        logger.trackProductImpression(ctx, product, position, listSource, trackingData)
        productImpressionQ.add(productBundle)
    }

    /**
     * Uses the same three review stats as the top-level params of "view_item", under its own event
     * name.
     */
    override fun trackReviewsVisible(trackableProduct: TrackableProduct) {
        val params = ParametersBuilder().apply {
            param("score", trackableProduct.averageRating.toDouble())
            param("reviews", trackableProduct.nrReviews.toLong())
            param("questions", trackableProduct.nrQuestions.toLong())
        }
        Firebase.analytics.logEvent("reviews_viewport", params.bundle)
        logger.trackReviewsVisible(trackableProduct)
    }

    /**
     * This method and the next two share the event "search_locality_and_region"; the single key
     * present (postal code, locality or region) shows which choice was made.
     */
    override fun trackPostalCodeChosenWithQuery(ctx: Context, postalCode: String) {
        val params = Bundle().apply { putString("postal_code_name", postalCode) }
        FirebaseAnalytics.getInstance(ctx).logEvent("search_locality_and_region", params)
        logger.trackPostalCodeChosenWithQuery(ctx, postalCode)
    }

    override fun trackLocalityChosenWithQuery(ctx: Context, localityName: String) {
        val params = Bundle().apply { putString("locality_name", localityName) }
        FirebaseAnalytics.getInstance(ctx).logEvent("search_locality_and_region", params)
        logger.trackLocalityChosenWithQuery(ctx, localityName)
    }

    override fun trackRegionChosenWithQuery(ctx: Context, regionName: String) {
        val params = Bundle().apply { putString("region_name", regionName) }
        FirebaseAnalytics.getInstance(ctx).logEvent("search_locality_and_region", params)
        logger.trackRegionChosenWithQuery(ctx, regionName)
    }

    /**
     * Extra parameters are written first and the fixed keys after, so an extra entry named
     * item_id, item_category or item_category2 is replaced by the product's own value.
     */
    override fun trackProductScreen(context: Context, eventAction: FirebaseProductScreenActions, product: TrackableProduct, extraParams: Map<String, String>?) {
        val params = Bundle().apply {
            // The action is lowercased from its toString(), unlike trackBrandLogoInteractions,
            // which sends the enum name unchanged.
            putString("action", eventAction.toString().lowercase())
            extraParams?.let {
                for ((key, value) in it) {
                    putString(key, value)
                }
            }
            putString("item_id", product.offerId)
            putString("item_category", product.category)
            putString("item_category2", product.supracategory)
        }
        FirebaseAnalytics.getInstance(context).logEvent("product_screen", params)
        logger.trackProductScreen(context, eventAction, product, extraParams)
    }

    /**
     * Sets a user property rather than logging an event, so the shortened JSON stays attached to
     * later events from this user.
     */
    override fun setABTestProperties(jsonProperties: String) {
        FirebaseAnalytics.getInstance(AndroidContext.instance().get()).setUserProperty("ab_tests", jsonProperties.shorten())
        logger.setABTestProperties(jsonProperties)
    }

    /**
     * brand_name is left out entirely when null. This handler and several below have no logger
     * call.
     */
    override fun trackBrandLogoInteractions(action: ViewInteraction, brandName: String?) {
        val params = ParametersBuilder().apply {
            param("action", action.name)
            if (brandName != null) param("brand_name", brandName)
        }

        Firebase.analytics.logEvent("product_brand", params.bundle)
    }

    override fun trackSafeBuy() {
        val params = ParametersBuilder().apply {
            param("action", "click")
        }

        Firebase.analytics.logEvent("safebuy_view_details", params.bundle)
    }

    /**
     * Wishlist items are always counted as quantity 1, so value equals the unit price: a 25.0
     * product logs price 25.0 and value 25.0.
     */
    override fun trackAddToWishlistWithProduct(ctx: Context, product: TrackableProduct, pageType: String?, userId: String?) {
        val params = ParametersBuilder().apply {
            val productBundle = getBasicProductBundleInfos(product).apply {
                putInt("quantity", 1)
                putDouble("price", product.price);
                putDouble("value", product.price);
                putString("currency", product.currency);
            }
            param("items", arrayOf(productBundle))
        }

        Firebase.analytics.logEvent("add_to_wishlist", params.bundle)

        logger.trackAddToWishlistWithProduct(ctx, product, pageType, userId)
    }

    /**
     * Builds the same item bundle as the add-to-wishlist handler, so both events carry the same
     * fields for a product.
     */
    override fun trackRemoveFromWishlistWithProduct(ctx: Context, product: TrackableProduct, pageType: String?) {
        val params = ParametersBuilder().apply {
            val productBundle = getBasicProductBundleInfos(product).apply {
                putInt("quantity", 1)
                putDouble("price", product.price);
                putDouble("value", product.price);
                putString("currency", product.currency);
            }
            param("items", arrayOf(productBundle))
        }

        Firebase.analytics.logEvent("remove_from_wishlist", params.bundle)
        logger.trackRemoveFromWishlistWithProduct(ctx, product, pageType)
    }

    override fun trackShareList(location: ShareFavoriteListLocation) {
        val parametersBuilder = ParametersBuilder().apply {
            param("location", location.name)
        }

        Firebase.analytics.logEvent("share_favorites_list", parametersBuilder.bundle)
        logger.trackShareList(location)
    }

    /**
     * Only currency and cart total are sent; no items are attached, and ctx and userId are unused
     * here.
     */
    override fun trackOrderInitiated(ctx: Context, cart: CartData, userId: String?) {
        val params = ParametersBuilder().apply {
            param("currency", getCartCurrency(cart))
            param("value", cart.total)
        }

        Firebase.analytics.logEvent("begin_checkout", params.bundle)
    }

    override fun trackOrderCompletedWithId(ctx: Context, orderId: String, cart: CartData, payment: String?, userId: String?) {
        FirebaseAnalytics.getInstance(ctx).let {

            val params = ParametersBuilder().apply {
                // payment_type is left out when payment is null; the other keys are always sent.
                if(payment != null) param("payment_type", payment)
                param("currency", getCartCurrency(cart))
                param("transaction_id", orderId)
                param("shipping", cart.shippingTax)
                param("value", cart.total)
                param("discount", cart.discounts)
                // Items are rebuilt from the cart, so the purchase lists every line single that
                // getProductList finds.
                param("items", getProductList(cart))
            }

            it.logEvent("purchase", params.bundle)
        }
        logger.trackOrderCompletedWithId(ctx, orderId, cart, payment, userId)
    }

    /**
     * Flattens vendor carts, then their vendor lines, then each line's singles, into one item
     * bundle per single, in cart order.
     */
    private fun getProductList(c: CartData): Array<Bundle> {
        val pl = ArrayList<Bundle>()
        // A cart with no vendorCart gives an empty array, not null, so callers can always pass the
        // result as "items".
        if (c.vendorCart == null) {
            return pl.toTypedArray()
        }
        for (vendorCart in c.vendorCart) {
            // A vendor with null vendorLines adds nothing; for example, vendors with null lines,
            // one single, and two singles give three bundles.
            if (vendorCart.vendorLines == null) {
                continue
            }
            for (vendorLine in vendorCart.vendorLines) {
                val singlesLines = vendorLine.getAllLineSinglesFromCart()
                for (bundleInfo in singlesLines) {
                    val lineSingle = bundleInfo.lineSingle
                    // Each cart line single is turned into a TrackableProduct so the same item
                    // fields as product events are produced.
                    val tp = TrackableProduct.fromLineSingle(lineSingle)

                    val bundle = getBasicProductBundleInfos(tp).apply {
                        putInt("quantity", tp.quantity)
                        putDouble("price", tp.price)
                    }
                    pl.add(bundle)
                    LogUtils.LOGV(TAG, "track product list() -  product name = [ " + tp.name + " ]. ")
                }
            }
        }
        return pl.toTypedArray()
    }

    /**
     * Only the shortened query is sent; category is used only by the logger.
     */
    override fun trackSearchWithQueryString(ctx: Context, queryString: String, category: String?) {
        val params = Bundle().apply {
            putString("search_term", queryString.shorten())
        }
        FirebaseAnalytics.getInstance(ctx).logEvent("search", params)

        logger.trackSearchWithQueryString(ctx, queryString, category)
    }

    override fun trackViewCartInfo(cartData: CartData) {

        val params = ParametersBuilder().apply {

            // products_cost is the subtotal, while value is the total after shipping and discounts
            // are applied by the cart.
            param("products_cost", cartData.subtotal)
            param("shipping", cartData.shippingTax)
            param("discount", cartData.discounts)
            param("value", cartData.total)
            // step is always 1 for this event.
            param("step", 1L)
            param("items", getProductList(cartData))
        }

        // Called before view_cart is logged, so the per-vendor "checkout_delivery_information"
        // events are sent ahead of "view_cart".
        trackCheckoutDeliveryInfo(cartData)

        Firebase.analytics.logEvent("view_cart", params.bundle)
        logger.trackViewCartInfo(cartData)
    }

    override fun trackBeginCheckout(ctx: Context, nextScreenRef: String) {

    }

    /**
     * Logs the event with an empty bundle; the ctx argument is not used.
     */
    override fun trackBeginDeliverySelection(ctx: Context) {
        Firebase.analytics.run {
            logEvent("add_shipping_info", Bundle())

        }
    }

    /**
     * Same as the delivery step: empty bundle, ctx unused.
     */
    override fun trackBeginPaymentSelection(ctx: Context) {
        Firebase.analytics.run {
            logEvent("add_payment_info", Bundle())
        }
    }

    override fun trackResealedVoucher(action: ResealedVoucherAction, referer: String?) {

    }

    /**
     * Every value is added as a String, so numbers in the map reach Firebase as text.
     */
    override fun trackEvent(eventName: String, params: Map<String, String>) {
        Firebase.analytics.run {

            val builder = ParametersBuilder()
            params.forEach { (key, value) ->
                builder.param(key, value)
            }

            logEvent(eventName, builder.bundle)
        }

    }

    override fun trackOpenUrlEvent(screenName: String, campaignData: String?, appSource: String?) {
        Firebase.analytics.run {

            val params = ParametersBuilder()

            // appSource takes precedence over campaignData; when both are null an empty string is
            // parsed and used.
            val dataString = appSource ?: campaignData ?: ""
            getQueryParametersFromUrl(dataString).forEach { (key, value) ->
                params.param(key, value.take(99))
                if(key == "source_referrer"){
                    params.param("source_referrer", value.take(99))
                }
            }
            // destination_referrer is the result of clearQueryParams() on the parsed string, also
            // limited to 99 characters. The screenName argument is not used.
            val targetUrl = Uri.parse(dataString).clearQueryParams().take(99)

            params.param("destination_referrer", targetUrl)
            logEvent("app_launched_from_url", params.bundle)
        }
    }

    override fun trackEasyboxIncentive(id: String, name: String) {
        val params = ParametersBuilder().apply {
            param("id", id)
            param("name", name)
        }

        Firebase.analytics.logEvent("easybox_incentive_checkout", params.bundle)

    }

    /**
     * Each pickup adds its id and name only when that pickup is non-null; a null id or name inside
     * it is sent as an empty string.
     */
    override fun trackHighDemandPickupImpression(highDemandPickup: PickupPoint?, recommendedPickup: PickupPoint?) {
        val params = ParametersBuilder().apply {
            param("action", "view")

            highDemandPickup?.let {
                param("high_demand_id", it.id ?: "")
                param("high_demand_name", it.name ?: "")
            }

            recommendedPickup?.let {
                param("recommended_id", it.id ?: "")
                param("recommended_name", it.name ?: "")
            }
        }
        Firebase.analytics.logEvent("easybox_highdemand_checkout", params.bundle)

    }

    /**
     * Shares the "easybox_highdemand_checkout" event with the impression handler; "click" and the
     * key names tell the two apart.
     */
    override fun trackHighDemandPickupSelection(pickup: PickupPoint?, isRecommendation: Boolean) {
        val params = ParametersBuilder().apply {
            param("action", "click")

            // Keys default to the high-demand names and switch to the recommended names when
            // isRecommendation is true. For example, a recommended pickup is logged under
            // recommended_id and recommended_name.
            var keys = Pair("high_demand_id", "high_demand_name")

            if (isRecommendation) keys = Pair("recommended_id", "recommended_name")

            // With a null pickup, only the "click" action is sent.
            pickup?.let {
                param(keys.first, it.id ?: "")
                param(keys.second, it.name ?: "")
            }
        }

        Firebase.analytics.logEvent("easybox_highdemand_checkout", params.bundle)
    }

    /**
     * Logs one "checkout_delivery_information" event per vendor cart, so a cart with three vendors
     * produces three events. A null vendorCart produces none.
     */
    private fun trackCheckoutDeliveryInfo(cart: CartData) {
        val vendorCartList = cart.vendorCart
        vendorCartList?.forEach { vendor ->

            val params = ParametersBuilder().apply {
                param("vendor_name", vendor.name ?: "")
                // The id is turned into text by the template, whatever its type.
                param("vendor_id", "${vendor.id}")
                param("delivery_tax", vendor.deliveryTax)
            }

            Firebase.analytics.logEvent("checkout_delivery_information", params.bundle)
            LogUtils.LOGV(TAG, "trackCheckoutDeliveryInfo name:" + vendor.name)
        }

    }

    override fun trackLoggerRequest(queryParams: Map<String, String>, headers: Map<String, String>) {

    }

    override fun trackTYPageCardsView(card: ThankYouPageCards) {
        val params = ParametersBuilder().apply {
            param("card_name", card.name)
        }
        Firebase.analytics.logEvent("ty_page_card_view", params.bundle)
        logger.trackTYPageCardsView(card)
    }

    override fun trackTYPageGeniusUpsellView(type: String) {
        val params = ParametersBuilder().apply {
            param("type", type)
        }

        Firebase.analytics.logEvent("ty_page_genius_upsell", params.bundle)

        logger.trackTYPageGeniusUpsellView(type)
    }

    override fun trackTYPageFeedback(action: ThankYouPageFeedbackActions) {
        val params = ParametersBuilder().apply {
            param("click", action.name)
        }

        Firebase.analytics.logEvent("ty_page_feedback", params.bundle)

        logger.trackTYPageFeedback(action)
    }

    /**
     * The builder is left empty, so the event name alone identifies the action; the same pattern
     * is used by the other empty-parameter handlers below.
     */
    override fun trackTYPageGeniusUpsellConfirmationView() {
        val params = ParametersBuilder().apply {
        }

        Firebase.analytics.logEvent("genius_trial_activated", params.bundle)

        logger.trackTYPageGeniusUpsellConfirmationView()
    }

    override fun trackTYPageSaveCardClick() {
        val params = ParametersBuilder().apply {
        }

        Firebase.analytics.logEvent("ty_page_save_card_button_click", params.bundle)

        logger.trackTYPageSaveCardClick()
    }

    override fun trackTYPageGeniusUpsellClick(type: String) {
        val params = ParametersBuilder().apply {
            param("click", type)
        }

        Firebase.analytics.logEvent("click_upsell_genius", params.bundle)

        logger.trackTYPageGeniusUpsellClick(type)
    }

    override fun trackTYPageVerifyPhoneNumberClick() {
        val params = ParametersBuilder().apply {
        }

        Firebase.analytics.logEvent("ty_page_click_set_verified_phone", params.bundle)

        logger.trackTYPageVerifyPhoneNumberClick()
    }

    override fun trackTYPageTazzClick() {
        val params = ParametersBuilder().apply {
        }

        Firebase.analytics.logEvent("ty_page_tazz_click", params.bundle)

        logger.trackTYPageTazzClick()
    }

    /**
     * The Boolean becomes the user property text "true" or "false".
     */
    override fun trackGuestCheckoutEnabled(context: Context, isEnabled: Boolean) {
        FirebaseAnalytics.getInstance(context).setUserProperty("guest_checkout", "$isEnabled")
        logger.trackGuestCheckoutEnabled(context, isEnabled)
    }

    /**
     * Stored as a user property, like guest_checkout, so it is attached to later events rather
     * than logged once.
     */
    override fun trackDoNotKeepActivities(ctx: Context, doNotKeepActivitiesEnabled: Boolean) {
        FirebaseAnalytics.getInstance(ctx).setUserProperty("do_not_keep_activities", "$doNotKeepActivitiesEnabled")
        logger.trackDoNotKeepActivities(ctx, doNotKeepActivitiesEnabled)
    }

    /**
     * Firebase gets "sign_up" only on success; the logger is called for both outcomes.
     */
    override fun trackRegister(ctx: Context, method: String, success: Boolean, userId: String?) {
        if (success) {
            val params = Bundle().apply {
                putString("method", method)
            }
            FirebaseAnalytics.getInstance(ctx).logEvent("sign_up", params)
        }

        logger.trackRegister(ctx, method, success, userId)
    }

    override fun trackLogin(ctx: Context, method: String, success: Boolean, userId: String?) {

    }

    override fun trackRatingWithProduct(ctx: Context, product: TrackableProduct, rating: Int, maximumRating: Int) {

    }

    /**
     * Both tokens are passed through shorten() before logging, and the context comes from
     * AndroidContext rather than an argument.
     */
    override fun trackAutoLogout(oldToken: String?, newToken: String?, isNewTokenAnonymous: Boolean, isAutoLogoutEnabled: Boolean) {
        val params = Bundle()
        params.putString("old_token", oldToken.shorten())
        params.putString("new_token", newToken.shorten())
        params.putBoolean("is_new_token_anonim", isNewTokenAnonymous)
        params.putBoolean("is_auto_logout_enabled", isAutoLogoutEnabled)
        FirebaseAnalytics.getInstance(AndroidContext.instance().get()).logEvent("auto_logout", params)
    }

    /**
     * Firebase properties are set only when trackFire is true and ctx is non-null; trackGA and
     * trackApi do not affect this class. The log line is written in every case.
     */
    override fun trackUtmProperties(ctx: Context?, trackGA: Boolean, trackFire: Boolean, trackApi: Boolean, utmData: UtmTrackingData) {
        if (trackFire && ctx != null) {
            setUtmPropertiesOnFirebaseAnalytics(ctx, utmData)
        }
        LogUtils.LOGV(TAG, "trackUtmProperties() called : isEnabled = [ $trackFire ].")
    }

    /**
     * The search term is sent as given, without shorten(), along with the product's id and
     * categories.
     */
    override fun trackSearchInReviews(term: String, product: TrackableProduct) {
        val params = ParametersBuilder().apply {
            param("search_term", term)
            param("item_id", product.offerId)
            param("item_category", product.category)
            param("item_category2", product.supracategory)
        }

        Firebase.analytics.logEvent("search_in_reviews", params.bundle)
    }

    override fun trackUpdateAvailable(updateType: String) {
        val params = ParametersBuilder().apply {
            param("updateType", updateType)
        }
        Firebase.analytics.logEvent("in_app_updates_available", params.bundle)
        logger.trackUpdateAvailable(updateType)
    }

    override fun trackInAppUpdatesFlexibleInteraction(screenName: ScreenName, accepted: Boolean) {
        val params = ParametersBuilder().apply {
            param("screen", screenName.value)
            // The Boolean is mapped to the words "accepted" or "declined" rather than sent as
            // true/false.
            param("acceptedOrDeclined", if (accepted) "accepted" else "declined")
        }
        Firebase.analytics.logEvent("in_app_updates_interaction", params.bundle)
        logger.trackInAppUpdatesFlexibleInteraction(screenName, accepted)
    }

    override fun trackInAppUpdatesImmediateAccepted() {
        val params = ParametersBuilder().apply {
        }
        Firebase.analytics.logEvent("in_app_updates_immediate_accepted", params.bundle)
        logger.trackInAppUpdatesImmediateAccepted()
    }

    override fun trackInAppUpdatesFlexibleComplete() {
        // Empty parameters; the event name records that the flexible update finished installing.
        val params = ParametersBuilder().apply {}

        Firebase.analytics.logEvent("in_app_updates_flexible_installed", params.bundle)
        logger.trackInAppUpdatesFlexibleComplete()
    }

    /**
     * A null filter is logged as "null" for both filter_key and filter_key_id, and position is
     * sent as text, not a number.
     */
    override fun trackFilterInteraction(isAdded: Boolean, filter: FilterModel?, item: ItemModel, position: Int) {
        val parameters = ParametersBuilder().apply {
            param("filter_action", if (isAdded) "add" else "remove")
            param("filter_key", "${filter?.name}")
            param("filter_key_id", "${filter?.id}")
            param("filter_position", "$position")
            param("filter_value", item.name)
            param("filter_value_id", item.id)
            param("update_area", "filters")
        }

        Firebase.analytics.logEvent("filter_click", parameters.bundle)
    }

    /**
     * Only the action name is sent; xReferer is not used.
     */
    override fun trackQrInteraction(action: QrOrdersInteraction, xReferer: String?) {
        val params = ParametersBuilder().apply {
            param("action", action.name)
        }
        Firebase.analytics.logEvent("qr_code_interaction", params.bundle)
    }

    override fun trackApplyVoucher(voucher: Voucher, zone: PageName, success: Boolean) {
        val params = ParametersBuilder().apply {
            // The voucher id is converted to Long because the builder has no Int overload; success
            // is sent as the text "true" or "false".
            param("voucher_id", voucher.id.toLong())
            param("zone", zone.name)
            param("success", success.toString())
        }
        Firebase.analytics.logEvent("apply_voucher", params.bundle)
    }

    override fun trackViewVoucherDetails(voucherDetails: VoucherDetails, zone: PageName) {
        val params = ParametersBuilder().apply {
            param("voucher_id", voucherDetails.id.toLong())
            param("zone", zone.name)
        }
        Firebase.analytics.logEvent("view_voucher_details", params.bundle)
    }

    override fun trackViewVouchersList(vouchers: Vouchers, zone: PageName) {
        val params = ParametersBuilder().apply {
            // Sends how many vouchers the list holds, not their ids; the list size is widened to
            // Long.
            param("vouchers_count", vouchers.vouchers.size.toLong())
            param("zone", zone.name)
        }
        Firebase.analytics.logEvent("view_vouchers_list", params.bundle)
    }

    override fun trackVoucherImpression(pos: Int, voucherData: VoucherListingUIModel.VoucherUIModel?, zone: PageName, referer: String?) {
        //noop
    }

    override fun trackDarkTheme(themeType: String) {
        val params = ParametersBuilder().apply {
            param("action", themeType)
        }
        Firebase.analytics.logEvent("dark_mode_enabled", params.bundle)
    }

    override fun trackNotificationPermission(value: String) {
        val params = ParametersBuilder().apply {
            param("action", value)
        }
        Firebase.analytics.logEvent("notifications_screen", params.bundle)
    }

    /**
     * Installation and push ids are sent without shortening, unlike the exception and ad id fields
     * below.
     */
    override fun trackNotificationReceived(ctx: Context, installationId: String, pushId: String) {
        Bundle().apply {
            putString("parse_installation_id", installationId)
            putString("push_id", pushId)
        }.let {
            FirebaseAnalytics.getInstance(ctx).logEvent("notification_payload_receive", it)
        }

        logger.trackNotificationReceived(ctx, installationId, pushId)
    }

    override fun trackNotificationStatus(enabled: Boolean) {
        // Stored as the user property push_status, "true" or "false".
        FirebaseAnalytics.getInstance(AndroidContext.instance().get()).setUserProperty("push_status", "$enabled")

        logger.trackNotificationStatus(enabled)
    }

    override fun trackWeakInternetConnection(ctx: Context, exceptionClassName: String?) {
        Bundle().apply {
            putString("exception_name", exceptionClassName.shorten())
        }.let {
            FirebaseAnalytics.getInstance(ctx).logEvent("weak_internet", it)
        }
    }

    /**
     * The ad id is always sent; index and error code are added only when non-null, so a missing
     * code is not logged as 0.
     */
    override fun trackAdFailedToLoad(ctx: Context, adId: String, adIndex: Int?, errorCode: Int?) {
        Bundle().apply {
            putString("dfp_ad_id", adId.shorten())
            if (adIndex != null) {
                putInt("dfp_ad_index", adIndex)
            }
            if (errorCode != null) {
                putInt("error_code", errorCode)
            }
        }.let {
            FirebaseAnalytics.getInstance(ctx).logEvent("dfp_ad_fail", it)
        }
    }

    override fun trackGeniusProductUpsaleClick(ctx: Context, hasSavings: Boolean) {
        Bundle().apply {
            putBoolean("has_savings", hasSavings)
        }.let {
            FirebaseAnalytics.getInstance(ctx).logEvent("genius_product_upsale_click", it)
        }
    }

    /**
     * A null title is put into the bundle as given.
     */
    override fun trackGeniusUpsaleClick(ctx: Context, title: String?) {
        Bundle().apply {
            putString("title", title)
        }.let {
            FirebaseAnalytics.getInstance(ctx).logEvent("genius_upsale_click", it)
        }
    }

    override fun trackGeniusFreeTrial() {
        ParametersBuilder().apply {

        }.let {
            Firebase.analytics.logEvent("genius_free_trial", it.bundle)
        }
    }

    override fun trackGeniusPaidSubscription() {
        ParametersBuilder().apply {

        }.let {
            Firebase.analytics.logEvent("genius_paid_subscription", it.bundle)
        }
    }

    /**
     * Both strings are put as given, including nulls, and the context comes from AndroidContext.
     */
    override fun trackMenuTreeNavigation(zoneName: String?, menuZone: String?) {
        Bundle().apply {
            putString("zone_name", zoneName)
            putString("menu_zone", menuZone)
        }.let {
            FirebaseAnalytics.getInstance(AndroidContext.instance().get()).logEvent("menu_navigation", it)
        }
    }

    /**
     * Uses the SDK's standard screen_view event and parameter keys, plus the provider's current
     * screenId under a custom key.
     */
    override fun trackScreenView(screenName: String, className: String) {
        ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, className)
            param("emag_screen_id", screenIdProvider.screenId)

        }.let {
            Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, it.bundle)
        }
    }

    /**
     * Records the screen left and the screen reached by a back press.
     */
    override fun trackBackPressNavigation(from: String, to: String) {
        ParametersBuilder().apply {
            param("previous_screen", from)
            param("current_screen", to)

        }.let {
            Firebase.analytics.logEvent("back_clicks", it.bundle)
        }
    }

    /**
     * Same shape as back-press tracking, with tab-specific key and event names.
     */
    override fun trackTabPressNavigation(from: String, to: String) {
        ParametersBuilder().apply {
            param("previous_tab_name", from)
            param("current_tab_name", to)

        }.let {
            Firebase.analytics.logEvent("bottom_nav_clicks", it.bundle)
        }
    }

    override fun trackInAppNotification(screen: PageName, action: ViewInteraction, label: String?) {
        val params = ParametersBuilder().apply {
            param("screen", screen.toString())
            param("event_action", action.name)
            // A null label is sent as an empty string, so event_label is always present.
            param("event_label", label.orEmpty())
        }

        Firebase.analytics.logEvent("tooltip", params.bundle)

        logger.trackInAppNotification(screen, action, label)
    }

}
