/*
 * Sends app events to Google Analytics and mirrors most of them to a LoggerTracker. Each tracking
 * method builds a HitBuilders event or screen-view builder with createEventBuilder or
 * createScreenViewBuilder. Where needed it adds custom dimensions or metrics, passes the builder
 * to sendEventBuilder, and then usually forwards the same arguments to the logger. The class
 * implements many tracker interfaces so that callers can reach it through whichever one they hold,
 * and many of those members have empty bodies here. The only state kept across calls is the lazily
 * created logger and the A/B value set on the shared TrackingManager Google Analytics tracker.
 */
package ro.calmero.android.utils.objects.tracking

import android.content.Context
import com.google.android.gms.analytics.HitBuilders
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.interfaces.ABTestPropertiesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.AppOpenedTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CheckoutTracker
import ro.calmero.android.utils.objects.tracking.interfaces.DeliveryTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ExceptionTracker
import ro.calmero.android.utils.objects.tracking.interfaces.GenericTracker
import ro.calmero.android.utils.objects.tracking.interfaces.HorizontalWidgetTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ListingTracker
import ro.calmero.android.utils.objects.tracking.interfaces.SearchTracker
import ro.calmero.android.utils.objects.tracking.interfaces.WebviewTracker
import ro.calmero.android.utils.objects.tracking.interfaces.WishlistTracker
import ro.calmero.android.utils.objects.tracking.trackingData.UtmTrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.getCampaignParamsFromUrl
import ro.calmero.android.utils.objects.tracking.utils.LoggerTracker

