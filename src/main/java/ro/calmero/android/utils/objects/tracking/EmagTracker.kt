/*
 * Sends the app's analytics events to several back ends: direct ApiService stat calls, immediate
 * post-logger requests, the bulk event logger, and a LoggerTracker that mirrors some of the
 * ApiService calls. Ad product, recommended product and story impressions are not sent one at a
 * time. They are added to three time-buffered queues, and the subscriptions set up in init group
 * each batch and post one request per group. Other events are sent as soon as they are called. The
 * post-logger and bulk-logger requests built here attach the value from requestIdUaTokenStore
 * under its key, through the two appendRequestId overloads. The store is read at send time, so a
 * queued batch uses the value that is current when it flushes.
 */
package ro.calmero.android.utils.objects.tracking

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ro.calmero.android.cleancode._common.di.providePostLoggerTask
import ro.calmero.android.cleancode._common.extensions.putIfNotNull
import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.utils.AlwaysEnabledModuleAvailability
import ro.calmero.android.cleancode._common.utils.ObservableTimeBufferedQueue
import ro.calmero.android.cleancode._common.utils.VoidRestApiCallback
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.network.NetworkBaseInjection
import ro.calmero.android.cleancode.push.data.source.remote.TrackPushReceivedRequestBody
import ro.calmero.android.cleancode.push.domain.usecase.TrackPushReceiveEventTask
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel.StoryChapterUiModel
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel.StoryUiModel
import ro.calmero.android.cleancode.tracking.domain.model.AdProductRec
import ro.calmero.android.cleancode.tracking.domain.model.TrackableAction
import ro.calmero.android.cleancode.tracking.domain.usecase.PostLoggerTask
import ro.calmero.android.cleancode.tracking.util.appendKeyValue
import ro.calmero.android.cleancode.tracking.util.createAdProductRecParams
import ro.calmero.android.cleancode.tracking.util.createCustomerInboxItemClickParams
import ro.calmero.android.cleancode.tracking.util.createCustomerInboxItemImpressionParams
import ro.calmero.android.cleancode.tracking.util.createCustomerInboxOpenParams
import ro.calmero.android.cleancode.tracking.util.createRecProductImpressionHeaders
import ro.calmero.android.cleancode.tracking.util.createRecProductImpressionParams
import ro.calmero.android.cleancode.tracking.util.toBulkLoggerFormattedString
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.core.network.TokenStore
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.QrOrdersInteraction
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction
import ro.calmero.android.utils.objects.tracking.interfaces.AccountTracker
import ro.calmero.android.utils.objects.tracking.interfaces.AppOpenedTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CartEvent
import ro.calmero.android.utils.objects.tracking.interfaces.CategoriesNavEvents
import ro.calmero.android.utils.objects.tracking.interfaces.CategoriesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CheckoutEvent
import ro.calmero.android.utils.objects.tracking.interfaces.CheckoutTracker
import ro.calmero.android.utils.objects.tracking.interfaces.CustomerInboxTracker
import ro.calmero.android.utils.objects.tracking.interfaces.EmagAdsTracker
import ro.calmero.android.utils.objects.tracking.interfaces.EmagBaseTracker
import ro.calmero.android.utils.objects.tracking.interfaces.EventConfig
import ro.calmero.android.utils.objects.tracking.interfaces.EventTracker
import ro.calmero.android.utils.objects.tracking.interfaces.GenericTracker
import ro.calmero.android.utils.objects.tracking.interfaces.GeniusTracker
import ro.calmero.android.utils.objects.tracking.interfaces.HomeEventConfig
import ro.calmero.android.utils.objects.tracking.interfaces.HorizontalWidgetTracker
import ro.calmero.android.utils.objects.tracking.interfaces.InAppNotificationTracker
import ro.calmero.android.utils.objects.tracking.interfaces.KycTracker
import ro.calmero.android.utils.objects.tracking.interfaces.LoggerJsonTracker
import ro.calmero.android.utils.objects.tracking.interfaces.LoggerTrackingEvent
import ro.calmero.android.utils.objects.tracking.interfaces.NavigationTracker
import ro.calmero.android.utils.objects.tracking.interfaces.NotificationTracker
import ro.calmero.android.utils.objects.tracking.interfaces.OrdersQrTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductTracker
import ro.calmero.android.utils.objects.tracking.interfaces.RegisterGeniusTrialAction
import ro.calmero.android.utils.objects.tracking.interfaces.ResealedVoucherAction
import ro.calmero.android.utils.objects.tracking.interfaces.ShoppingAgentTracker
import ro.calmero.android.utils.objects.tracking.interfaces.StoriesTracker
import ro.calmero.android.utils.objects.tracking.interfaces.StoryTrackingItem
import ro.calmero.android.utils.objects.tracking.interfaces.StoryTrackingItem.StoryTrackingType.ChapterImpression
import ro.calmero.android.utils.objects.tracking.interfaces.StoryTrackingItem.StoryTrackingType.StoryImpression
import ro.calmero.android.utils.objects.tracking.interfaces.ThankYouPageEvent
import ro.calmero.android.utils.objects.tracking.interfaces.ThankYouPageTracker
import ro.calmero.android.utils.objects.tracking.interfaces.VisualSearchTracker
import ro.calmero.android.utils.objects.tracking.interfaces.VisualSearchZone
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherPopupArea
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherPopupTracker
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherTracker
import ro.calmero.android.utils.objects.tracking.interfaces.WalletTracker
import ro.calmero.android.utils.objects.tracking.trackingData.UtmTrackingData
import ro.calmero.android.utils.objects.tracking.utils.LoggerTracker
import ro.calmero.android.utils.objects.tracking.utils.ScreenIdProviderImpl
import ro.calmero.logger_tracker.LoggerEmagTracker

