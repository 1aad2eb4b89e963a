/*
 * Fans each tracking call in the app out to a set of analytics trackers held in one process-wide
 * object. On first use, the object reads remote config flags and cookie consent to decide which of
 * seven candidate trackers to build. One candidate is always kept, and the survivors are stored in
 * a mutable list in a fixed order. Each track call ends in forEachWithCheck, which drops the call
 * when the device check fails. Otherwise it visits each tracker in list order, downcasting it with
 * as? to the type that declares the call, so trackers lacking that type are skipped.
 * recreateTrackers rebuilds the list so later calls see changed flags or consent.
 */
package ro.calmero.android.utils.objects.tracking

import android.content.Context
import kotlinx.coroutines.GlobalScope
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.network.AdvertisingIdStoreImpl
import ro.calmero.android.cleancode._common.network.TokenStoreImpl
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.network.NetworkBaseInjection
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel
import ro.calmero.android.cleancode.user._consent.cookies.provideCookiesConsentManager
import ro.calmero.android.cleancode.user._consent.cookies.domain.TrackingCookiesNames
import ro.calmero.android.cleancode.vouchers.domain.model.VoucherDetails
import ro.calmero.android.cleancode.vouchers.domain.model.Vouchers
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.Voucher
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.criteo.CriteoTracking
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.Name
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.constants.FirebaseProductScreenActions
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.QrOrdersInteraction
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.constants.ShareFavoriteListLocation
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageCards
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageFeedbackActions
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction
import ro.calmero.android.utils.objects.tracking.interfaces.ABTestPropertiesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.AccountTracker
import ro.calmero.android.utils.objects.tracking.interfaces.AppOpenedTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CampaignTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CartEvent
import ro.calmero.android.utils.objects.tracking.interfaces.CategoriesNavEvents
import ro.calmero.android.utils.objects.tracking.interfaces.CategoriesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CheckoutEvent
import ro.calmero.android.utils.objects.tracking.interfaces.CheckoutTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CustomerInboxTracker
import ro.calmero.android.utils.objects.tracking.interfaces.DarkThemeTracker
import ro.calmero.android.utils.objects.tracking.interfaces.DeliveryTracker
import ro.calmero.android.utils.objects.tracking.interfaces.EmagAdsTracker
import ro.calmero.android.utils.objects.tracking.interfaces.EmagBaseTracker
import ro.calmero.android.utils.objects.tracking.interfaces.EventConfig
import ro.calmero.android.utils.objects.tracking.interfaces.EventTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ExceptionTracker
import ro.calmero.android.utils.objects.tracking.interfaces.FavoriteListsTracker
import ro.calmero.android.utils.objects.tracking.interfaces.FiltersTracker
import ro.calmero.android.utils.objects.tracking.interfaces.GenericTracker
import ro.calmero.android.utils.objects.tracking.interfaces.GeniusTracker
import ro.calmero.android.utils.objects.tracking.interfaces.GuestCheckoutTracker
import ro.calmero.android.utils.objects.tracking.interfaces.HorizontalWidgetTracker
import ro.calmero.android.utils.objects.tracking.interfaces.InAppNotificationTracker
import ro.calmero.android.utils.objects.tracking.interfaces.InAppUpdatesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.KycTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ListingTracker
import ro.calmero.android.utils.objects.tracking.interfaces.LocationSearchTracker
import ro.calmero.android.utils.objects.tracking.interfaces.LoggerJsonTracker
import ro.calmero.android.utils.objects.tracking.interfaces.LoggerTrackingEvent
import ro.calmero.android.utils.objects.tracking.interfaces.LoginRegisterTracker
import ro.calmero.android.utils.objects.tracking.interfaces.NavigationTracker
import ro.calmero.android.utils.objects.tracking.interfaces.NotificationTracker
import ro.calmero.android.utils.objects.tracking.interfaces.OrderTracker
import ro.calmero.android.utils.objects.tracking.interfaces.OrdersQrTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductDetailsTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductTracker
import ro.calmero.android.utils.objects.tracking.interfaces.PromotionTracker
import ro.calmero.android.utils.objects.tracking.interfaces.RegisterGeniusTrialAction
import ro.calmero.android.utils.objects.tracking.interfaces.ResealedVoucherAction
import ro.calmero.android.utils.objects.tracking.interfaces.ReviewsTracking
import ro.calmero.android.utils.objects.tracking.interfaces.SearchTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ShoppingAgentTracker
import ro.calmero.android.utils.objects.tracking.interfaces.StoriesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ThankYouPageEvent
import ro.calmero.android.utils.objects.tracking.interfaces.ThankYouPageTracker
import ro.calmero.android.utils.objects.tracking.interfaces.Tracker
import ro.calmero.android.utils.objects.tracking.interfaces.VisualSearchTracker
import ro.calmero.android.utils.objects.tracking.interfaces.VisualSearchZone
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherPopupArea
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherPopupTracker
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherTracker
import ro.calmero.android.utils.objects.tracking.interfaces.WalletTracker
import ro.calmero.android.utils.objects.tracking.interfaces.WebviewTracker
import ro.calmero.android.utils.objects.tracking.interfaces.WishlistTracker
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.UtmTrackingData
import ro.calmero.android.utils.objects.tracking.utils.ScreenIdProviderImpl
import ro.calmero.android.utils.objects.tracking.utils.shouldTrackCurrentDevice
import ro.calmero.logger_tracker.LoggerEmagTracker

/**
 * In order to track on multiple trackers a generic event,the corresponding method needs to be overridden here,than
 * implemented in desired trackers
 */
