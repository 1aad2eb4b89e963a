/*
 * Turns calls on a wide set of tracking interfaces into plain text messages that go to
 * LogUtils.LOGV under one tag chosen at construction. That tag is the only state the class holds,
 * so the methods share nothing, need no set-up and may be called in any order. Most methods build
 * one message from a method label, the screen name from Utils.getContextName and a few fields of
 * their arguments. Four methods instead forward to the default body of a named interface through a
 * qualified super call. Some overrides have empty bodies.
 */
package ro.calmero.android.utils.objects.tracking.utils

import android.content.Context

import java.util.Locale

import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.constants.FirebaseProductScreenActions
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.constants.ShareFavoriteListLocation
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageCards
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageFeedbackActions
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction
import ro.calmero.android.utils.objects.tracking.interfaces.ABTestPropertiesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.AppOpenedTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CampaignTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CartEvent
import ro.calmero.android.utils.objects.tracking.interfaces.CheckoutEvent
import ro.calmero.android.utils.objects.tracking.interfaces.CheckoutTracker
import ro.calmero.android.utils.objects.tracking.interfaces.DeliveryTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ExceptionTracker
import ro.calmero.android.utils.objects.tracking.interfaces.FavoriteListsTracker
import ro.calmero.android.utils.objects.tracking.interfaces.GenericTracker
import ro.calmero.android.utils.objects.tracking.interfaces.GuestCheckoutTracker
import ro.calmero.android.utils.objects.tracking.interfaces.HorizontalWidgetTracker
import ro.calmero.android.utils.objects.tracking.interfaces.InAppUpdatesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ListingTracker
import ro.calmero.android.utils.objects.tracking.interfaces.LocationSearchTracker
import ro.calmero.android.utils.objects.tracking.interfaces.LoginRegisterTracker
import ro.calmero.android.utils.objects.tracking.interfaces.NotificationTracker
import ro.calmero.android.utils.objects.tracking.interfaces.OrderTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductDetailsTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductTracker
import ro.calmero.android.utils.objects.tracking.interfaces.PromotionTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ResealedVoucherAction
import ro.calmero.android.utils.objects.tracking.interfaces.SearchTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ThankYouPageEvent
import ro.calmero.android.utils.objects.tracking.interfaces.ThankYouPageTracker
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherTracker
import ro.calmero.android.utils.objects.tracking.interfaces.WebviewTracker
import ro.calmero.android.utils.objects.tracking.interfaces.WishlistTracker
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.UtmTrackingData

/**
 * The class implements every listed tracker interface, so one instance can be handed to any code
 * that expects any of them. The tag is passed as the first argument of every LogUtils.LOGV call
 * below, which lets all messages from one instance be filtered together.
 */
