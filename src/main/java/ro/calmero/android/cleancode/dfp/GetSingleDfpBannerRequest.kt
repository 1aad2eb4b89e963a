/*
 * Wraps one Ad Manager custom-format ad load in an RxJava Single that succeeds with a remote
 * DfpBanner or fails when the ad cannot load. Nothing is requested until subscription, and each
 * subscription builds a new AdLoader and request from the constructor arguments.
 */
package ro.calmero.android.cleancode.dfp

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.singletons.AndroidContext

class GetSingleDfpBannerRequest(
    private val adUnitId: String,
    private val customTargetingParams: Map<String, String>?,
    private val userLabels: List<String>?,
    private val correlator: Correlator? = null,
    private val position: Int? = null
) {
    val dfpBannerSingle: Single<DataSourceResponse<DfpBanner>>

    init {
        // The application context is read once, when the request object is built, not on each
        // subscription.
        val ctx = AndroidContext.instance().get().applicationContext

        dfpBannerSingle = Single.create { emitter ->
            val builder = AdLoader.Builder(ctx, adUnitId)
                .forCustomFormatAd(
                    "11724978",
                    { ad ->
                        val dfpBanner = DfpBanner(ad, position)
                        // Checking for disposal stops the emitter from firing after the subscriber
                        // has gone away.
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(
                                DataSourceResponse(
                                    dfpBanner,
                                    DataSourceResponse.DataSourceType.REMOTE
                                )
                            )
                        }
                    },
                    { _: NativeCustomFormatAd, _: String ->
                        // intentionally do nothing
                    }
                )
                .withAdListener(object : AdListener() {
                    // The SDK's LoadAdError details are dropped; the subscriber receives only a
                    // generic Exception.
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("Ad failed to load"))
                        }
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setReturnUrlsForImageAssets(true)
                        .build()
                )

            builder.build().also { loader ->
                val requestBuilder = AdManagerAdRequest.Builder()
                // Entries with empty values are skipped, so an appVersion of "" is not sent as
                // targeting.
                customTargetingParams?.filter {
                    it.value.isNotEmpty()
                }?.forEach {
                    requestBuilder.addCustomTargeting(it.key, it.value)
                }

                // All labels go under one multi-valued key; a null or empty list sends nothing.
                if (!userLabels.isNullOrEmpty()) {
                    requestBuilder.addCustomTargeting("user_labels", userLabels)
                }

                val dfpRequest = requestBuilder
                    .addCorrelator(correlator)
                    .build()

                // loadAd returns at once; the Single completes later, when the format callback or
                // onAdFailedToLoad runs.
                loader.loadAd(dfpRequest)
            }
        }
    }
}