object TrackingManager : LoginRegisterTracker, GenericTracker, OrderTracker, ProductTracker, SearchTracker,
  PromotionTracker, NotificationTracker.General, NotificationTracker.Opened, GuestCheckoutTracker,
  CheckoutTracker, DeliveryTracker, ExceptionTracker, WishlistTracker, HorizontalWidgetTracker, ListingTracker,
  ABTestPropertiesTracker, LocationSearchTracker, ProductDetailsTracker, WebviewTracker, AppOpenedTracker,
  EmagAdsTracker, GeniusTracker, CategoriesTracker, NavigationTracker, CampaignTracker, FavoriteListsTracker,
  InAppUpdatesTracker, ReviewsTracking, VoucherTracker, ThankYouPageTracker, FiltersTracker, StoriesTracker,
  OrdersQrTracker, DarkThemeTracker, InAppNotificationTracker, AccountTracker, WalletTracker, VisualSearchTracker,
  VoucherPopupTracker, EmagBaseTracker, CustomerInboxTracker, EventTracker, LoggerJsonTracker, KycTracker,
  ShoppingAgentTracker {

  /**
   * Created eagerly when the object is first touched. It must be initialised before trackers
   * below, because Kotlin runs an object's property initialisers top to bottom and
   * getAllActiveTrackers reads this field through isTrackingEnabled. Declared after trackers, it
   * would still be null at that point.
   */
  private val remoteConfigAdapter: RemoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter()
  /**
   * Lazy, so the consent manager is built only when a consent check is actually reached.
   * isTrackingEnabled skips that check whenever the remote config flag is off, so if every flag is
   * false this is never created.
   */
  private val cookiesConsentManager by lazy { provideCookiesConsentManager() }
  /**
   * Handed as the coroutine scope to the tracker built with the API service. Work launched there
   * is tied to no screen and is not cancelled with one.
   */
  private val globalScope = GlobalScope

  /**
   * The Google Analytics tracker that every GA hit goes through.
   */
  val googleAnalyticsTracker: com.google.android.gms.analytics.Tracker by lazy {
    // Built on the first read of googleAnalyticsTracker, not when TrackingManager itself is
    // initialised, and the same instance is returned on every later read.
    com.google.android.gms.analytics.Tracker()
  }
  /**
   * Filled once during object initialisation, so the remote config values and consent present at
   * that moment decide the set. Later changes take effect only after recreateTrackers. The list
   * order is also the order in which every call reaches the trackers.
   */
  private val trackers: MutableList<Tracker> = getAllActiveTrackers().toMutableList()


  /**
   * Rebuilds the list in place; the field is a val, so this is the only way the set of trackers
   * changes. Each call constructs fresh tracker objects and rereads every remote config flag and
   * every consent. For example, after consent for one cookie is withdrawn, that tracker's takeIf
   * yields null and the new list leaves it out.
   */
  fun recreateTrackers() {
    // Clearing first keeps trackers that fail the new checks from staying alongside the new ones.
    // Without it, every recreate would append a second copy and each event would reach the same
    // kind of tracker twice.
    trackers.clear()
    trackers.addAll(getAllActiveTrackers())
  }


  /**
   * The candidates are listed in a fixed order that becomes the dispatch order. Six are wrapped in
   * takeIf, which yields the instance when its check passes and null otherwise. The tracker built
   * with the API service has no takeIf, so it is always present. A gated tracker's constructor
   * still runs before takeIf evaluates the check, so a disabled tracker is built and then
   * discarded. Example: if only the first candidate's flag is false, the result holds the other
   * six, in order.
   */
  private fun getAllActiveTrackers(): List<ProductTracker> {
    // Each slot is nullable until filterNotNull drops the rejected ones. The declared element type
    // is ProductTracker, so every candidate listed must be one; the field then widens the list to
    // Tracker.
    return arrayOf(
      FacebookTracker().takeIf { isTrackingEnabled("is_facebook_tracking_enabled", TrackingCookiesNames.FACEBOOK) },
      TiktokTracker().takeIf { isTrackingEnabled("is_tiktok_tracking_enabled", TrackingCookiesNames.TIKTOK) },
      EmagTracker(
        apiService = NetworkBaseInjection.provideApiService(),
        loggerTracking = LoggerEmagTracker.getInstance(),
        screenIdProvider = ScreenIdProviderImpl,
        coroutineScope = globalScope,
        trackPushReceiveEventTask = Injection.provideTrackPushReceiveEventTask(),
        requestIdUaTokenStore = TokenStoreImpl.requestIdUaInstance
      ),
      FirebaseAnalyticsTracker(screenIdProvider = ScreenIdProviderImpl)
        .takeIf { isTrackingEnabled("is_firebase_tracking_enabled", TrackingCookiesNames.FIREBASE) },
      CriteoTracker(
        criteoCache = CriteoTracking.getInstance()
      ).takeIf { isTrackingEnabled("is_criteo_enabled", TrackingCookiesNames.CRITEO) },
      RtbTracker(
        advertisingIdStore = AdvertisingIdStoreImpl.advertisingIdStore,
        criteoCache = CriteoTracking.getInstance()
      ).takeIf { isTrackingEnabled("is_rtbhouse_enabled", TrackingCookiesNames.RTB) },
      AppsFlyerTracker().takeIf { isTrackingEnabled("is_appsflyer_tracking_enabled", TrackingCookiesNames.APPS_FLYER) }
    ).filterNotNull()
  }

  /**
   * Returns true only when both parts pass. Worked cases: key true and consent false gives false;
   * key false gives false without asking for consent; key true with a null cookie name gives true;
   * both arguments null give true. In this object, every caller passes non-null values for both.
   */
  private fun isTrackingEnabled(remoteConfigKey: String?, cookieName: TrackingCookiesNames?): Boolean {
    // The elvis default of true covers only a null key. When a key is given, the adapter's
    // getBoolean answer is used as is.
    val isRemoteConfigEnabled = remoteConfigKey?.let { remoteConfigAdapter.getBoolean(it) } ?: true
    // consent is only checked when the remote config allows tracking
    return isRemoteConfigEnabled && (cookieName?.let { cookiesConsentManager.hasConsentForTracking(it) } ?: true)
  }

  /**
   * Inline, so each lambda is copied into its caller and no function object is allocated per
   * event. shouldTrackCurrentDevice is asked again on every call and never cached, so its answer
   * can differ between events. When it is false no tracker sees the event; when trackers is empty,
   * forEach simply does nothing.
   */
  private inline fun List<Tracker>.forEachWithCheck(action: (Tracker) -> Unit) {
    if (shouldTrackCurrentDevice()) {
      // Iterates the live list, so a recreateTrackers that finished earlier is already reflected.
      // A tracker acts only if the lambda's cast succeeds.
      forEach(action)
    }
  }


  /**
   * This method is called when a user opens the app.
   */
  override fun trackAppOpened(ctx: Context, installationId: String?) {
    // The Context and a possibly null installation id pass through unchanged. Only trackers that
    // also implement AppOpenedTracker are called, in list order.
    trackers.forEachWithCheck {
      (it as? AppOpenedTracker)?.trackAppOpened(ctx, installationId)
    }
  }

  /**
   * Forwarded only to GenericTracker implementers, with the flag as given. Nothing is sent when
   * the device check fails.
   */
  override fun trackDoNotKeepActivities(ctx: Context, doNotKeepActivitiesEnabled: Boolean) {
    trackers.forEachWithCheck {
      (it as? GenericTracker)?.trackDoNotKeepActivities(ctx, doNotKeepActivitiesEnabled)
    }
  }

  /**
   * The three booleans are passed through untouched for each GenericTracker to read. This object
   * does not use them to pick trackers, so every GenericTracker in the list is called whatever
   * their values.
   */
  override fun trackUtmProperties(
    ctx: Context?,
    trackGA: Boolean,
    trackFire: Boolean,
    trackApi: Boolean,
    utmData: UtmTrackingData
  ) {
    trackers.forEachWithCheck {
      (it as? GenericTracker)?.trackUtmProperties(ctx, trackGA, trackFire, trackApi, utmData)
    }
  }

  /**
   * Distinct from the EventConfig overload near the end: this one reaches GenericTracker
   * implementers, that one EventTracker implementers. The overload the caller picks therefore
   * decides which trackers see the event.
   */
  override fun trackEvent(eventName: String, params: Map<String, String>) {
    trackers.forEachWithCheck {
      (it as? GenericTracker)?.trackEvent(eventName, params)
    }
  }

  /**
   * The query parameters and headers are handed over as the same map instances; this object
   * neither copies nor filters them.
   */
  override fun trackLoggerRequest(queryParams: Map<String, String>, headers: Map<String, String>) {
    trackers.forEachWithCheck {
      (it as? GenericTracker)?.trackLoggerRequest(queryParams, headers)
    }
  }

  /**
   * campaignData and appSource may be null and are forwarded as null; only screenName is required.
   */
  override fun trackOpenUrlEvent(screenName: String, campaignData: String?, appSource: String?) {
    trackers.forEachWithCheck {
      (it as? GenericTracker)?.trackOpenUrlEvent(screenName, campaignData, appSource)
    }
  }

  /**
   * Both tokens go to each GenericTracker exactly as received, null included. Nothing here
   * compares them or reads isAutoLogoutEnabled.
   */
  override fun trackAutoLogout(oldToken: String?, newToken: String?, isNewTokenAnonymous: Boolean, isAutoLogoutEnabled: Boolean) {
    trackers.forEachWithCheck {
      (it as? GenericTracker)?.trackAutoLogout(oldToken, newToken, isNewTokenAnonymous, isAutoLogoutEnabled)
    }
  }

  /**
   * Each ProductTracker receives the same product instance. TrackableProduct has a writable
   * sourceArea, so a tracker that changes it would affect the trackers after it in list order.
   */
  override fun trackViewScreenWithProduct(ctx: Context, product: TrackableProduct, trackingData: TrackingData?) {
    trackers.forEachWithCheck {
      (it as? ProductTracker)?.trackViewScreenWithProduct(ctx, product, trackingData)
    }
  }

  /**
   * Track the add to cart event
   */
  override fun trackAddToCartWithProduct(ctx: Context, trackingData: TrackingData?) {
    // Takes no product argument; whatever a tracker needs comes from trackingData, which may be
    // null.
    trackers.forEachWithCheck {
      (it as? ProductTracker)?.trackAddToCartWithProduct(ctx, trackingData)
    }
  }

  /**
   * Track the remove from cart event
   */
  override fun trackRemoveFromCartWithProduct(ctx: Context, product: TrackableProduct) {
    // Reached directly or through trackRemoveFromCart below, which builds the product when the
    // caller has none.
    trackers.forEachWithCheck {
      (it as? ProductTracker)?.trackRemoveFromCartWithProduct(ctx, product)
    }
  }

  /**
   * A cart line removed where only its vendor's name and its own name are known, unless the
   * tracked product is given.
   */
  fun trackRemoveFromCart(ctx: Context, vendorName: Name?, productName: String?, product: TrackableProduct?) {
    // When product is given, it is used as is and the two name arguments are ignored. Otherwise a
    // minimal product is built from the names, with null becoming empty text. For vendorName null
    // and productName "Mug", the event carries name "Mug" and vendor "". The call then goes
    // through the same device check and tracker loop as any other removal.
    trackRemoveFromCartWithProduct(ctx, product ?: TrackableProduct(name = productName.orEmpty(), vendor = vendorName?.display.orEmpty()))
  }

  /**
   * This method is called when the user rates the app or a product.
   */
  override fun trackRatingWithProduct(ctx: Context, product: TrackableProduct, rating: Int, maximumRating: Int) {
    // Both numbers go out as given; their scale, such as 4 of 5, is left to each tracker to
    // interpret.
    trackers.forEachWithCheck {
      (it as? ProductTracker)?.trackRatingWithProduct(ctx, product, rating, maximumRating)
    }
  }

  /**
   * This method is called when a product is clicked from a product list.
   */
  override fun trackProductSelected(ctx: Context, product: TrackableProduct, position: Int, listSource: String,
                                    bannerTrackingData: BannerTrackingData?) {
    // position and listSource travel with the product, so trackers get the list slot that was
    // clicked. bannerTrackingData may be null and is forwarded as null.
    trackers.forEachWithCheck {
      (it as? ProductTracker)?.trackProductSelected(ctx, product, position, listSource, bannerTrackingData)
    }
  }

  /**
   * This method is called when a product was in a visible part of a list.
   */
  override fun trackProductImpression(ctx: Context, product: TrackableProduct, position: Int, listSource: String,
                                      trackingData: BannerTrackingData?) {
    // Takes the same arguments as a selection, but the banner data parameter is named trackingData
    // here; its type is still BannerTrackingData.
    trackers.forEachWithCheck {
      (it as? ProductTracker)?.trackProductImpression(ctx, product, position, listSource, trackingData)
    }
  }

  /**
   * This method is called when for a product the delivery type is changed
   */
  override fun trackDeliveryEstimateState(
    isReloaded: Boolean,
    position: Int?,
    method: String?,
    intervalEstimate: String?,
    costEstimate: Double?,
    locationId: String?
  ) {
    // Arguments are passed by position. method, intervalEstimate and locationId are all String?,
    // so reordering them here would still compile while mixing up their values.
    trackers.forEachWithCheck {
      (it as? ProductTracker)?.trackDeliveryEstimateState(
        isReloaded,
        position,
        method,
        intervalEstimate,
        costEstimate,
        locationId
      )
    }
  }

  /**
   * This method is called when the product reviews become visible on screen
   */
  override fun trackReviewsVisible(trackableProduct: TrackableProduct) {
    // Needs no Context; the product is the only data the trackers get for this event.
    trackers.forEachWithCheck {
      (it as? ProductTracker)?.trackReviewsVisible(trackableProduct)
    }
  }

  /**
   * The event object is forwarded as the single argument to ProductTracker implementers.
   */
  override fun trackCartEvent(event: CartEvent) {
    trackers.forEachWithCheck {
      (it as? ProductTracker)?.trackCartEvent(event)
    }
  }

  /**
   * This method is called when a product is saved from clicking heart icon from listing or product details
   *
   * @param ctx             - the context
   * @param product         - the product
   * @param pageType        - the type of page from where the product was saved
   * @param userId          - the user id, null for a guest user
   */
  override fun trackAddToWishlistWithProduct(ctx: Context, product: TrackableProduct, pageType: String?, userId: String?) {
    // userId stays null for guests. Both the Product-based trackAddToWishlist and the
    // three-argument overload below end up here.
    trackers.forEachWithCheck {
      (it as? WishlistTracker)?.trackAddToWishlistWithProduct(ctx, product, pageType, userId)
    }
  }

  /**
   * The same for a product as the API gives it; the source area, when given, goes with it.
   */
  fun trackAddToWishlist(ctx: Context, product: Product, pageType: String?, userId: String?, sourceArea: String?) {
    // Converts the API model into the TrackableProduct shape that every tracker method accepts.
    val trackableProduct = TrackableProduct.fromProduct(product)
    // Overwrites sourceArea only when one is given; with null, the value produced by fromProduct
    // is kept.
    sourceArea?.let { trackableProduct.sourceArea = it }
    // Goes through the four-argument overload, so the device check and the WishlistTracker filter
    // apply here too.
    trackAddToWishlistWithProduct(ctx, trackableProduct, pageType, userId)
  }

  /**
   * For callers that know no user id.
   */
  fun trackAddToWishlistWithProduct(ctx: Context, product: TrackableProduct, pageType: String?) =
    trackAddToWishlistWithProduct(ctx, product, pageType, null)

  /**
   * This method is called when a product is unsaved from the wishlist
   *
   * @param ctx      - the context
   * @param product  - the product
   * @param pageType - the type of page from where the product was saved
   */
  override fun trackRemoveFromWishlistWithProduct(ctx: Context, product: TrackableProduct, pageType: String?) {
    // Removals take no userId, unlike the add path.
    trackers.forEachWithCheck {
      (it as? WishlistTracker)?.trackRemoveFromWishlistWithProduct(ctx, product, pageType)
    }
  }

  /**
   * This method is called when a user presses the purchase button.
   */
  override fun trackOrderInitiated(ctx: Context, cart: CartData, userId: String?) {
    // The whole cart is forwarded; any totals or item lists are worked out inside each
    // OrderTracker.
    trackers.forEachWithCheck {
      (it as? OrderTracker)?.trackOrderInitiated(ctx, cart, userId)
    }
  }

  /**
   * This method is called when a user completes an order.
   */
  override fun trackOrderCompletedWithId(ctx: Context, orderId: String, cart: CartData,
                                         payment: String?, userId: String?) {
    // orderId is required and non-null, while payment and userId may be null.
    trackers.forEachWithCheck {
      (it as? OrderTracker)?.trackOrderCompletedWithId(ctx, orderId, cart, payment, userId)
    }
  }

  /**
   * This method is called when a user tries to login.
   */
  override fun trackLogin(ctx: Context, method: String, success: Boolean, userId: String?) {
    // Also called for failed attempts, with success false, so both outcomes reach
    // LoginRegisterTracker implementers. userId may be null.
    trackers.forEachWithCheck {
      (it as? LoginRegisterTracker)?.trackLogin(ctx, method, success, userId)
    }
  }

  /**
   * This method is called when a user tries to register.
   */
  override fun trackRegister(ctx: Context, method: String, success: Boolean, userId: String?) {
    // Mirrors trackLogin but calls trackRegister on the same LoginRegisterTracker implementers.
    trackers.forEachWithCheck {
      (it as? LoginRegisterTracker)?.trackRegister(ctx, method, success, userId)
    }
  }

  /**
   * This method is called when a client has opened a listing or made a successful search (make sure when building the list of Products
   * to add a [Product.position]).
   */
  override fun trackListingOrSearchResults(searchResults: List<Product>?) {
    // Needs no Context, unlike trackSearchResults below. A null list is passed on unchanged.
    trackers.forEachWithCheck {
      (it as? SearchTracker)?.trackListingOrSearchResults(searchResults)
    }
  }

  /**
   * This method is called when a client has made a search (make sure when building the list of Products to add a [Product.position])
   */
  override fun trackSearchResults(ctx: Context, queryString: String?, searchResults: List<Product>?) {
    // Both the query and the results may be null; neither is checked here.
    trackers.forEachWithCheck {
      (it as? SearchTracker)?.trackSearchResults(ctx, queryString, searchResults)
    }
  }

  /**
   * This method is called when user enters a search in the search box and clicks on the search button
   */
  override fun trackSearchWithQueryString(ctx: Context, queryString: String, category: String?) {
    // queryString is non-null here, while category may be null.
    trackers.forEachWithCheck {
      (it as? SearchTracker)?.trackSearchWithQueryString(ctx, queryString, category)
    }
  }

  /**
   * searchVariant is forwarded unchanged to SearchTracker implementers.
   */
  override fun trackStartSearchAction(ctx: Context, searchVariant: String) {
    trackers.forEachWithCheck {
      (it as? SearchTracker)?.trackStartSearchAction(ctx, searchVariant)
    }
  }

  /**
   * The position is a String here, not an Int as it is for products, and url may be null.
   */
  override fun trackPromotionSelected(ctx: Context, promotion: Banner, position: String, url: String?) {
    trackers.forEachWithCheck {
      (it as? PromotionTracker)?.trackPromotionSelected(ctx, promotion, position, url)
    }
  }

  /**
   * Impressions take the same four arguments as selections and reach the same PromotionTracker
   * implementers.
   */
  override fun trackPromotionImpression(ctx: Context, promotion: Banner, position: String, url: String?) {
    trackers.forEachWithCheck {
      (it as? PromotionTracker)?.trackPromotionImpression(ctx, promotion, position, url)
    }
  }

  /**
   * verb and code may be null, while the URL is always present.
   */
  override fun trackOnReceivedError(ctx: Context, url: String, verb: String?, code: Long?) {
    trackers.forEachWithCheck {
      (it as? WebviewTracker)?.trackOnReceivedError(ctx, url, verb, code)
    }
  }

  /**
   * This method is called when a user has opened the notification.
   */
  override fun trackNotificationOpenWithId(ctx: Context, installationId: String, notificationId: String) {
    // Uses the NotificationTracker.Opened sub-interface, so trackers that implement only General
    // are skipped.
    trackers.forEachWithCheck {
      (it as? NotificationTracker.Opened)?.trackNotificationOpenWithId(ctx, installationId, notificationId)
    }
  }

  /**
   * This method is called when a user has opened the notification.
   */
  override fun trackNotificationOpenWithReferrer(ctx: Context, ref: String?, referrer: String) {
    // ref may be null but referrer may not; both go to NotificationTracker.Opened implementers.
    trackers.forEachWithCheck {
      (it as? NotificationTracker.Opened)?.trackNotificationOpenWithReferrer(ctx, ref, referrer)
    }
  }

  override fun trackNotificationStatus(enabled: Boolean) {
    // Goes to NotificationTracker.General, not Opened, so a tracker that implements only Opened
    // never sees the status.
    trackers.forEachWithCheck {
      (it as? NotificationTracker.General)?.trackNotificationStatus(enabled)
    }
  }

  /**
   * This method is called when receiving a new notification.
   */
  override fun trackNotificationReceived(ctx: Context, installationId: String, pushId: String) {
    // Receipt, unlike opening, is a General event; installationId and pushId are both non-null.
    trackers.forEachWithCheck {
      (it as? NotificationTracker.General)?.trackNotificationReceived(ctx,installationId, pushId)
    }
  }

  override fun trackNotificationPermission(value: String) {
    // The permission state arrives as a String and is passed on without mapping.
    trackers.forEachWithCheck {
      (it as? NotificationTracker.General)?.trackNotificationPermission(value)
    }
  }

  /**
   * isEnabled is only reported; this object does not switch guest checkout on or off.
   */
  override fun trackGuestCheckoutEnabled(context: Context, isEnabled: Boolean) {
    trackers.forEachWithCheck {
      (it as? GuestCheckoutTracker)?.trackGuestCheckoutEnabled(context, isEnabled)
    }
  }

  /**
   * nextScreenRef is forwarded as given to CheckoutTracker implementers.
   */
  override fun trackBeginCheckout(ctx: Context, nextScreenRef: String) {
    trackers.forEachWithCheck {
      (it as? CheckoutTracker)?.trackBeginCheckout(ctx, nextScreenRef)
    }
  }

  /**
   * Carries only the Context; which step started is told by which method is called.
   */
  override fun trackBeginDeliverySelection(ctx: Context) {
    trackers.forEachWithCheck {
      (it as? CheckoutTracker)?.trackBeginDeliverySelection(ctx)
    }
  }

  /**
   * Same shape as the delivery step, here marking the start of payment selection.
   */
  override fun trackBeginPaymentSelection(ctx: Context) {
    trackers.forEachWithCheck {
      (it as? CheckoutTracker)?.trackBeginPaymentSelection(ctx)
    }
  }

  /**
   * Needs no Context; the cart data is the only payload.
   */
  override fun trackViewCartInfo(cartData: CartData) {
    trackers.forEachWithCheck {
      (it as? CheckoutTracker)?.trackViewCartInfo(cartData)
    }
  }

  /**
   * id and name are both required Strings.
   */
  override fun trackEasyboxIncentive(id: String, name: String) {
    trackers.forEachWithCheck {
      (it as? CheckoutTracker)?.trackEasyboxIncentive(id, name)
    }
  }

  /**
   * Either pickup point may be null, and both are forwarded as received.
   */
  override fun trackHighDemandPickupImpression(highDemandPickup: PickupPoint?, recommendedPickup: PickupPoint?) {
    trackers.forEachWithCheck {
      (it as? CheckoutTracker)?.trackHighDemandPickupImpression(highDemandPickup, recommendedPickup)
    }
  }

  /**
   * isRecommendation tells trackers whether the chosen point was the recommended one; pickup may
   * be null.
   */
  override fun trackHighDemandPickupSelection(pickup: PickupPoint?, isRecommendation: Boolean) {
    trackers.forEachWithCheck {
      (it as? CheckoutTracker)?.trackHighDemandPickupSelection(pickup, isRecommendation)
    }
  }

  /**
   * Takes a single CheckoutEvent and reaches the same CheckoutTracker implementers as the
   * step-specific calls above.
   */
  override fun trackCheckoutEvent(event: CheckoutEvent) {
    trackers.forEachWithCheck {
      (it as? CheckoutTracker)?.trackCheckoutEvent(event)
    }
  }

  /**
   * card is a ThankYouPageCards value, so only that fixed set of cards can be reported.
   */
  override fun trackTYPageCardsView(card: ThankYouPageCards) {
    trackers.forEachWithCheck {
      (it as? ThankYouPageTracker)?.trackTYPageCardsView(card)
    }
  }

  /**
   * type is a free String, not an enum, so any value passes through.
   */
  override fun trackTYPageGeniusUpsellView(type: String) {
    trackers.forEachWithCheck {
      (it as? ThankYouPageTracker)?.trackTYPageGeniusUpsellView(type)
    }
  }

  /**
   * action comes from the ThankYouPageFeedbackActions type.
   */
  override fun trackTYPageFeedback(action: ThankYouPageFeedbackActions) {
    trackers.forEachWithCheck {
      (it as? ThankYouPageTracker)?.trackTYPageFeedback(action)
    }
  }

  /**
   * Takes no arguments; the call itself is the whole event.
   */
  override fun trackTYPageGeniusUpsellConfirmationView() {
    trackers.forEachWithCheck {
      (it as? ThankYouPageTracker)?.trackTYPageGeniusUpsellConfirmationView()
    }
  }

  /**
   * Takes no arguments and reaches each ThankYouPageTracker that passes the cast.
   */
  override fun trackTYPageSaveCardClick() {
    trackers.forEachWithCheck {
      (it as? ThankYouPageTracker)?.trackTYPageSaveCardClick()
    }
  }

  /**
   * Click counterpart of trackTYPageGeniusUpsellView, with the same free-form type String.
   */
  override fun trackTYPageGeniusUpsellClick(type: String) {
    trackers.forEachWithCheck {
      (it as? ThankYouPageTracker)?.trackTYPageGeniusUpsellClick(type)
    }
  }

  /**
   * Takes no arguments and is forwarded only when the device check passes.
   */
  override fun trackTYPageVerifyPhoneNumberClick() {
    trackers.forEachWithCheck {
      (it as? ThankYouPageTracker)?.trackTYPageVerifyPhoneNumberClick()
    }
  }

  /**
   * Takes no arguments and is dispatched the same way as the other thank-you page clicks.
   */
  override fun trackTYPageTazzClick() {
    trackers.forEachWithCheck {
      (it as? ThankYouPageTracker)?.trackTYPageTazzClick()
    }
  }

  /**
   * General thank-you page entry point that takes a ThankYouPageEvent instead of having a
   * dedicated method.
   */
  override fun trackTYPageEvent(event: ThankYouPageEvent) {
    trackers.forEachWithCheck {
      (it as? ThankYouPageTracker)?.trackTYPageEvent(event)
    }
  }

  /**
   * referer may be null; the action is a ResealedVoucherAction value.
   */
  override fun trackResealedVoucher(action: ResealedVoucherAction, referer: String?) {
    trackers.forEachWithCheck {
      (it as? VoucherTracker)?.trackResealedVoucher(action, referer)
    }
  }

  /**
   * success is sent for failed applications too, so both outcomes go through this same call.
   */
  override fun trackApplyVoucher(voucher: Voucher, zone: PageName, success: Boolean) {
    trackers.forEachWithCheck {
      (it as? VoucherTracker)?.trackApplyVoucher(voucher, zone, success)
    }
  }

  /**
   * zone, a PageName, tells trackers which screen showed the details.
   */
  override fun trackViewVoucherDetails(voucherDetails: VoucherDetails, zone: PageName) {
    trackers.forEachWithCheck {
      (it as? VoucherTracker)?.trackViewVoucherDetails(voucherDetails, zone)
    }
  }

  /**
   * Forwards the whole Vouchers object; any counting is up to each VoucherTracker.
   */
  override fun trackViewVouchersList(vouchers: Vouchers, zone: PageName) {
    trackers.forEachWithCheck {
      (it as? VoucherTracker)?.trackViewVouchersList(vouchers, zone)
    }
  }

  /**
   * voucherData may be null and is then passed on as null, together with its list position pos.
   */
  override fun trackVoucherImpression(
    pos: Int,
    voucherData: VoucherListingUIModel.VoucherUIModel?,
    zone: PageName,
    referer: String?
  ) {
    trackers.forEachWithCheck {
      (it as? VoucherTracker)?.trackVoucherImpression(pos, voucherData, zone, referer)
    }
  }

  /**
   * action is a free String. No amount is sent for pickup, unlike the delivery kinds below.
   */
  override fun trackPickupDelivery(action: String) {
    trackers.forEachWithCheck {
      (it as? DeliveryTracker)?.trackPickupDelivery(action)
    }
  }

  /**
   * value is a Double passed as given, together with the action String.
   */
  override fun trackStandardDelivery(action: String, value: Double) {
    trackers.forEachWithCheck {
      (it as? DeliveryTracker)?.trackStandardDelivery(action, value)
    }
  }

  /**
   * Same two arguments as standard delivery, routed to trackScheduledDelivery.
   */
  override fun trackScheduledDelivery(action: String, value: Double) {
    trackers.forEachWithCheck {
      (it as? DeliveryTracker)?.trackScheduledDelivery(action, value)
    }
  }

  /**
   * Same shape again, routed to trackSameDayDelivery.
   */
  override fun trackSameDayDelivery(action: String, value: Double) {
    trackers.forEachWithCheck {
      (it as? DeliveryTracker)?.trackSameDayDelivery(action, value)
    }
  }

  /**
   * exceptionClassName may be null. Only the class name is forwarded, never the exception itself.
   */
  override fun trackWeakInternetConnection(ctx: Context, exceptionClassName: String?) {
    trackers.forEachWithCheck {
      (it as? ExceptionTracker)?.trackWeakInternetConnection(ctx, exceptionClassName)
    }
  }

  /**
   * adIndex and errorCode may be null; adId is always given.
   */
  override fun trackAdFailedToLoad(ctx: Context, adId: String, adIndex: Int?, errorCode: Int?) {
    trackers.forEachWithCheck {
      (it as? ExceptionTracker)?.trackAdFailedToLoad(ctx, adId, adIndex, errorCode)
    }
  }

  /**
   * parentProductCategory is non-null here but nullable in trackProductSelectedFromWidget below.
   */
  override fun trackHorizontalWidgetImpression(ctx: Context, scenarioName: String, parentProductCategory: String) {
    trackers.forEachWithCheck {
      (it as? HorizontalWidgetTracker)?.trackHorizontalWidgetImpression(ctx, scenarioName, parentProductCategory)
    }
  }

  /**
   * A null parent category is passed on as null.
   */
  override fun trackProductSelectedFromWidget(ctx: Context, scenarioName: String, parentProductCategory: String?) {
    trackers.forEachWithCheck {
      (it as? HorizontalWidgetTracker)?.trackProductSelectedFromWidget(ctx, scenarioName, parentProductCategory)
    }
  }

  /**
   * Seven nullable values are passed by position, and several share the type String?. Argument
   * order here must therefore match the interface exactly, or values land in the wrong slots
   * without a compile error.
   */
  override fun trackRecProductImpression(trackingAlias: String?, recPosition: Int?, recId: String?, recProvider: String?,
                                         recIdentifier: String?, offerId: Int?, headerReferer: String?) {
    trackers.forEachWithCheck {
      (it as? HorizontalWidgetTracker)?.trackRecProductImpression(trackingAlias, recPosition, recId, recProvider,
        recIdentifier, offerId, headerReferer)
    }
  }

  /**
   * viewType and categoryName are both required Strings.
   */
  override fun trackListingViewType(viewType: String, categoryName: String) {
    trackers.forEachWithCheck {
      (it as? ListingTracker)?.trackListingViewType(viewType, categoryName)
    }
  }

  /**
   * Takes the same arguments as trackListingViewType; trackers tell a change from a first view
   * only by which method is called.
   */
  override fun trackListingViewTypeChange(viewType: String, categoryName: String) {
    trackers.forEachWithCheck {
      (it as? ListingTracker)?.trackListingViewTypeChange(viewType, categoryName)
    }
  }

  /**
   * label is forwarded unchanged to ListingTracker implementers.
   */
  override fun trackListingNextImageScroll(label: String) {
    trackers.forEachWithCheck {
      (it as? ListingTracker)?.trackListingNextImageScroll(label)
    }
  }

  /**
   * The properties arrive as one JSON String, and this object does not parse them.
   */
  override fun setABTestProperties(jsonProperties: String) {
    trackers.forEachWithCheck {
      (it as? ABTestPropertiesTracker)?.setABTestProperties(jsonProperties)
    }
  }

  /**
   * localityName is forwarded, with the Context, to LocationSearchTracker implementers.
   */
  override fun trackLocalityChosenWithQuery(ctx: Context, localityName: String) {
    trackers.forEachWithCheck {
      (it as? LocationSearchTracker)?.trackLocalityChosenWithQuery(ctx, localityName)
    }
  }

  /**
   * Same shape as the locality call, carrying a region name.
   */
  override fun trackRegionChosenWithQuery(ctx: Context, regionName: String) {
    trackers.forEachWithCheck {
      (it as? LocationSearchTracker)?.trackRegionChosenWithQuery(ctx, regionName)
    }
  }

  /**
   * The postal code is a String, so any leading zeros are kept as typed.
   */
  override fun trackPostalCodeChosenWithQuery(ctx: Context, postalCode: String) {
    trackers.forEachWithCheck {
      (it as? LocationSearchTracker)?.trackPostalCodeChosenWithQuery(ctx, postalCode)
    }
  }

  /**
   * extraParams may be null; the action is a FirebaseProductScreenActions value.
   */
  override fun trackProductScreen(
    context: Context,
    eventAction: FirebaseProductScreenActions,
    product: TrackableProduct,
    extraParams: Map<String, String>?
  ) {
    trackers.forEachWithCheck {
      (it as? ProductDetailsTracker)?.trackProductScreen(context, eventAction, product, extraParams)
    }
  }

  /**
   * Tracks interactions of the user for PD
   */
  override fun trackBrandLogoInteractions(action: ViewInteraction, brandName: String?) {
    // brandName may be null; action is a ViewInteraction value.
    trackers.forEachWithCheck {
      (it as? ProductDetailsTracker)?.trackBrandLogoInteractions(action, brandName)
    }
  }

  /**
   * Takes no arguments, and only ProductDetailsTracker implementers see it.
   */
  override fun trackSafeBuy() {
    trackers.forEachWithCheck {
      (it as? ProductDetailsTracker)?.trackSafeBuy()
    }
  }

  /**
   * Eight nullable values are passed by position. Most are String?, so swapping a pair here would
   * still compile.
   */
  override fun trackEmagAdProductImpression(
    trackingAlias: String?, recPosition: Int?, recId: String?, recProvider: String?,
    recIdentifier: String?, offerId: Int?, aid: String?, referer: String?
  ) {
    trackers.forEachWithCheck {
      (it as? EmagAdsTracker)?.trackEmagAdProductImpression(
        trackingAlias,
        recPosition,
        recId,
        recProvider,
        recIdentifier,
        offerId,
        aid,
        referer
      )
    }
  }

  /**
   * hasSavings is forwarded as given to GeniusTracker implementers.
   */
  override fun trackGeniusProductUpsaleClick(ctx: Context, hasSavings: Boolean) {
    trackers.forEachWithCheck {
      (it as? GeniusTracker)?.trackGeniusProductUpsaleClick(ctx, hasSavings)
    }
  }

  /**
   * title may be null and is then forwarded as null.
   */
  override fun trackGeniusUpsaleClick(ctx: Context, title: String?) {
    trackers.forEachWithCheck {
      (it as? GeniusTracker)?.trackGeniusUpsaleClick(ctx, title)
    }
  }

  /**
   * Takes no arguments; the call itself is the event.
   */
  override fun trackGeniusFreeTrial() {
    trackers.forEachWithCheck {
      (it as? GeniusTracker)?.trackGeniusFreeTrial()
    }
  }

  /**
   * Takes no arguments, like the free-trial call above.
   */
  override fun trackGeniusPaidSubscription() {
    trackers.forEachWithCheck {
      (it as? GeniusTracker)?.trackGeniusPaidSubscription()
    }
  }

  /**
   * action is a RegisterGeniusTrialAction value.
   */
  override fun trackRegisterGeniusTrial(action: RegisterGeniusTrialAction) {
    trackers.forEachWithCheck {
      (it as? GeniusTracker)?.trackRegisterGeniusTrial(action)
    }
  }

  /**
   * Written as an expression body returning Unit, which behaves the same as a block body here.
   */
  override fun trackMenuTreeNavigation(zoneName: String?, menuZone: String?): Unit =
    trackers.forEachWithCheck {
      (it as? CategoriesTracker)?.trackMenuTreeNavigation(zoneName, menuZone)
    }

  /**
   * className travels with the screen name, so trackers receive both.
   */
  override fun trackScreenView(screenName: String, className: String) {
    trackers.forEachWithCheck {
      (it as? NavigationTracker)?.trackScreenView(screenName, className)
    }
  }

  /**
   * from and to name the screens on either side of a back press.
   */
  override fun trackBackPressNavigation(from: String, to: String) {
    trackers.forEachWithCheck {
      (it as? NavigationTracker)?.trackBackPressNavigation(from, to)
    }
  }

  /**
   * Same pair of screen names as back navigation, reported for a tab press.
   */
  override fun trackTabPressNavigation(from: String, to: String) {
    trackers.forEachWithCheck {
      (it as? NavigationTracker)?.trackTabPressNavigation(from, to)
    }
  }

  /**
   * label may be null; screen and action use the PageName and ViewInteraction types.
   */
  override fun trackInAppNotification(screen: PageName, action: ViewInteraction, label: String?) {
    trackers.forEachWithCheck {
      (it as? CampaignTracker)?.trackInAppNotification(screen, action, label)
    }
  }

  /**
   * location is a ShareFavoriteListLocation value.
   */
  override fun trackShareList(location: ShareFavoriteListLocation) {
    trackers.forEachWithCheck {
      (it as? FavoriteListsTracker)?.trackShareList(location)
    }
  }

  /**
   * The search term is sent together with the product whose reviews were searched.
   */
  override fun trackSearchInReviews(term: String, product: TrackableProduct) {
    trackers.forEachWithCheck {
      (it as? ReviewsTracking)?.trackSearchInReviews(term, product)
    }
  }

  /**
   * Takes no arguments; only InAppUpdatesTracker implementers receive it.
   */
  override fun trackInAppUpdatesFlexibleComplete() {
    trackers.forEachWithCheck {
      (it as? InAppUpdatesTracker)?.trackInAppUpdatesFlexibleComplete()
    }
  }

  /**
   * updateType is a free String.
   */
  override fun trackUpdateAvailable(updateType: String) {
    trackers.forEachWithCheck {
      (it as? InAppUpdatesTracker)?.trackUpdateAvailable(updateType)
    }
  }

  /**
   * accepted records whether the user agreed to the flexible update on the given screen.
   */
  override fun trackInAppUpdatesFlexibleInteraction(screenName: ScreenName, accepted: Boolean) {
    trackers.forEachWithCheck {
      (it as? InAppUpdatesTracker)?.trackInAppUpdatesFlexibleInteraction(screenName, accepted)
    }
  }

  /**
   * Takes no arguments, like the flexible-complete call.
   */
  override fun trackInAppUpdatesImmediateAccepted() {
    trackers.forEachWithCheck {
      (it as? InAppUpdatesTracker)?.trackInAppUpdatesImmediateAccepted()
    }
  }

  /**
   * filter may be null while item is required. isAdded separates adding a filter value from
   * removing one.
   */
  override fun trackFilterInteraction(
    isAdded: Boolean,
    filter: FilterModel?,
    item: ItemModel,
    position: Int
  ) {
    trackers.forEachWithCheck {
      (it as? FiltersTracker)?.trackFilterInteraction(isAdded, filter, item, position)
    }
  }

  /**
   * Only the story is sent.
   */
  override fun trackStoryImpression(story: StoryListingUiModel.StoryUiModel) {
    trackers.forEachWithCheck {
      (it as? StoriesTracker)?.trackStoryImpression(story)
    }
  }

  /**
   * Sends both the story and the chapter that was viewed.
   */
  override fun trackStoryChapterImpression(story: StoryListingUiModel.StoryUiModel, chapter: StoryListingUiModel.StoryChapterUiModel) {
    trackers.forEachWithCheck {
      (it as? StoriesTracker)?.trackStoryChapterImpression(story, chapter)
    }
  }

  /**
   * Same pair as the chapter impression, sent when a chapter is closed.
   */
  override fun trackStoryChapterClosed(story: StoryListingUiModel.StoryUiModel, chapter: StoryListingUiModel.StoryChapterUiModel) {
    trackers.forEachWithCheck {
      (it as? StoriesTracker)?.trackStoryChapterClosed(story, chapter)
    }
  }

  /**
   * xReferer may be null and is then forwarded as null.
   */
  override fun trackQrInteraction(action: QrOrdersInteraction, xReferer: String?) {
    trackers.forEachWithCheck {
      (it as? OrdersQrTracker)?.trackQrInteraction(action, xReferer)
    }
  }
  /**
   * themeType is a free String.
   */
  override fun trackDarkTheme(themeType: String) {
    trackers.forEachWithCheck {
      (it as? DarkThemeTracker)?.trackDarkTheme(themeType)
    }
  }

  /**
   * notificationType and notificationId may be null.
   */
  override fun trackInAppNotificationView(action: ViewInteraction, pageName: PageName, notificationType: String?, notificationId: String?) {
    trackers.forEachWithCheck {
      (it as? InAppNotificationTracker)?.trackInAppNotificationView(action, pageName, notificationType, notificationId)
    }
  }

  /**
   * key names the account item as a String.
   */
  override fun trackAccountItemInteraction(key: String) {
    trackers.forEachWithCheck {
      (it as? AccountTracker)?.trackAccountItemInteraction(key)
    }
  }

  /**
   * Forwards a flush request to EmagBaseTracker implementers. When the device check fails, nothing
   * is flushed.
   */
  override fun flushEvents() {
    trackers.forEachWithCheck {
      (it as? EmagBaseTracker)?.flushEvents()
    }
  }
  /**
   * This method is called when a CategoryNew are opened
   */
  override fun trackCategory(cat: CategoryNew?) {
    // Unlike the other methods, the cast is to the concrete RtbTracker class rather than to an
    // interface. Only that tracker can receive this call, and only when its remote config flag and
    // consent put it in the list.
    trackers.forEachWithCheck {
      (it as? RtbTracker)?.trackCategory(cat)
    }
  }

  /**
   * This method is called when a category are opened
   */
  override fun trackCategoryNavClick(categoryNavEvent: CategoriesNavEvents) {
    // Goes to any CategoriesTracker implementer, whereas trackCategory above reaches only
    // RtbTracker.
    trackers.forEachWithCheck {
      (it as? CategoriesTracker)?.trackCategoryNavClick(categoryNavEvent)
    }
  }

  /**
   * isWithoutCard and area are forwarded together.
   */
  override fun trackClickWalletByArea(isWithoutCard: Boolean, area: String) {
    trackers.forEachWithCheck {
      (it as? WalletTracker)?.trackClickWalletByArea(isWithoutCard, area)
    }
  }

  /**
   * type and area are both required Strings.
   */
  override fun trackWalletBudgetClick(type: String, area: String) {
    trackers.forEachWithCheck {
      (it as? WalletTracker)?.trackWalletBudgetClick(type, area)
    }
  }

  /**
   * Impression counterpart of the budget click, with the same arguments.
   */
  override fun trackWalletBudgetImpression(type: String, area: String) {
    trackers.forEachWithCheck {
      (it as? WalletTracker)?.trackWalletBudgetImpression(type, area)
    }
  }

  /**
   * extraData is a String passed through without parsing.
   */
  override fun trackPdWalletStickyImpression(xReferer: String, extraData: String) {
    trackers.forEachWithCheck {
      (it as? WalletTracker)?.trackPdWalletStickyImpression(xReferer, extraData)
    }
  }

  /**
   * Same arguments as the sticky impression, sent for the widget.
   */
  override fun trackPdWalletWidgetImpression(xReferer: String, extraData: String) {
    trackers.forEachWithCheck {
      (it as? WalletTracker)?.trackPdWalletWidgetImpression(xReferer, extraData)
    }
  }

  /**
   * type names the sub-method; all three Strings are required.
   */
  override fun trackPdWalletSubMethodClick(type: String, xReferer: String, extraData: String) {
    trackers.forEachWithCheck {
      (it as? WalletTracker)?.trackPdWalletSubMethodClick(type, xReferer, extraData)
    }
  }

  /**
   * Same three Strings as the sub-method click.
   */
  override fun trackPdWalletStickyClick(type: String, xReferer: String, extraData: String) {
    trackers.forEachWithCheck {
      (it as? WalletTracker)?.trackPdWalletStickyClick(type, xReferer, extraData)
    }
  }

  /**
   * Same three Strings again, sent for a click inside the modal.
   */
  override fun trackPdWalletModalSubmethodsClick(type: String, xReferer: String, extraData: String) {
    trackers.forEachWithCheck {
      (it as? WalletTracker)?.trackPdWalletModalSubmethodsClick(type, xReferer, extraData)
    }
  }

  /**
   * Visual search
   */
  override fun trackCameraIcon(zone: VisualSearchZone, referer: String?): Unit =
    if (isVisualSearchTrackingEnabled()) {
      // Two gates apply in order: first the visual search remote config flag, then the device
      // check inside forEachWithCheck. The expression body needs an else branch to yield Unit, so
      // the empty else is what runs when the flag is false.
      trackers.forEachWithCheck {
        (it as? VisualSearchTracker)?.trackCameraIcon(zone, referer)
      }
    } else {}

  /**
   * Read anew on each call rather than stored, so whatever getBoolean returns at that moment
   * decides. recreateTrackers plays no part in this gate.
   */
  private fun isVisualSearchTrackingEnabled(): Boolean =
    remoteConfigAdapter.getBoolean("is_visual_search_tracking_enabled")

  /**
   * Uses the same flag as the camera icon, written as a block body so no else branch is needed.
   */
  override fun trackCameraCancelAction(referer: String?) {
    if (isVisualSearchTrackingEnabled()) {
      trackers.forEachWithCheck {
        (it as? VisualSearchTracker)?.trackCameraCancelAction(referer)
      }
    }
  }

  /**
   * Voucher popup
   */
  override fun trackVoucherDialogAction(
    referer: String?,
    voucherPopupArea: VoucherPopupArea
  ) {
    // referer may be null; the area is a VoucherPopupArea value.
    trackers.forEachWithCheck {
      (it as? VoucherPopupTracker)?.trackVoucherDialogAction(referer, voucherPopupArea)
    }
  }

  /**
   * Only the referer is sent, and it may be null.
   */
  override fun trackVoucherDialogHpDismiss(referer: String?) {
    trackers.forEachWithCheck {
      (it as? VoucherPopupTracker)?.trackVoucherDialogHpDismiss(referer)
    }
  }

  /**
   * Takes the same single nullable referer as the dismiss call.
   */
  override fun trackVoucherDisplayPopupOnHp(referer: String?) {
    trackers.forEachWithCheck {
      (it as? VoucherPopupTracker)?.trackVoucherDisplayPopupOnHp(referer)
    }
  }

  /**
   * unreadStatus is forwarded with the referrer, which here is a RefererTrackerLinks value rather
   * than a String.
   */
  override fun trackCustomerInboxOpen(xReferrer: RefererTrackerLinks, unreadStatus: Boolean) {
    trackers.forEachWithCheck {
      (it as? CustomerInboxTracker)?.trackCustomerInboxOpen(xReferrer, unreadStatus)
    }
  }

  /**
   * All four ids are nullable Strings; the referrer is a String? here, unlike in
   * trackCustomerInboxOpen.
   */
  override fun trackCustomerInboxItemImpression(
    xReferrer: String?,
    id: String?,
    externalId: String?,
    externalGroupId: String?
  ) {
    trackers.forEachWithCheck {
      (it as? CustomerInboxTracker)?.trackCustomerInboxItemImpression(xReferrer, id, externalId, externalGroupId)
    }
  }

  /**
   * Takes the same four nullable values as the impression, passed in the same order.
   */
  override fun trackCustomerInboxItemClick(xReferrer: String?, id: String?, externalId: String?, externalGroupId: String?) {
    trackers.forEachWithCheck {
      (it as? CustomerInboxTracker)?.trackCustomerInboxItemClick(xReferrer, id, externalId, externalGroupId)
    }
  }

  /** Generic tracker with event name and params */
  override fun trackEvent(event: EventConfig) {
    // Reaches EventTracker implementers, not the GenericTracker ones that the name-and-params
    // overload reaches.
    trackers.forEachWithCheck {
      (it as? EventTracker)?.trackEvent(event)
    }
  }

  /**
   * position is sent alongside the EventConfig.
   */
  override fun trackEventWithPosition(event: EventConfig, position: Int) {
    trackers.forEachWithCheck {
      (it as? EventTracker)?.trackEventWithPosition(event, position)
    }
  }

  /**
   * The logger event goes only to LoggerJsonTracker implementers.
   */
  override fun trackLoggerEvent(event: LoggerTrackingEvent) {
    trackers.forEachWithCheck {
      (it as? LoggerJsonTracker)?.trackLoggerEvent(event)
    }
  }

  /**
   * xReferer and area are both required.
   */
  override fun trackKycWidgetImpression(xReferer: String, area: String) {
    trackers.forEachWithCheck {
      (it as? KycTracker)?.trackKycWidgetImpression(xReferer, area)
    }
  }

  /**
   * Same two Strings, sent for the close button.
   */
  override fun trackKycWidgetCloseClick(xReferer: String, area: String) {
    trackers.forEachWithCheck {
      (it as? KycTracker)?.trackKycWidgetCloseClick(xReferer, area)
    }
  }

  /**
   * Same two Strings, sent for the main button.
   */
  override fun trackKycWidgetButtonClick(xReferer: String, area: String) {
    trackers.forEachWithCheck {
      (it as? KycTracker)?.trackKycWidgetButtonClick(xReferer, area)
    }
  }

  /**
   * Same two Strings, sent for the modal.
   */
  override fun trackKycWidgetModalClick(xReferer: String, area: String) {
    trackers.forEachWithCheck {
      (it as? KycTracker)?.trackKycWidgetModalClick(xReferer, area)
    }
  }

  /**
   * xReferer may be null and is then forwarded as null.
   */
  override fun trackShoppingAgentFabImpression(xReferer: String?) {
    trackers.forEachWithCheck {
      (it as? ShoppingAgentTracker)?.trackShoppingAgentFabImpression(xReferer)
    }
  }

  /**
   * Takes the same nullable referer as the impression, sent for the open action.
   */
  override fun trackShoppingAgentFabOpen(xReferer: String?) {
    trackers.forEachWithCheck {
      (it as? ShoppingAgentTracker)?.trackShoppingAgentFabOpen(xReferer)
    }
  }
}
