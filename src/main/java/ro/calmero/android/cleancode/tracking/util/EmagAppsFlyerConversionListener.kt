/*
 * Receives AppsFlyer conversion callbacks and reports an install only for non-organic conversions.
 * Entries with a null value are dropped, and every other value is turned into a string. The string
 * map is wrapped in InstallTrackerData, whose utmMedium decides whether InstallTracker is called.
 * The three other callbacks do nothing.
 */
package ro.calmero.android.cleancode.tracking.util

import com.appsflyer.AppsFlyerConversionListener
import ro.calmero.android.singletons.AndroidContext
import ro.calmero.android.utils.objects.tracking.InstallTracker
import ro.calmero.android.utils.objects.tracking.InstallTrackerData

class EmagAppsFlyerConversionListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        if (conversionData != null) {
            val dataMapStringConversionData: MutableMap<String, String> = mutableMapOf()
            conversionData
                .filterValues { it != null }
                .forEach { (key, value) ->
                    dataMapStringConversionData[key] = value.toString()
                }
            val installTrackerData = InstallTrackerData(dataMapStringConversionData)
            // The match is exact and case-sensitive, so organic or unlabelled conversions are
            // never tracked.
            if (installTrackerData.utmMedium == "Non-organic") {
                InstallTracker.trackInstall(
                    AndroidContext.instance().get(),
                    installTrackerData
                )
            }
        }
    }

    override fun onConversionDataFail(error: String?) = Unit
    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) = Unit
    override fun onAttributionFailure(error: String?) = Unit
}