class LoggerTracker(private val tag: String) : AppOpenedTracker, ProductTracker,
    ProductDetailsTracker, WishlistTracker, OrderTracker, CheckoutTracker,
    GuestCheckoutTracker, LoginRegisterTracker, SearchTracker,
    LocationSearchTracker, ABTestPropertiesTracker, GenericTracker,
    NotificationTracker.Opened, NotificationTracker.General,
    ExceptionTracker, PromotionTracker, DeliveryTracker, HorizontalWidgetTracker, ListingTracker,
    WebviewTracker, CampaignTracker, FavoriteListsTracker, InAppUpdatesTracker, VoucherTracker,
    ThankYouPageTracker {
    override fun trackEvent(eventName: String, params: Map<String, String>) {

    }

    override fun trackRecProductImpression(
        trackingAlias: String?,
        recPosition: Int?,
        recId: String?,
        recProvider: String?,
        recIdentifier: String?,
        offerId: Int?,
        headerReferer: String?
    ) {
    }

    /**
     * Runs the body that ProductTracker supplies for this member; the super<ProductTracker>
     * qualifier selects that interface's version. Whatever that body does with the event is all
     * that happens here, and this class builds no message of its own for cart events.
     */
    override fun trackCartEvent(event: CartEvent) {
        super<ProductTracker>.trackCartEvent(event)
    }

    /**
     * Forwards to the CheckoutTracker default body through a qualified super call, so checkout
     * events get that interface's handling and no message from this class.
     */
    override fun trackCheckoutEvent(event: CheckoutEvent) {
        super<CheckoutTracker>.trackCheckoutEvent(event)
    }

    /**
     * Forwards the list, which may be null, unchanged to the SearchTracker default body; how a
     * null or empty list is handled is decided there.
     */
    override fun trackListingOrSearchResults(list: List<Product>?) {
        super<SearchTracker>.trackListingOrSearchResults(list)
    }

    /**
     * Forwards thank-you-page events to the ThankYouPageTracker default body; the specific card,
     * feedback and upsell calls further down log their own messages.
     */
    override fun trackTYPageEvent(event: ThankYouPageEvent) {
        super<ThankYouPageTracker>.trackTYPageEvent(event)
    }

    /**
     * Each nullable value is put into the message by string templating, so a missing one appears
     * as the text null. For example, isReloaded true with only method set to X gives "isReloaded:
     * true, position null, method: X, interval estimate null, costEstimate null, locationId: null
     * . ".
     */
    override fun trackDeliveryEstimateState(
        isReloaded: Boolean,
        position: Int?,
        method: String?,
        intervalEstimate: String?,
        costEstimate: Double?,
        locationId: String?
    ) {
        LogUtils.LOGV(
            tag,
            "trackDeliveryEstimateState: isReloaded: $isReloaded, position $position, method: $method, interval estimate $intervalEstimate, costEstimate $costEstimate, locationId: $locationId . "
        )
    }

    /**
     * Builds the message by concatenation, and each optional part degrades in its own way when
     * trackingData or its inner objects are null. The list title, source area and recId fall back
     * to an empty string through the Elvis operator. Item position and userId are concatenated
     * directly, so they print as null. The banner part prints only whether bannerTrackingData is
     * present. With trackingData null, the message reads list title = [  ], item position = [ null
     * ], source area = [  ], recId = [  ], banner tracking data is not null == [ false ], userId
     * == [ null ].
     */
    override fun trackViewScreenWithProduct(
        ctx: Context,
        product: TrackableProduct,
        trackingData: TrackingData?
    ) {
        LogUtils.LOGV(
            tag,
            "trackViewScreenWithProduct() called with: ctx = [ " + Utils.getContextName(ctx) +
                    "], product id = [ " + product.offerId + " ] price = [ " +
                    product.price + "],  list title = [ " +
                    (trackingData?.recommendationsTracker?.trackingAlias ?: "") +
                    " ], item position = [ " + trackingData?.recommendationsTracker
                        ?.itemPosition + " ], source area = [ " + (trackingData?.sourceArea
                        ?.name ?: "") + " ], recId = [ " +
                    (trackingData?.stringReferer?.let { getQueryParameterFromUrl("recid", it) } ?: "") +
                    " ], banner tracking data is not null == [ " + (trackingData?.bannerTrackingData != null) +
                    " ], userId == [ " + trackingData?.userId + " ]."
        )
    }

    /**
     * Writes nothing at all when trackingData is null. The product comes from trackingData rather
     * than from a parameter, so that check must come first.
     */
    override fun trackAddToCartWithProduct(ctx: Context, trackingData: TrackingData?) {
        if (trackingData == null) {
            return
        }
        // A null trackableProduct also ends the call silently, so a message is written only when
        // both objects are present.
        val product = trackingData.trackableProduct ?: return
        LogUtils.LOGV(
            tag,
            "trackAddToCartWithProduct() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], product id = [ ${product.offerId} ] name = [ ${product.name} ], category = [ ${product.category} ], price = [ ${product.price} ]."
        )
    }

    /**
     * The product parameter is non-null, so unlike the add-to-cart method there is no early return
     * and a message is always built.
     */
    override fun trackRemoveFromCartWithProduct(ctx: Context, product: TrackableProduct) {
        LogUtils.LOGV(
            tag,
            "trackRemoveFromCartWithProduct() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], product id = [ ${product.offerId} ] name = [ ${product.name} ], category = [ ${product.category} ], price = [ ${product.price} ]."
        )
    }

    /**
     * Only rating goes into the message; maximumRating is accepted but not printed, so a line such
     * as rating = [ 4 ] does not show the scale.
     */
    override fun trackRatingWithProduct(
        ctx: Context,
        product: TrackableProduct,
        rating: Int,
        maximumRating: Int
    ) {
        LogUtils.LOGV(
            tag,
            "trackRatingWithProduct() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], product id = [ ${product.offerId} ] name = [ ${product.name} ], rating = [ $rating ]."
        )
    }

    /**
     * The banner data is reduced to a single boolean in the message, so none of its contents reach
     * the log.
     */
    override fun trackProductSelected(
        ctx: Context,
        product: TrackableProduct,
        position: Int,
        listSource: String,
        bannerTrackingData: BannerTrackingData?
    ) {
        LogUtils.LOGV(
            tag,
            "trackProductSelected() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], product id = [ ${product.offerId} ] name = [ ${product.name} ], category = [ ${product.category} ], position = [ $position ], listSource = [ $listSource ], banner tracking data is not null == [ ${bannerTrackingData != null} ]."
        )
    }

    /**
     * Same message layout as trackProductSelected; the trackingData parameter here is the banner
     * data and is likewise printed only as present or absent.
     */
    override fun trackProductImpression(
        ctx: Context,
        product: TrackableProduct,
        position: Int,
        listSource: String,
        trackingData: BannerTrackingData?
    ) {
        LogUtils.LOGV(
            tag,
            "trackProductImpression() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], product id = [ ${product.offerId} ] name = [ ${product.name} ], category = [ ${product.category} ], position = [ $position ], listSource = [ $listSource ], banner tracking data is not null == [ ${trackingData != null} ]."
        )
    }

    override fun trackSafeBuy() {
        LogUtils.LOGV(tag, "trackSafeBuy()")
    }

    /**
     * The message carries only the method label; no field of trackableProduct is printed.
     */
    override fun trackReviewsVisible(trackableProduct: TrackableProduct) {
        LogUtils.LOGV(tag, "trackReviewsVisible()")
    }

    override fun trackProductScreen(
        context: Context,
        eventAction: FirebaseProductScreenActions,
        product: TrackableProduct,
        extraParams: Map<String, String>?
    ) {
        LogUtils.LOGV(
            tag,
            "trackProductScreen() called with: eventAction = [ " + eventAction.toString()
                .lowercase(Locale.ROOT) + " ] ," + "product id = [ " + product.offerId + " ] " +
                    ", category = [ " + product.category + " ]."
        )
    }

    /**
     * The two optional values render differently. A null pageType becomes an empty pair of
     * brackets through the Elvis operator, while a null userId is templated directly and shows as
     * null.
     */
    override fun trackAddToWishlistWithProduct(
        ctx: Context,
        product: TrackableProduct,
        pageType: String?,
        userId: String?
    ) {
        LogUtils.LOGV(
            tag,
            "trackAddToWishlistWithProduct() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], product id = [ ${product.offerId} ] name = [ ${product.name} ]," +
                    " category = [ ${product.category} ], pageType = [ ${pageType ?: ""} ], userId = [ $userId ]."
        )
    }

    /**
     * A null pageType prints as empty brackets, the same as in the add-to-wishlist message.
     */
    override fun trackRemoveFromWishlistWithProduct(
        ctx: Context,
        product: TrackableProduct,
        pageType: String?
    ) {
        LogUtils.LOGV(
            tag,
            "trackRemoveFromWishlistWithProduct() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], product id = [ ${product.offerId} ] name = [ ${product.name} ]," +
                    " category = [ ${product.category}], pageType = [ ${pageType ?: ""} ]."
        )
    }

    /**
     * location.name gives the enum constant's declared name, which any toString override does not
     * change.
     */
    override fun trackShareList(location: ShareFavoriteListLocation) {
        LogUtils.LOGV(tag, "trackShareList() called with: location = [ ${location.name} ]")
    }

    /**
     * Only cart.total from the cart is printed, with userId shown as null when absent.
     */
    override fun trackOrderInitiated(ctx: Context, cart: CartData, userId: String?) {
        LogUtils.LOGV(
            tag,
            "trackOrderInitiated() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], cartValue = [ ${cart.total} ], userId = [ $userId ]."
        )
    }

    /**
     * Reads shippingTax and total from the cart. A null payment or userId is templated as null.
     */
    override fun trackOrderCompletedWithId(
        ctx: Context,
        orderId: String,
        cart: CartData,
        payment: String?,
        userId: String?
    ) {
        LogUtils.LOGV(
            tag,
            "trackOrderCompletedWithId() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], order id = [ $orderId ]" + " shippingTax = [ ${cart.shippingTax} ]" + ", cartValue = [ ${cart.total} ], payment = [ $payment ], userId = [ $userId ]."
        )
    }

    override fun trackBeginCheckout(ctx: Context, nextScreenRef: String) {
        LogUtils.LOGV(
            tag,
            "trackAfterCartIntention() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], next screen  ref = [ $nextScreenRef ]."
        )
    }

    override fun trackBeginDeliverySelection(ctx: Context) {
        LogUtils.LOGV(
            tag,
            "trackDeliveryScreenOpened() called with: ctx = [ ${Utils.getContextName(ctx)} ]."
        )
    }

    override fun trackBeginPaymentSelection(ctx: Context) {
        LogUtils.LOGV(
            tag,
            "trackPaymentScreenOpened() called with: ctx = [ ${Utils.getContextName(ctx)} ]."
        )
    }

    /**
     * The message carries only the method label; nothing from cartData is printed.
     */
    override fun trackViewCartInfo(cartData: CartData) {
        LogUtils.LOGV(tag, "trackViewCartInfo(). ")
    }

    /**
     * Neither pickup point is printed, so the log shows only that the impression happened.
     */
    override fun trackHighDemandPickupImpression(
        highDemandPickup: PickupPoint?,
        recommendedPickup: PickupPoint?
    ) {
        LogUtils.LOGV(tag, "trackHighDemandPickupImpression")
    }

    /**
     * Only the label is logged; pickup and isRecommendation do not appear in the message.
     */
    override fun trackHighDemandPickupSelection(
        pickup: PickupPoint?,
        isRecommendation: Boolean
    ) {
        LogUtils.LOGV(tag, "trackHighDemandPickupSelection")
    }

    /**
     * Uses the enum's name, so the log shows the constant as declared in ThankYouPageCards.
     */
    override fun trackTYPageCardsView(card: ThankYouPageCards) {
        LogUtils.LOGV(tag, "trackTYPageCardsView, card: ${card.name}.")
    }

    override fun trackTYPageGeniusUpsellView(type: String) {
        LogUtils.LOGV(tag, "trackTYPageGeniusUpsellView, type: $type.")
    }

    override fun trackTYPageFeedback(action: ThankYouPageFeedbackActions) {
        LogUtils.LOGV(tag, "trackTYPageFeedback, action: ${action.name}.")
    }

    override fun trackTYPageGeniusUpsellConfirmationView() {
        LogUtils.LOGV(tag, "trackTYPageGeniusUpsellConfirmationView")
    }

    override fun trackTYPageSaveCardClick() {
        LogUtils.LOGV(tag, "trackTYPageSaveCardClick")
    }

    override fun trackTYPageGeniusUpsellClick(type: String) {
        LogUtils.LOGV(tag, "trackTYPageGeniusUpsellClick $type")
    }

    override fun trackTYPageVerifyPhoneNumberClick() {
        LogUtils.LOGV(tag, "trackTYPageVerifyPhoneNumberClick")
    }

    override fun trackResealedVoucher(action: ResealedVoucherAction, referer: String?) { }

    /**
     * Only the label is logged; position, voucher data, zone and referer do not appear.
     */
    override fun trackVoucherImpression(
        pos: Int, voucherData:
        VoucherListingUIModel.VoucherUIModel?,
        zone: PageName,
        referer: String?
    ) {
        LogUtils.LOGV(tag, "trackVoucherImpression()")
    }

    override fun trackGuestCheckoutEnabled(context: Context, isEnabled: Boolean) {
        LogUtils.LOGV(
            tag,
            "trackGuestCheckoutEnabled() called with: ctx = [ ${Utils.getContextName(
                context
            )} ], " + " isEnabled = [ $isEnabled ]."
        )
    }

    /**
     * success is printed as true or false, so failed and successful logins produce messages of the
     * same shape.
     */
    override fun trackLogin(ctx: Context, method: String, success: Boolean, userId: String?) {
        LogUtils.LOGV(
            tag,
            "trackLogin() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ]," + " method = [ $method ], success = [ $success ],userId = [ $userId ]."
        )
    }

    override fun trackRegister(ctx: Context, method: String, success: Boolean, userId: String?) {
        LogUtils.LOGV(
            tag,
            "trackRegister() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ]," + " method = [ $method ], success = [ $success ],userId = [ $userId ]."
        )
    }

    /**
     * Only the size of the results is printed, through a safe call. A null list therefore shows
     * null, while an empty list shows 0, which keeps the two cases apart in the log.
     */
    override fun trackSearchResults(
        ctx: Context,
        queryString: String?,
        searchResults: List<Product>?
    ) {
        LogUtils.LOGV(
            tag,
            "trackSearchResults() called with: ctx = [ " + Utils.getContextName(ctx) +
                    " ], queryString = [ " + queryString + " ], searchResultsSize = [ " +
                    searchResults?.size + " ]."
        )
    }

    /**
     * category is concatenated directly, so a search without a category prints category = [ null
     * ].
     */
    override fun trackSearchWithQueryString(ctx: Context, queryString: String, category: String?) {
        LogUtils.LOGV(
            tag,
            "trackSearchWithQueryString() called with: ctx = [ " + Utils.getContextName(ctx) +
                    " ], queryString = [ " + queryString + " ]," + " category = [ " + category + " ]."
        )
    }

    override fun trackStartSearchAction(ctx: Context, searchVariant: String) {
        LogUtils.LOGV(
            tag,
            "trackStartSearchAction() called with: ctx = [ " + Utils.getContextName(ctx) +
                    " ], searchVariant = [ " + searchVariant + " ]."
        )
    }

    override fun trackLocalityChosenWithQuery(ctx: Context, localityName: String) {
        LogUtils.LOGV(
            tag,
            "trackLocalityChosenWithQuery() called with: ctx = [ " + Utils.getContextName(ctx) +
                    " ], localityName = [ " + localityName + " ]."
        )
    }

    override fun trackRegionChosenWithQuery(ctx: Context, regionName: String) {
        LogUtils.LOGV(
            tag,
            "trackRegionChosenWithQuery() called with: ctx = [ " + Utils.getContextName(ctx) +
                    " ], regionName = [ " + regionName + " ]."
        )
    }

    override fun trackPostalCodeChosenWithQuery(ctx: Context, postalCode: String) {
        LogUtils.LOGV(
            tag,
            "trackPostalCodeChosenWithQuery() called with: ctx = [ " + Utils.getContextName(ctx) +
                    " ], postalCode = [ " + postalCode + " ]."
        )
    }

    /**
     * The JSON string is printed whole and is not parsed, so malformed input is logged as it is.
     */
    override fun setABTestProperties(jsonProperties: String) {
        LogUtils.LOGV(
            tag,
            "setABTestProperties() called with: jsonProperties = [ $jsonProperties ]."
        )
    }

    /**
     * A null installationId prints as null.
     */
    override fun trackAppOpened(ctx: Context, installationId: String?) {
        LogUtils.LOGV(
            tag,
            "trackAppOpened() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], installationId = [ $installationId ]."
        )
    }

    override fun trackNotificationPermission(value: String) {
        LogUtils.LOGV(tag, "trackNotificationPermission")
    }

    override fun trackDoNotKeepActivities(ctx: Context, doNotKeepActivitiesEnabled: Boolean) {
        LogUtils.LOGV(
            tag,
            "trackDoNotKeepActivities() called with: ctx = [ " + Utils.getContextName(ctx) +
                    " ], doNotKeepActivitiesEnabled = [ $doNotKeepActivitiesEnabled ]."
        )
    }

    /**
     * Only the two booleans are printed; oldToken and newToken do not appear in the message.
     */
    override fun trackAutoLogout(
        oldToken: String?,
        newToken: String?,
        isNewTokenAnonymous: Boolean,
        isAutoLogoutEnabled: Boolean
    ) {
        LogUtils.LOGV(
            tag,
            "trackAutoLogout() called with: isNewTokenAnonymous = [ $isNewTokenAnonymous ], isAutoLogoutEnabled = [ $isAutoLogoutEnabled ]."
        )
    }

    override fun trackNotificationStatus(enabled: Boolean) {
        LogUtils.LOGV(tag, "trackNotificationStatus() called with: isEnabled = [ $enabled ].")
    }

    /**
     * A null campaignData becomes empty brackets through the Elvis operator, while a null
     * appSource is templated directly and prints as null.
     */
    override fun trackOpenUrlEvent(screenName: String, campaignData: String?, appSource: String?) {
        LogUtils.LOGV(
            tag,
            "trackOpenUrlEvent() called with: screenName = [ $screenName ]," +
                    " campaignData = [ ${campaignData ?: ""} ], appSource = [ $appSource ]."
        )
    }

    /**
     * ctx is nullable here and is passed to Utils.getContextName as it is. From the flags, only
     * trackGA is printed, under the label onlyInGA, and from utmData only deeplink; trackFire and
     * trackApi do not appear.
     */
    override fun trackUtmProperties(
        ctx: Context?,
        trackGA: Boolean,
        trackFire: Boolean,
        trackApi: Boolean,
        utmData: UtmTrackingData
    ) {
        LogUtils.LOGV(
            tag,
            "trackUtmProperties() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], onlyInGA = [ $trackGA ]," + " deeplink = [ ${utmData.deeplink} ]."
        )
    }

    override fun trackNotificationOpenWithId(
        ctx: Context,
        installationId: String,
        notificationId: String
    ) {
        LogUtils.LOGV(
            tag,
            "trackNotificationOpenWithId() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], installationId = [ $installationId ], notificationId = [ $notificationId ]."
        )
    }

    /**
     * Only referrer is printed; the nullable ref parameter does not appear in the message.
     */
    override fun trackNotificationOpenWithReferrer(ctx: Context, ref: String?, referrer: String) {
        LogUtils.LOGV(
            tag,
            "trackNotificationOpenWithReferrer() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], referrer = [ $referrer ]."
        )
    }

    override fun trackNotificationReceived(ctx: Context, installationId: String, pushId: String) {
        LogUtils.LOGV(
            tag,
            "trackNotificationReceived() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], installationId = [ $installationId ], pushId = [ $pushId ]."
        )
    }

    override fun trackWeakInternetConnection(ctx: Context, exceptionClassName: String?) {
        LogUtils.LOGV(
            tag,
            "trackWeakInternetConnection() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], exceptionClassName = [ $exceptionClassName ]."
        )
    }

    /**
     * adIndex and errorCode are nullable Ints and show as null when absent, so a failure without a
     * code reads errorCode = [ null ].
     */
    override fun trackAdFailedToLoad(ctx: Context, adId: String, adIndex: Int?, errorCode: Int?) {
        LogUtils.LOGV(
            tag,
            "trackAdFailedToLoad() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], adId = [ $adId ], adIndex = [ $adIndex ], errorCode = [ $errorCode ]."
        )
    }

    /**
     * From the Banner only title is printed; position is a String here and is shown as given.
     */
    override fun trackPromotionSelected(
        ctx: Context,
        promotion: Banner,
        position: String,
        url: String?
    ) {
        LogUtils.LOGV(
            tag,
            "trackPromotionSelected() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], promotion title = [ ${promotion.title} ], position = [ $position ]," +
                    " url = [ $url ]."
        )
    }

    /**
     * Same layout as trackPromotionSelected, so impression and selection lines differ only in
     * their label.
     */
    override fun trackPromotionImpression(
        ctx: Context,
        promotion: Banner,
        position: String,
        url: String?
    ) {
        LogUtils.LOGV(
            tag,
            "trackPromotionImpression() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], promotion title = [ ${promotion.title} ], position = [ $position ]," +
                    " url = [ $url ]."
        )
    }

    override fun trackPickupDelivery(action: String) {
        LogUtils.LOGV(tag, "trackPickupDelivery() called with: action = [ $action ].")
    }

    /**
     * value is a Double, so its default text form is used; for example, 15 prints as 15.0.
     */
    override fun trackStandardDelivery(action: String, value: Double) {
        LogUtils.LOGV(
            tag,
            "trackStandardDelivery() called with: action = [ $action ]," +
                    "  value = [ $value ]."
        )
    }

    /**
     * Same layout as the standard-delivery message, with the Double value printed in its default
     * form.
     */
    override fun trackScheduledDelivery(action: String, value: Double) {
        LogUtils.LOGV(
            tag,
            "trackScheduledDelivery() called with: action = [ $action ], " +
                    "value = [ $value ]."
        )
    }

    override fun trackSameDayDelivery(action: String, value: Double) {
        LogUtils.LOGV(
            tag,
            "trackSameDayDelivery() called with: action = [ $action ], " +
                    "value = [ $value ]."
        )
    }

    override fun trackHorizontalWidgetImpression(
        ctx: Context,
        scenarioName: String,
        parentProductCategory: String
    ) {
        LogUtils.LOGV(
            tag,
            "trackHorizontalWidgetImpression() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], scenarioName = [ $scenarioName ]," + " parentProductCategory = [ $parentProductCategory ]."
        )
    }

    override fun trackProductSelectedFromWidget(
        ctx: Context,
        scenarioName: String,
        parentProductCategory: String?
    ) {
        LogUtils.LOGV(
            tag,
            "trackProductSelectedFromWidget() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], scenarioName = [ $scenarioName ]," + " parentProductCategory = [ $parentProductCategory ]."
        )
    }

    /**
     * Both values are non-null Strings and are printed as given; the change variant below uses the
     * same layout.
     */
    override fun trackListingViewType(viewType: String, categoryName: String) {
        LogUtils.LOGV(
            tag,
            "trackListingViewType() called with: viewType = [ $viewType ], categoryName = [ $categoryName ]."
        )
    }

    override fun trackListingViewTypeChange(viewType: String, categoryName: String) {
        LogUtils.LOGV(
            tag,
            "trackListingViewTypeChange() called with: viewType = [ $viewType ], categoryName = [ $categoryName ]."
        )
    }

    override fun trackListingNextImageScroll(label: String) {
        LogUtils.LOGV(tag, "trackListingNextImageScroll() called with: label = [ $label ].")
    }

    /**
     * A null verb or code prints as null; code is a Long, so it has no decimal part.
     */
    override fun trackOnReceivedError(ctx: Context, url: String, verb: String?, code: Long?) {
        LogUtils.LOGV(
            tag,
            "trackOnReceivedError() called with: ctx = [ ${Utils.getContextName(
                ctx
            )} ], url = [ $url ], verb = [ $verb ]," + " code = [ $code ]."
        )
    }

    /**
     * screen is put into the text through string templating, so its toString result appears.
     * action uses name, so it shows the declared enum constant.
     */
    override fun trackInAppNotification(screen: PageName, action: ViewInteraction, label: String?) {
        LogUtils.LOGV(tag, "trackInAppNotification() called with: screen = [ $screen ], action = [ ${action.name} ], label = [ $label].")
    }
    override fun trackInAppUpdatesFlexibleComplete() {
            LogUtils.LOGV(
                tag,
                "trackInAppUpdatesFlexibleComplete ")
    }

    /**
     * updateType is printed as given, under the shorter trackInAppUpdates label.
     */
    override fun trackUpdateAvailable(updateType: String) {
        LogUtils.LOGV(tag, "trackInAppUpdates: updateTpe $updateType" )
    }

    /**
     * screenName is templated through toString and accepted is printed as true or false.
     */
    override fun trackInAppUpdatesFlexibleInteraction(screenName: ScreenName, accepted: Boolean) {
        LogUtils.LOGV(tag, "trackInAppUpdatesFlexibleInteraction: screenName: $screenName, accepted: $accepted")
    }

    /**
     * No arguments; the message is only the label.
     */
    override fun trackInAppUpdatesImmediateAccepted() {
            LogUtils.LOGV(tag, "trackInAppUpdatesImmediateAccepted")
    }

    override fun trackLoggerRequest(queryParams: Map<String, String>, headers: Map<String, String>) {}
    override fun trackBrandLogoInteractions(
        action: ViewInteraction,
        brandName: String?
    ) {}


    override fun trackEasyboxIncentive(id: String, name: String) {

    }
}