class GAnalyticsTracker :
    AppOpenedTracker,
    CheckoutTracker,
    HorizontalWidgetTracker,
    ExceptionTracker,
    ListingTracker,
    ABTestPropertiesTracker,
    SearchTracker,
    WishlistTracker,
    DeliveryTracker,
    GenericTracker,
    WebviewTracker {

    /**
     * Created on first use and then reused for every logging call of this instance, tagged with
     * the companion's TAG.
     */
    private val logger: LoggerTracker by lazy { LoggerTracker(TAG) }

    /**
     * Kotlin requires an explicit override when this member is inherited from more than one
     * supertype; the override picks the SearchTracker default.
     */
    override fun trackListingOrSearchResults(list: List<Product>?) {
        super<SearchTracker>.trackListingOrSearchResults(list)
    }

    /**
     * Sends a "checkout"/"intention" event whose label is the reference of the next screen, then
     * logs it.
     */
    override fun trackBeginCheckout(ctx: Context, nextScreenRef: String) {
        val builder = createEventBuilder(
            "checkout",
            "intention",
            nextScreenRef,
            null
        )
        sendEventBuilder(ctx, builder)

        logger.trackBeginCheckout(ctx, nextScreenRef)
    }

    /**
     * The screen's context name is the action and the exception class name (possibly null) is the
     * label.
     */
    override fun trackWeakInternetConnection(ctx: Context, exceptionClassName: String?) {
        val builder = createEventBuilder(
            "weak_internet",
            Utils.getContextName(ctx),
            exceptionClassName
        )
        sendEventBuilder(ctx, builder)

    }

    override fun trackBeginDeliverySelection(ctx: Context) {
        val builder = createEventBuilder(
            "checkout",
            "delivery"
        )
        sendEventBuilder(ctx, builder)

        logger.trackBeginDeliverySelection(ctx)
    }

    override fun trackBeginPaymentSelection(ctx: Context) {
        val builder = createEventBuilder(
            "checkout",
            "payment"
        )
        sendEventBuilder(ctx, builder)

        logger.trackBeginPaymentSelection(ctx)
    }

    /**
     * The action text is joined with no separator, so action "Select" gives "SelectPickup Delivery
     * Option", and the label is always the fixed "0.0".
     */
    override fun trackPickupDelivery(action: String) {
        val builder: HitBuilders.EventBuilder = createEventBuilder(
            "Delivery Options Checkout",
            action + "Pickup Delivery Option",
            "0.0",
            null
        )
        sendEventBuilder(null, builder)

        logger.trackPickupDelivery(action)
    }

    /**
     * The price is sent as the label through Double.toString, so 15.0 becomes "15.0".
     */
    override fun trackStandardDelivery(action: String, value: Double) {
        val builder: HitBuilders.EventBuilder = createEventBuilder(
            "Delivery Options Checkout",
            action + "Standard Delivery Option",
            value.toString(),
            null
        )
        sendEventBuilder(null, builder)

        logger.trackStandardDelivery(action, value)
    }

    /**
     * A value of exactly 0.0 selects the free wording, so ("Select", 0.0) gives "SelectFree
     * Scheduled Delivery Option" and ("Select", 9.99) gives "SelectScheduled Paid Delivery Option"
     * with label "9.99".
     */
    override fun trackScheduledDelivery(action: String, value: Double) {
        val builder: HitBuilders.EventBuilder = createEventBuilder(
            "Delivery Options Checkout",
            if (value == 0.0) "${action}Free Scheduled Delivery Option" else "${action}Scheduled Paid Delivery Option",
            value.toString(),
            null
        )
        sendEventBuilder(null, builder)

        logger.trackScheduledDelivery(action, value)
    }

    /**
     * Uses the same free-or-paid rule as scheduled delivery, with 0.0 as the only value counted as
     * free.
     */
    override fun trackSameDayDelivery(action: String, value: Double) {
        val builder: HitBuilders.EventBuilder = createEventBuilder(
            "Delivery Options Checkout",
            if (value == 0.0) "${action}Free Same Day Delivery Option" else "${action}Same Day Paid Delivery Option",
            value.toString(),
            null
        )
        sendEventBuilder(null, builder)

        logger.trackSameDayDelivery(action, value)
    }

    /**
     * Scenario name is the label, and the parent category goes in custom dimension slot 8.
     */
    override fun trackHorizontalWidgetImpression(ctx: Context, scenarioName: String, parentProductCategory: String) {
        val builder: HitBuilders.EventBuilder = createEventBuilder(
            "Product widget tracking",
            "Product widget list impression",
            scenarioName
        )
        builder.setCustomDimension(8, parentProductCategory)
        // Impressions add 1 to custom metric 1, while clicks below add 1 to metric 2.
        builder.setCustomMetric(1, 1f)
        sendEventBuilder(ctx, builder)

        logger.trackHorizontalWidgetImpression(ctx, scenarioName, parentProductCategory)
    }

    override fun trackProductSelectedFromWidget(ctx: Context, scenarioName: String, parentProductCategory: String?) {
        val builder: HitBuilders.EventBuilder = createEventBuilder(
            "Product widget tracking",
            "Product widget click",
            scenarioName
        )
        // A null category is sent as an empty string because setCustomDimension takes a non-null
        // value.
        builder.setCustomDimension(8, parentProductCategory ?: "")
        builder.setCustomMetric(2, 1f)
        sendEventBuilder(ctx, builder)

        logger.trackProductSelectedFromWidget(ctx, scenarioName, parentProductCategory)
    }

    /**
     * The view type is the action and the category name the label; the change event below uses the
     * same layout under a different event category.
     */
    override fun trackListingViewType(viewType: String, categoryName: String) {
        val builder: HitBuilders.EventBuilder = createEventBuilder(
            "Listing View Type",
            viewType,
            categoryName
        )
        sendEventBuilder(null, builder)

        logger.trackListingViewType(viewType, categoryName)
    }

    override fun trackListingViewTypeChange(viewType: String, categoryName: String) {
        val builder: HitBuilders.EventBuilder = createEventBuilder(
            "Listing View Type Change",
            viewType,
            categoryName
        )
        sendEventBuilder(null, builder)

        logger.trackListingViewTypeChange(viewType, categoryName)
    }

    /**
     * Event category and action are fixed; only the caller's label varies.
     */
    override fun trackListingNextImageScroll(label: String) {
        val builder: HitBuilders.EventBuilder = createEventBuilder(
            "Scroll to next image",
            "Scroll",
            label
        )
        sendEventBuilder(null, builder)

        logger.trackListingNextImageScroll(label)
    }

    /**
     * Setting the value on the shared tracker, rather than on a builder, makes it part of every
     * later hit that tracker sends, not just one event.
     */
    override fun setABTestProperties(jsonProperties: String) {
        // Custom dimension 10 carries the A/B test properties
        TrackingManager.googleAnalyticsTracker.set("&cd10", jsonProperties)

        logger.setABTestProperties(jsonProperties)
    }

    override fun trackSearchResults(ctx: Context, queryString: String?, searchResults: List<Product>?) {
        // Google Analytics gets an event only when there are no results, with null treated the
        // same as an empty list; the logger receives every call.
        if (searchResults == null || searchResults.isEmpty()) {
            val builder: HitBuilders.EventBuilder = createEventBuilder("Search results", "No Results", queryString)
            sendEventBuilder(ctx, builder)
        }

        logger.trackSearchResults(ctx, queryString, searchResults)
    }

    /**
     * The calling screen's name is the event category, the raw query is the action and the
     * optional category is the label.
     */
    override fun trackSearchWithQueryString(ctx: Context, queryString: String, category: String?) {
        val contextName: String = Utils.getContextName(ctx)
        val builder: HitBuilders.EventBuilder = createEventBuilder(contextName, queryString, category)
        sendEventBuilder(ctx, builder)

        logger.trackSearchWithQueryString(ctx, queryString, category)
    }

    /**
     * Records which search variant was opened, with the opening screen's name as the label.
     */
    override fun trackStartSearchAction(ctx: Context, searchVariant: String) {
        val builder: HitBuilders.EventBuilder = createEventBuilder("Search open", searchVariant, Utils.getContextName(ctx))
        sendEventBuilder(ctx, builder)

        logger.trackStartSearchAction(ctx, searchVariant)
    }

    /**
     * Fills product slots 21 to 24 with the offer id, category, name and supracategory; the remove
     * method below fills the same slots, so the two events can be compared.
     */
    override fun trackAddToWishlistWithProduct(ctx: Context, product: TrackableProduct, pageType: String?, userId: String?) {
        val builder: HitBuilders.EventBuilder = createEventBuilder("wishlist", "add_to_wishlist", pageType)
        builder.setCustomDimension(21, product.offerId)
        builder.setCustomDimension(23, product.name)
        builder.setCustomDimension(24, product.supracategory)
        builder.setCustomDimension(22, product.category)
        sendEventBuilder(ctx, builder)

        logger.trackAddToWishlistWithProduct(ctx, product, pageType, userId)
    }

    override fun trackRemoveFromWishlistWithProduct(ctx: Context, product: TrackableProduct, pageType: String?) {
        val builder: HitBuilders.EventBuilder = createEventBuilder("wishlist", "remove_from_wishlist", pageType)
        builder.setCustomDimension(21, product.offerId)
        builder.setCustomDimension(23, product.name)
        builder.setCustomDimension(24, product.supracategory)
        builder.setCustomDimension(22, product.category)
        sendEventBuilder(ctx, builder)

        logger.trackRemoveFromWishlistWithProduct(ctx, product, pageType)
    }

    /**
     * The screen view is sent only when the remote config flag "override_direct_for_app_opened" is
     * true; otherwise only the logger is called.
     */
    override fun trackAppOpened(ctx: Context, installationId: String?) {
        if (RemoteConfigInjection.provideRemoteConfigAdapter()
            .getBoolean("override_direct_for_app_opened")
        ) {
            // The fixed campaign string sets utm_medium to none and utm_source to direct for this
            // screen view.
            sendEventBuilder(ctx, createScreenViewBuilder("?utm_medium=none&utm_source=direct"))
        }

        logger.trackAppOpened(ctx, installationId)
    }

    /**
     * Sends two hits in order, both tagged with screenName: a screen view carrying the campaign
     * data and app source, then an "App Opened with UTM" event.
     */
    override fun trackOpenUrlEvent(screenName: String, campaignData: String?, appSource: String?) {
        // Null campaign data becomes an empty string for the screen view but is passed as null to
        // the event on the next line.
        val screenViewBuilder = createScreenViewBuilder(campaignData ?: "", appSource)
        sendEventBuilder(null, screenViewBuilder, screenName)
        val appOpenedEventBuilder: HitBuilders.EventBuilder = createEventBuilder("App Opened", "App Opened with UTM", campaignData)
        sendEventBuilder(null, appOpenedEventBuilder, screenName)

        logger.trackOpenUrlEvent(screenName, campaignData, appSource)
    }

    /**
     * Only trackGA is used here; trackFire and trackApi are only forwarded to the logger.
     */
    override fun trackUtmProperties(
        ctx: Context?,
        trackGA: Boolean,
        trackFire: Boolean,
        trackApi: Boolean,
        utmData: UtmTrackingData
    ) {
        if (trackGA) {
            // The campaign parameters are derived from utmData, and its host is given as the
            // second argument of the screen-view builder.
            val builder = createScreenViewBuilder(utmData.getCampaignParamsFromUrl(), utmData.host)
            sendEventBuilder(ctx, builder)
        }

        logger.trackUtmProperties(ctx, trackGA, trackFire, trackApi, utmData)
    }

    /**
     * The failing URL is the action and the HTTP verb the label, and the error code goes in as the
     * fourth argument of createEventBuilder.
     */
    override fun trackOnReceivedError(ctx: Context, url: String, verb: String?, code: Long?) {
        val builder: HitBuilders.EventBuilder = createEventBuilder("Webview Error", url, verb, code)
        sendEventBuilder(ctx, builder)
    }

    /**
     * This override and the ones below it have empty bodies, so calls through these interfaces
     * send nothing to Google Analytics and log nothing here.
     */
    override fun trackAdFailedToLoad(ctx: Context, adId: String, adIndex: Int?, errorCode: Int?) {}

    override fun trackEvent(eventName: String, params: Map<String, String>) {}

    override fun trackRecProductImpression(
        trackingAlias: String?,
        recPosition: Int?,
        recId: String?,
        recProvider: String?,
        recIdentifier: String?,
        offerId: Int?,
        headerReferer: String?
    ) {}

    override fun trackEasyboxIncentive(id: String, name: String) {}

    override fun trackDoNotKeepActivities(ctx: Context, doNotKeepActivitiesEnabled: Boolean) {}

    override fun trackAutoLogout(
        oldToken: String?,
        newToken: String?,
        isNewTokenAnonymous: Boolean,
        isAutoLogoutEnabled: Boolean
    ) {}

    override fun trackHighDemandPickupSelection(pickup: PickupPoint?, isRecommendation: Boolean) {}

    override fun trackHighDemandPickupImpression(
        highDemandPickup: PickupPoint?,
        recommendedPickup: PickupPoint?
    ) {}

    override fun trackViewCartInfo(cartData: CartData) {}

    override fun trackLoggerRequest(queryParams: Map<String, String>, headers: Map<String, String>) {}

    companion object {
        /**
         * Tag used by the lazy logger.
         */
        private const val TAG = "GAnalyticsTracker"
    }
}
