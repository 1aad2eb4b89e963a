/*
 * Receives AppsFlyer install attribution and forwards only non-organic installs to InstallTracker;
 * the failure and app-open callbacks do nothing.
 */
package ro.calmero.android.utils.objects.tracking.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import ro.calmero.android.singletons.AndroidContext
import ro.calmero.android.utils.objects.tracking.InstallTracker
import ro.calmero.android.utils.objects.tracking.InstallTrackerData

class EmagAppsFlyerConversionListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
        // Drops entries whose value is null and stringifies the rest; a null map yields null,
        // which is still wrapped in InstallTrackerData.
        val extractedData = conversionData?.mapNotNull {
            it.value?.let { value ->
                it.key to value.toString()
            }
        }?.toMap()

        InstallTrackerData(extractedData).let {
            // Exact, case-sensitive match.
            if(it.utmMedium == "Non-organic") {
                InstallTracker.trackInstall(AndroidContext.instance().get(), it)
            }
        }
    }

    override fun onConversionDataFail(p0: String) {}

    override fun onAppOpenAttribution(p0: MutableMap<String, String>) {}

    override fun onAttributionFailure(p0: String) {}
}
