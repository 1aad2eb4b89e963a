package ro.calmero.android.requests

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.atomic.AtomicInteger
import ro.calmero.android.cleancode.dfp.Correlator
import ro.calmero.android.cleancode.dfp.addCorrelator
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.logException
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.interfaces.HomeEventConfig

/**
 * Class that builds and stores an observable for
 * requesting dfp banners. Uses a couple of constants for customization.
 */
class GetDfpBannersRequest constructor(
    ctx: Context,
    appVersionName: String,
    userLabels: List<String>?,
    additionalTargetingParams: Map<String, String>?
) {

    /**
     * [AdLoader]s that issue requests for the banners.
     */
    private val adLoaders = mutableListOf<AdLoader>()
    /**
     * Number of banners that were already received.
     */
    private val numberOfLoadedAds = AtomicInteger(0) /* is only a counter on our side */
    /**
     * Dfp Banners that have succesfully loaded.
     */
    private val receivedBanners: Array<DfpBanner?> = arrayOfNulls(BANNERS_COUNT)

    /**
     * Nothing is requested until subscription; each subscription builds new loaders and requests
     * them again, while the counter and stored banners stay shared with any earlier subscription.
     */
    val banners: Observable<List<DfpBanner>> = Observable.create<List<DfpBanner>> {
        // Loaders must exist before run() starts, since run() only requests the loaders already in
        // the list.
        initAdCallbacks(
            ctx, "YOUR_CUSTOM_FORMAT_ID",
            generateBannerRequestValues(ctx), it
        )

        // The emitter only ever gets onNext, never onComplete or onError, so subscribers should
        // not wait for completion.
        run(appVersionName, userLabels, additionalTargetingParams)
    }


    /**
     * Generate banner ad unit ids.
     * @return list of ad unit ids to be used for banner requests.
     */
    private fun generateBannerRequestValues(ctx: Context): List<String> {
        val out = mutableListOf<String>()

        // With BANNERS_COUNT of 6 this yields six ad unit ids ending in REQUEST_SUFFIX plus 1
        // through 6.
        for (bannerId in 1..BANNERS_COUNT) {
            out.add("/YOUR_AD_MANAGER_NETWORK_CODE/$REQUEST_SUFFIX$bannerId")
        }

        return out
    }

    /**
     * Prepare [AdLoader]s.
     */
    private fun initAdCallbacks(
        ctx: Context, doubleClickId: String,
        requestValues: List<String>, emitter: ObservableEmitter<List<DfpBanner>>
    ) {
        // The index is the banner's slot in receivedBanners, so the emitted list keeps ad unit
        // order.
        requestValues.forEachIndexed { index, templateId ->
            // Add custom template ads listener
            val adLoader = AdLoader.Builder(ctx, templateId)
                .forCustomFormatAd(doubleClickId, { ad -> // successfully received
                    onBannerReceived(index, DfpBanner(ad), emitter)
                }, { ad, s -> // banner click, s->getString(name)
                    // no need to track
                }).forNativeAd { ad ->
                    onBannerReceived(
                        index, DfpBanner.create(ad),
                        emitter
                    )
                }.withAdListener(object : AdListener() {
                    // A failure still counts toward BANNERS_COUNT; without it, one failed ad would
                    // keep the list from ever being emitted.
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        // The count passed here is how many ads had finished before this failure,
                        // not including it.
                        TrackingManager.trackAdFailedToLoad(
                            ctx, doubleClickId,
                            numberOfLoadedAds.get(), error.code
                        )
                        // Null marks the slot as done without storing a banner.
                        onBannerReceived(index, null, emitter)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        // The position sent is the loader index, not the index in the emitted
                        // list, which skips failed slots.
                        TrackingManager.trackEventWithPosition(
                            HomeEventConfig.BannerClick,
                            index
                        )
                    }
                }).withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setReturnUrlsForImageAssets(true)
                        .setVideoOptions(
                            VideoOptions.Builder()
                                .setCustomControlsRequested(true)
                                .build()
                        )
                        .build()
                )
                .build()
            adLoaders.add(adLoader)
        }
    }

    /**
     * Action performed when banner has been received.
     * Checks if all banners were parsed.
     * @param bannerPos position of the banner in the store.
     * @param banner parsed banner.
     * @param emitter event emitter.
     */
    internal fun onBannerReceived(
        bannerPos: Int, banner: DfpBanner?,
        emitter: ObservableEmitter<List<DfpBanner>>
    ) {
        // Callbacks may arrive in any order, so the atomic count decides which one emits.
        val loadedAdsCounter = numberOfLoadedAds.incrementAndGet()

        // Callbacks past BANNERS_COUNT are dropped, so the list is emitted only once per instance.
        if (loadedAdsCounter <= BANNERS_COUNT) {
            /* only in case of success */
            banner?.let { receivedBanners[bannerPos] = it }
            /* when all banners already parsed, notify listener */
            if (loadedAdsCounter == BANNERS_COUNT) {
                // Built from non-null slots only, so it can hold zero to BANNERS_COUNT banners.
                val finishedBanners = getReceivedBanners()

                /* In case that all the DFP ads failed, log an error */
                if (finishedBanners.isEmpty()) {
                    // All-failed still emits an empty list after logging, so subscribers always
                    // get one result.
                    logException(InterruptedException("DFP ad failed to load"))
                }

                emitter.onNext(finishedBanners)
            }
        }
    }

    /**
     * Extract only successufully loaded Dfp banners.
     * @return list representing only successfully loaded Dfp banners.
     */
    private fun getReceivedBanners() = mutableListOf<DfpBanner>().also {
        // Keeps array order, so positions stay sorted even when loads finish out of order.
        receivedBanners.forEach { ad ->
            if (ad != null) {
                it.add(ad)
            }
        }
    }

    /**
     * Requests to load Ads.
     * @param userLabels list with labels that identifies a login user.
     * @param appVersionName name of the current code version running on end device.
     * Ex: if versionName is 8.12.1, then 8.12.1 should be sent.
     */
    private fun run(
        appVersionName: String,
        userLabels: List<String>?,
        additionalTargetingParams: Map<String, String>?
    ) {
        // The same correlator is used for all requests.
        val correlator = Correlator.create()
        // Each loader gets its own request built with the same targeting and correlator.
        adLoaders.forEach {
            val adRequestBuilder = AdManagerAdRequest.Builder()

            // A null or empty label list adds no user_labels key.
            userLabels?.let { userLabels ->
                if (userLabels.isNotEmpty()) {
                    adRequestBuilder.addCustomTargeting(
                        USER_LABELS,
                        userLabels
                    )
                }
            }

            // Applied before app version and platform, so those two are set after any matching key
            // here.
            additionalTargetingParams?.forEach { (targetingKey, targetingValue) ->
                adRequestBuilder.addCustomTargeting(targetingKey, targetingValue)
            }

            adRequestBuilder.addCustomTargeting(APP_VERSION, appVersionName)
            adRequestBuilder.addCustomTargeting(APP_PLATFORM, DEVICE_TYPE)
            // One shared correlator groups the six requests as one page view.
            adRequestBuilder.addCorrelator(correlator)
            it.loadAd(adRequestBuilder.build())
        }
    }

    companion object {
        /**
         * Constants used for building the custom targeting needed for loading ads.
         */
        const val USER_LABELS = "user_labels"
        /**
         * Targeting keys defined here but not used in this class.
         */
        const val IS_GENIUS = "genius_members"
        const val HAS_VIDEO = "has_video"
        const val APP_VERSION = "app_version"
        const val APP_PLATFORM = "app_platform"
        const val DEVICE_TYPE = "android"
        const val PRODUCT_PNK = "pnk"


        /**
         * Request configuration params.
         */
        const val REQUEST_SUFFIX = "HomeApp"
        /**
         * Sets the number of ad unit ids, the size of receivedBanners and the count that triggers
         * emission.
         */
        const val BANNERS_COUNT = 6
    }
}