/**
 * Implements every tracker interface in one object, so one instance can be passed to any caller
 * that needs any of them. The queues and their subscriptions are created per instance, so each
 * instance buffers and posts its own batches.
 */
class EmagTracker(
    val apiService: ApiService,
    private val loggerTracking: LoggerEmagTracker,
    private val screenIdProvider: ScreenIdProviderImpl,
    private val coroutineScope: CoroutineScope,
    internal val trackPushReceiveEventTask: TrackPushReceiveEventTask,
    private val requestIdUaTokenStore: TokenStore,
): GenericTracker,
    NotificationTracker.Opened,
    CheckoutTracker,
    AppOpenedTracker,
    EmagAdsTracker,
    HorizontalWidgetTracker,
    StoriesTracker,
    InAppNotificationTracker,
    AccountTracker,
    WalletTracker,
    VisualSearchTracker,
    NotificationTracker.General,
    EmagBaseTracker,
    VoucherPopupTracker,
    VoucherTracker,
    OrdersQrTracker,
    CustomerInboxTracker,
    EventTracker,
    NavigationTracker,
    ThankYouPageTracker,
    ProductTracker,
    GeniusTracker,
    LoggerJsonTracker,
    KycTracker,
    CategoriesTracker,
    ShoppingAgentTracker {

    companion object {
        private const val TAG = "EmagTracker"

        /**
         * Capacity and time limit for adsQueue. The recommended product queue uses the same
         * numbers written inline, and the stories queue uses a time limit of 20 instead of 10.
         */
        private const val adsBufferCapacity: Int = 20
        private const val adsBufferTimeLimit: Long = 10
    }

    /**
     * Created on first use and tagged with TAG. The ApiService-based methods below call it right
     * after their ApiService call.
     */
    private val logger by lazy { LoggerTracker(TAG) }

    /**
     * Holds ad product impressions until the queue emits a batch. The init subscription reads only
     * the AdProductRec entries from each batch.
     */
    private val adsQueue = ObservableTimeBufferedQueue<TrackableAction>(adsBufferCapacity, adsBufferTimeLimit)
    /**
     * Holds recommended product impressions, which are posted grouped by the screen id captured
     * when each one was added.
     */
    private val recProductsImpressionsQ =
        ObservableTimeBufferedQueue<AdProductRec>(20, 10L)
    /**
     * Holds both story and chapter impressions in one queue. The init subscription derives three
     * separate request parameter sets from each batch.
     */
    private val storiesImpressionsQ =
        ObservableTimeBufferedQueue<StoryTrackingItem>(20, 20L)

    /**
     * A getter, not a stored value, so each access reads the token store again. A blank stored
     * value yields an empty map.
     */
    private val requestIdHeaderMap get() = appendRequestId(mapOf())

    /**
     * Adds the stored request id onto an already formatted bulk logger string. When the stored
     * value is blank, the input string is returned unchanged.
     */
    private fun appendRequestId(value: String): String =
        if (requestIdUaTokenStore.read().isNotBlank()) {
            value.appendKeyValue(
                key = requestIdUaTokenStore.key,
                value = requestIdUaTokenStore.read()
            )
        } else {
            value
        }

    /**
     * Copies the input into a new map, so the caller's map is never modified. An existing entry
     * under the store's key is overwritten. Example: {"Referer": "x"} with stored value "r1" under
     * key k becomes {"Referer": "x", k: "r1"}; with a blank stored value it stays {"Referer":
     * "x"}.
     */
    private fun appendRequestId(params: Map<String, String>): Map<String, String> {
        val result = params.toMutableMap()
        if (requestIdUaTokenStore.read().isNotBlank()) {
            result[requestIdUaTokenStore.key] = requestIdUaTokenStore.read()
        }
        return result
    }

    /**
     * Subscriptions are made once, at construction, so events queued at any later time reach them.
     */
    init {
        // Each ad batch is filtered to AdProductRec, then split by recId, with one post request
        // per distinct recId. Example: a batch with recIds A, A, B gives two requests. The A
        // request carries both offerIds and both aids in queue order, and the B request carries
        // one of each. Items with a null recId form their own group.
        adsQueue.observe().subscribe { ads: List<TrackableAction> ->
            ads
                .filterIsInstance<AdProductRec>()
                .groupBy { it.recId }
                .forEach {
                    val groupedItems = it.value

                    if (groupedItems.isNotEmpty()) {
                        // Only the first item of a group supplies alias, position, provider and
                        // identifier. The other items contribute only their offerId and aid, so
                        // differing values on later items are not sent.
                        val firstItem = groupedItems[0]

                        val queryParams = createAdProductRecParams(
                            trackingAlias = firstItem.trackingAlias,
                            recPosition = firstItem.recPosition,
                            recId = firstItem.recId,
                            recProvider = firstItem.recProvider,
                            recIdentifier = firstItem.recIdentifier,
                            offerIds = groupedItems.map { adProduct -> adProduct.offerId },
                            aids = groupedItems.map { adProduct -> adProduct.aid },
                        )

                        // Headers are derived from the whole group, and the request id is then
                        // added to them.
                        val headers = createRecProductImpressionHeaders(groupedItems)

                        // This path passes AlwaysEnabledModuleAvailability to
                        // providePostLoggerTask, while the recommended product and story paths use
                        // its default argument.
                        providePostLoggerTask(AlwaysEnabledModuleAvailability).execute(
                            observer = KtDisposableCompletableObserver(),
                            params = PostLoggerTask.Params(
                                queryParams = queryParams,
                                headers = appendRequestId(headers)
                            )
                        )
                    }
                }
        }

        // Recommended product impressions are grouped by the screen id stored on each item, not by
        // recId, and one request is posted per screen. Example: five items from screen S1 and two
        // from S2 give two requests.
        recProductsImpressionsQ.observe().subscribe {
            if (it.isNotEmpty()) {
                // The isNotEmpty check means an empty batch posts nothing.
                it.groupBy { gb -> gb.currentScreenId }
                    .forEach { list ->
                        val queryParams = createRecProductImpressionParams(list.value)
                        val headers = createRecProductImpressionHeaders(list.value)
                        providePostLoggerTask().execute(
                            observer = KtDisposableCompletableObserver(),
                            params = PostLoggerTask.Params(
                                queryParams = queryParams,
                                headers = appendRequestId(headers)
                            )
                        )
                    }
            }
        }

        // Builds all three parameter sets from the same batch before sending any of them. Each set
        // is posted only when it is non-empty, so a batch with only chapter impressions can still
        // produce a chapter request.
        storiesImpressionsQ.observe().subscribe { items: List<StoryTrackingItem> ->

            val storiesImpressionParams = StoriesTracker.storiesImpressionParams(items)

            val storiesChaptersImpressionParams = StoriesTracker.storiesChaptersImpressionParams(items)

            val recStoriesImpressionsParams = StoriesTracker.recStoriesChaptersImpressionParams(items)

            // Story and chapter impressions carry only the request id header.
            if (storiesImpressionParams.isNotEmpty()) {
                providePostLoggerTask().execute(
                    observer = KtDisposableCompletableObserver(),
                    params = PostLoggerTask.Params(
                        queryParams = storiesImpressionParams,
                        headers = requestIdHeaderMap
                    )
                )

            }

            if (storiesChaptersImpressionParams.isNotEmpty()) {
                providePostLoggerTask().execute(
                    observer = KtDisposableCompletableObserver(),
                    params = PostLoggerTask.Params(
                        queryParams = storiesChaptersImpressionParams,
                        headers = requestIdHeaderMap
                    )
                )
            }

            // Recommended story impressions also get a Referer header fixed to the HOME link, with
            // the request id added on top of it.
            if (recStoriesImpressionsParams.isNotEmpty()) {
                providePostLoggerTask().execute(
                    observer = KtDisposableCompletableObserver(),
                    params = PostLoggerTask.Params(
                        queryParams = recStoriesImpressionsParams,
                        headers = appendRequestId(mapOf(Pair("Referer", RefererTrackerLinks.HOME.value)))
                    )
                )
            }
        }
    }

    /**
     * Formats the action's params as a bulk logger string, adds the request id onto it, and sends
     * it to the bulk logger.
     */
    override fun trackRegisterGeniusTrial(action: RegisterGeniusTrialAction) {
        loggerTracking.trackEvent(appendRequestId(action.params.toBulkLoggerFormattedString()))
    }

    /**
     * Records the open in two places: the ApiService stat call first, then the LoggerTracker
     * mirror. A null installationId is passed unchanged to both.
     */
    override fun trackAppOpened(ctx: Context, installationId: String?) {
        apiService.pushStatsAppOpened(installationId, VoidRestApiCallback(), true)
        logger.trackAppOpened(ctx, installationId)
    }

    /**
     * The install stat goes through NetworkBaseInjection.provideApiService(), not the injected
     * apiService, and is sent only when trackApi is true. The LoggerTracker receives every flag,
     * whatever their values.
     */
    override fun trackUtmProperties(
        ctx: Context?,
        trackGA: Boolean,
        trackFire: Boolean,
        trackApi: Boolean,
        utmData: UtmTrackingData,
    ) {
        if (trackApi) {
            NetworkBaseInjection.provideApiService().pushStatsAppInstall(
                utmData.deeplink,
                utmData.utmCampaign,
                VoidRestApiCallback(),
                true
            )
        }
        logger.trackUtmProperties(ctx, trackGA, trackFire, trackApi, utmData)
    }

    /**
     * General post-logger entry point used by several methods below. Only the headers get the
     * request id; the query params are sent as given.
     */
    override fun trackLoggerRequest(queryParams: Map<String, String>, headers: Map<String, String>) {
        providePostLoggerTask().execute(
            observer = KtDisposableCompletableObserver(),
            params = PostLoggerTask.Params(queryParams = queryParams, headers = appendRequestId(headers))
        )
    }


    /**
     * Opened-notification stats follow the same pattern: the ApiService call, then the
     * LoggerTracker mirror with the same arguments.
     */
    override fun trackNotificationOpenWithId(ctx: Context, installationId: String, notificationId: String) {
        apiService.pushStatsPushOpened(notificationId, installationId, VoidRestApiCallback(), true)
        logger.trackNotificationOpenWithId(ctx, installationId, notificationId)
    }

    override fun trackNotificationOpenWithReferrer(ctx: Context, ref: String?, referrer: String) {
        apiService.pushStatsNotifications(referrer, ref, VoidRestApiCallback(), true)
        logger.trackNotificationOpenWithReferrer(ctx, ref, referrer)
    }

    /**
     * Each of the three checkout steps pairs an ApiService stat call with a matching LoggerTracker
     * call. Nothing is batched.
     */
    override fun trackBeginCheckout(ctx: Context, nextScreenRef: String) {
        apiService.pushStatsAfterCartIntention(nextScreenRef, VoidRestApiCallback(), true)
        logger.trackBeginCheckout(ctx, nextScreenRef)
    }

    override fun trackBeginDeliverySelection(ctx: Context) {
        apiService.pushStatsDeliveryScreenOpened(VoidRestApiCallback(), true)
        logger.trackBeginDeliverySelection(ctx)
    }

    override fun trackBeginPaymentSelection(ctx: Context) {
        apiService.pushStatsPaymentScreenOpened(VoidRestApiCallback(), true)
        logger.trackBeginPaymentSelection(ctx)
    }

    /**
     * Queues the impression instead of sending it. The request goes out only when adsQueue emits a
     * batch, grouped by recId as set up in init.
     */
    override fun trackEmagAdProductImpression(
        trackingAlias: String?,
        recPosition: Int?,
        recId: String?,
        recProvider: String?,
        recIdentifier: String?,
        offerId: Int?,
        aid: String?,
        referer: String?,
    ) {
        "Ad product added to Q".log("logger")
        // The screen id is read now, at call time, so it reflects the screen showing when the
        // impression happened rather than the one showing at flush.
        adsQueue.add(
            AdProductRec.create(
                currentScreenId = screenIdProvider.screenId,
                trackingAlias = trackingAlias,
                recPosition = recPosition,
                recId = recId,
                recProvider = recProvider,
                recIdentifier = recIdentifier,
                offerId = offerId,
                aid = aid,
                headerReferer = referer
            )
        )
    }

    /**
     * Builds the same AdProductRec type as ad impressions but with aid set to null, and sends it
     * to the separate recommended product queue, which groups by screen.
     */
    override fun trackRecProductImpression(
        trackingAlias: String?,
        recPosition: Int?,
        recId: String?,
        recProvider: String?,
        recIdentifier: String?,
        offerId: Int?,
        headerReferer: String?,
    ) {
        AdProductRec.create(
            currentScreenId = screenIdProvider.screenId,
            trackingAlias = trackingAlias,
            recPosition = recPosition,
            recId = recId,
            recProvider = recProvider,
            recIdentifier = recIdentifier,
            offerId = offerId,
            aid = null,
            headerReferer = headerReferer
        ).let {
            recProductsImpressionsQ.add(it)
        }
    }

    /**
     * Story and chapter impressions share storiesImpressionsQ. The type field lets the
     * StoriesTracker helpers split them again when the batch is processed.
     */
    override fun trackStoryImpression(story: StoryUiModel) {
        storiesImpressionsQ.add(
            StoryTrackingItem(
                type = StoryImpression,
                story = story
            )
        )
    }

    override fun trackStoryChapterImpression(story: StoryUiModel, chapter: StoryChapterUiModel) {
        storiesImpressionsQ.add(
            StoryTrackingItem(
                type = ChapterImpression,
                story = story,
                chapter = chapter
            )
        )
    }

    /**
     * Chapter closes skip the queue and are posted immediately with only the request id header.
     */
    override fun trackStoryChapterClosed(story: StoryUiModel, chapter: StoryChapterUiModel) {
        providePostLoggerTask().execute(
            observer = KtDisposableCompletableObserver(),
            params = PostLoggerTask.Params(
                queryParams = StoriesTracker.closeChapterParams(story, chapter),
                headers = requestIdHeaderMap
            )
        )
    }

    /**
     * The X-PHP-Self path depends on action: ViewInteraction.view maps to the view path, and every
     * other value maps to the click path. Null type or id are sent as empty strings. Example: view
     * on a page named cart with a null id sends X-Pagetype "cart" and X-Tooltip-ID "".
     */
    override fun trackInAppNotificationView(
        action: ViewInteraction,
        pageName: PageName,
        notificationType: String?,
        notificationId: String?,
    ) {
        val trackerParams = mapOf(
            "X-PHP-Self" to if (action == ViewInteraction.view) "/tooltip_stats/tooltip_view" else "/tooltip_stats/tooltip_click",
            "X-Pagetype" to pageName.name,
            "X-Tooltip-Type" to (notificationType ?: ""),
            "X-Tooltip-ID" to (notificationId ?: "")
        )
        // Uses the one-argument trackLoggerRequest form, so no headers are built here.
        trackLoggerRequest(trackerParams)
    }

    /**
     * Posts immediately with AlwaysEnabledModuleAvailability, and the query params come from
     * AccountTracker.formatParamsForKey.
     */
    override fun trackAccountItemInteraction(key: String) {
        providePostLoggerTask(AlwaysEnabledModuleAvailability).execute(
            observer = KtDisposableCompletableObserver(),
            params = PostLoggerTask.Params(
                queryParams = AccountTracker.formatParamsForKey(key),
                headers = requestIdHeaderMap
            )
        )
    }

    /**
     * The product-details wallet methods share one pattern: WalletTracker builds a params map, it
     * is formatted as a bulk logger string, the request id is added onto the string, and the
     * result goes to the bulk logger.
     */
    override fun trackPdWalletWidgetImpression(xReferer: String, extraData: String) {
        loggerTracking.trackEvent(
            appendRequestId(
                WalletTracker.productDetailsWalletWidgetImpressionParams(xReferer, extraData).toBulkLoggerFormattedString()
            )
        )
    }

    override fun trackPdWalletSubMethodClick(
        type: String,
        xReferer: String,
        extraData: String
    ) {
        loggerTracking.trackEvent(
            appendRequestId(
                WalletTracker.productDetailsClickWalletSubMethodParams(type, xReferer, extraData).toBulkLoggerFormattedString()
            )
        )
    }

    override fun trackPdWalletStickyImpression(xReferer: String, extraData: String) {
        loggerTracking.trackEvent(
            appendRequestId(
                WalletTracker.productDetailsWalletStickyImpressionParams(xReferer, extraData).toBulkLoggerFormattedString()
            )
        )
    }

    override fun trackPdWalletStickyClick(
        type: String,
        xReferer: String,
        extraData: String
    ) {
        loggerTracking.trackEvent(
            appendRequestId(
                WalletTracker.productDetailsWalletStickyClickParams(type, xReferer, extraData).toBulkLoggerFormattedString()
            )
        )
    }

    override fun trackPdWalletModalSubmethodsClick(
        type: String,
        xReferer: String,
        extraData: String
    ) {
        loggerTracking.trackEvent(
            appendRequestId(
                WalletTracker.productDetailsWalletModalSubMethodsClickParams(type, xReferer, extraData).toBulkLoggerFormattedString()
            )
        )
    }

    /**
     * Unlike the product-details wallet methods, the wallet area click and budget events go
     * through the post logger as query params with no extra headers.
     */
    override fun trackClickWalletByArea(isWithoutCard: Boolean, area: String) {
        trackLoggerRequest(WalletTracker.clickWalletAreaParams(isWithoutCard, area))
    }

    override fun trackWalletBudgetImpression(type: String, area: String) {
        trackLoggerRequest(WalletTracker.impressionWalletBudgetParams(type,area))
    }

    override fun trackWalletBudgetClick(type: String, area: String) {
        trackLoggerRequest(WalletTracker.clickWalletBudgetParams(type,area))
    }

    /**
     * Headers start empty, and putIfNotNull decides whether a Referer entry is added from the
     * nullable referer. The request id is added later in trackLoggerRequest.
     */
    override fun trackCameraIcon(zone: VisualSearchZone, referer: String?) {
        val headers = mutableMapOf<String, String>().apply { putIfNotNull("Referer", referer) }
        trackLoggerRequest(zone.params, headers)
    }

    override fun trackCameraCancelAction(referer: String?) {
        val headers = mutableMapOf<String, String>().apply { putIfNotNull("Referer", referer) }
        trackLoggerRequest(VisualSearchTracker.cameraCancelParams, headers)
    }

    /**
     * The request runs inside coroutineScope, so this method returns before the task executes.
     */
    override fun trackNotificationReceived(ctx: Context, installationId: String, pushId: String) {
        coroutineScope.launch {
            val appId = "YOUR_APP_ID"
            val appKey = "YOUR_APP_KEY"
            // The timestamp is read inside the coroutine, when the body runs, not when this method
            // is called.
            val requestBody = TrackPushReceivedRequestBody(
                installationId = installationId,
                pushId = pushId,
                timestamp = System.currentTimeMillis()
            )

            trackPushReceiveEventTask.execute(requestBody, appId, appKey)
        }
    }

    /**
     * Delegates directly to the bulk logger, which decides what flushing means for its pending
     * events.
     */
    override fun flushEvents() {
        loggerTracking.flushEvents()
    }

    /**
     * The voucher popup methods build an optional Referer header the same way as the camera
     * methods, and send fixed or per-area params through trackLoggerRequest.
     */
    override fun trackVoucherDialogAction(referer: String?, voucherPopupArea: VoucherPopupArea) {
        val headers = mutableMapOf<String, String>().apply { putIfNotNull("Referer", referer) }
        trackLoggerRequest(voucherPopupArea.params, headers)
    }

    override fun trackVoucherDialogHpDismiss(referer: String?) {
        val headers = mutableMapOf<String, String>().apply { putIfNotNull("Referer", referer) }
        trackLoggerRequest(VoucherPopupTracker.voucherDialogHpDismissParams, headers)
    }

    override fun trackVoucherDisplayPopupOnHp(referer: String?) {
        val headers = mutableMapOf<String, String>().apply { putIfNotNull("Referer", referer) }
        trackLoggerRequest(VoucherPopupTracker.voucherDisplayPopupOnHpParams, headers)
    }

    override fun trackResealedVoucher(action: ResealedVoucherAction, referer: String?) {
        val headers = mutableMapOf<String, String>().apply { putIfNotNull("Referer", referer) }
        trackLoggerRequest(action.params, headers)
    }

    /**
     * Chooses params by zone. Cart needs a non-null voucherData and uses it with pos. Product
     * details ignores voucherData and uses the referer, or an empty string when it is null, with
     * pos. Any other zone, or cart with null voucherData, yields null, and nothing is sent.
     */
    override fun trackVoucherImpression(
        pos: Int,
        voucherData: VoucherListingUIModel.VoucherUIModel?,
        zone: PageName,
        referer: String?
    ) {
        when (zone) {
            PageName.cart -> voucherData?.let {
                VoucherTracker.voucherWidgetImpressionCartParams(pos, it)
            }

            PageName.product_details ->
                VoucherTracker.voucherWidgetImpressionPDParams(referer.orEmpty(), pos)

            else -> null
        }?.let {
            loggerTracking.trackEvent(appendRequestId(it.toBulkLoggerFormattedString()))
        }


    }

    /**
     * The customer inbox builders return a value that goes straight to the string or map
     * appendRequestId overload without bulk formatting here, then to the bulk logger.
     */
    override fun trackCustomerInboxOpen(xReferrer: RefererTrackerLinks, unreadStatus: Boolean) {
        val params = createCustomerInboxOpenParams(xReferrer, unreadStatus)
        loggerTracking.trackEvent(appendRequestId(params))
    }

    override fun trackCustomerInboxItemImpression(
        xReferrer: String?, id: String?,
        externalId: String?,
        externalGroupId: String?
    ) {
        val params = createCustomerInboxItemImpressionParams(xReferrer, id, externalId, externalGroupId)
        loggerTracking.trackEvent(appendRequestId(params))
    }

    override fun trackCustomerInboxItemClick(
        xReferrer: String?, id: String?,
        externalId: String?,
        externalGroupId: String?
    ) {
        val params = createCustomerInboxItemClickParams(xReferrer, id, externalId, externalGroupId)
        loggerTracking.trackEvent(appendRequestId(params))
    }

    /**
     * Both EventConfig methods send event.getParams with the request id added. The position
     * variant passes the position into getParams.
     */
    override fun trackEvent(event: EventConfig) {
        loggerTracking.trackEvent(appendRequestId(event.getParams()))
    }

    override fun trackEventWithPosition(event: EventConfig, position: Int) {
        // Negative positions are dropped silently, while zero is sent. Example: position -1 sends
        // nothing; position 0 sends getParams(0).
        if (position < 0) return
        loggerTracking.trackEvent(appendRequestId(event.getParams(position)))
    }

    override fun trackQrInteraction(action: QrOrdersInteraction, xReferer: String?) {
        // Only interactions whose referer equals the HOME link are tracked. Any other referer,
        // including null, sends nothing, whatever the action.
        if (xReferer == RefererTrackerLinks.HOME.value) {
            when (action) {
                QrOrdersInteraction.home_impression -> {
                    loggerTracking.trackEvent(appendRequestId(HomeEventConfig.QrCodeImpression.getParams()))
                }

                QrOrdersInteraction.click -> {
                    loggerTracking.trackEvent(appendRequestId(HomeEventConfig.QrCodeClick.getParams()))
                }

                // A details impression matches this branch but sends no event.
                QrOrdersInteraction.details_impression -> {
                }
            }
        }
    }

    /**
     * Sends the from/to tab params, with the request id, to the bulk logger.
     */
    override fun trackTabPressNavigation(from: String, to: String) {
        loggerTracking.trackEvent(appendRequestId(trackTabPressedNavigationParams (from, to)))
    }

    /**
     * Thank-you page, cart and checkout events share one pattern: the event's params are formatted
     * as a bulk logger string, the request id is added, and the result goes to the bulk logger.
     */
    override fun trackTYPageEvent(event: ThankYouPageEvent) {
        loggerTracking.trackEvent(appendRequestId(event.params.toBulkLoggerFormattedString()))
    }

    override fun trackCartEvent(event: CartEvent) {
        loggerTracking.trackEvent(appendRequestId(event.params.toBulkLoggerFormattedString()))
    }

    override fun trackCheckoutEvent(event: CheckoutEvent) {
        loggerTracking.trackEvent(appendRequestId(event.params.toBulkLoggerFormattedString()))
    }

    override fun trackLoggerEvent(event: LoggerTrackingEvent) {
        loggerTracking.trackEvent(appendRequestId(event.getParams()))
    }

    /**
     * The four KYC widget methods differ only in the KycTracker builder they call. Each passes
     * referer and area through, formats the result, adds the request id and sends it to the bulk
     * logger.
     */
    override fun trackKycWidgetImpression(xReferer: String, area: String) {
        loggerTracking.trackEvent(
            appendRequestId(
                KycTracker.impressionKycWidgetParams(xReferer, area).toBulkLoggerFormattedString()
            )
        )
    }

    override fun trackKycWidgetCloseClick(xReferer: String, area: String) {
        loggerTracking.trackEvent(
            appendRequestId(
                KycTracker.clickCloseKycWidgetParams(xReferer, area).toBulkLoggerFormattedString()
            )
        )
    }

    override fun trackKycWidgetButtonClick(xReferer: String, area: String) {
        loggerTracking.trackEvent(
            appendRequestId(
                KycTracker.clickButtonKycWidgetParams(xReferer, area).toBulkLoggerFormattedString()
            )
        )
    }

    override fun trackKycWidgetModalClick(xReferer: String, area: String) {
        loggerTracking.trackEvent(
            appendRequestId(
                KycTracker.clickModalKycWidgetParams(xReferer, area).toBulkLoggerFormattedString()
            )
        )
    }

    /**
     * The map from buildNavHeaders is sent as bulk logger params, formatted and given the request
     * id like the other bulk events.
     */
    override fun trackCategoryNavClick(categoryNavEvent: CategoriesNavEvents) {
        loggerTracking.trackEvent(
            appendRequestId(
                CategoriesTracker.buildNavHeaders(categoryNavEvent)
                    .toBulkLoggerFormattedString()
            )
        )
    }

    /**
     * A null xReferer is passed through to the ShoppingAgentTracker builders unchanged. Their
     * result goes to the request id overload without bulk formatting here.
     */
    override fun trackShoppingAgentFabImpression(xReferer: String?) {
        loggerTracking.trackEvent(
            appendRequestId(
                ShoppingAgentTracker.createShoppingAgentFabImpressionParams(xReferer)
            )
        )
    }

    override fun trackShoppingAgentFabOpen(xReferer: String?) {
        loggerTracking.trackEvent(
            appendRequestId(
                ShoppingAgentTracker.createShoppingAgentFabOpenParams(xReferer)
            )
        )
    }

    override fun trackAutoLogout(
        oldToken: String?,
        newToken: String?,
        isNewTokenAnonymous: Boolean,
        isAutoLogoutEnabled: Boolean
    ) {
    }

    override fun trackDoNotKeepActivities(ctx: Context, doNotKeepActivitiesEnabled: Boolean) {
    }

    override fun trackEasyboxIncentive(id: String, name: String) {
    }

    override fun trackEvent(eventName: String, params: Map<String, String>) {
    }

    override fun trackHighDemandPickupImpression(highDemandPickup: PickupPoint?, recommendedPickup: PickupPoint?) {
    }

    override fun trackHighDemandPickupSelection(pickup: PickupPoint?, isRecommendation: Boolean) {
    }

    override fun trackHorizontalWidgetImpression(ctx: Context, scenarioName: String, parentProductCategory: String) {
    }

    override fun trackOpenUrlEvent(screenName: String, campaignData: String?, appSource: String?) {
    }

    override fun trackProductSelectedFromWidget(ctx: Context, scenarioName: String, parentProductCategory: String?) {
    }

    override fun trackViewCartInfo(cartData: CartData) {
    }
}
