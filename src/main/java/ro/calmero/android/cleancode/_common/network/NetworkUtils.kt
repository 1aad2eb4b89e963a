/*
 * Routes suspend API calls through ApiHelper, which decodes their response as an ApiResponse
 * wrapper on the chosen dispatcher (IO by default). It also builds the informative device headers
 * sent with requests, and a query-parameter map that carries the Android ID.
 */
package ro.calmero.android.cleancode._common.network

import android.provider.Settings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.putIfNotNull
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DeviceUniqueIdProvider
import ro.calmero.android.core.network.ApiHelper
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.holders.DeviceInformation
import ro.calmero.android.singletons.AndroidContext

/*
* SUSPEND WRAPPER FOR API CALLS.
* */
suspend inline fun <reified T : Any> makeApiCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    noinline apiCall: suspend () -> T?
): ApiResult<T> = ApiHelper.makeApiCall<ApiResponse<T>, T>(
    ApiResponse::class.java,
    dispatcher,
    apiCall
)


/**
 * informative headers
 * */

fun getDeviceInformationHeaders(): MutableMap<String, String> = mutableMapOf<String, String>().apply {

    val deviceInfo = DeviceInformation.instance()
    val isBfSimulationHeaderEnabled =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_bf_simulation_header_enabled")
    // The string is turned into null when it is blank or exactly an empty JSON object "{}", so
    // that the putIfNotNull call below leaves the header out instead of sending a useless value.
    val serverABTests =
        RemoteConfigInjection.provideRemoteConfigAdapter().getServerABTestProperties()
            .takeIf {
                it.isNotBlank() && it != "{}"
            }

    // orEmpty keeps the header present, with an empty value, when the app version is null; this
    // also holds for the user agent below.
    put("X-App-Version", deviceInfo.getAppVersionValue().orEmpty())

    put("User-agent", deviceInfo.getUserAgentValue().orEmpty())

    put("X-Device-Fingerprint", deviceInfo.getDeviceFingerprintJsonString())

    put("X-Device-Rooted", deviceInfo.isDeviceRooted().toString())
    put("X-Device-Simulator", deviceInfo.isEmulatorDevice().toString())

    putIfNotNull("X-AB-Tests-Auto", serverABTests)

    // The LTUUID header is always added, alongside the Android ID that
    // getDeviceInformationQueryParams sends as the did query parameter.
    put("X-LTUUID", DeviceUniqueIdProvider.getUniqueIdentifier())
}

/**
 * Unlike the mutable header map, this returns a read-only single-entry map, read from the secure
 * settings through the shared application context.
 */
fun getDeviceInformationQueryParams(): Map<String, String> =
    mapOf("did" to Settings.Secure.getString(AndroidContext.instance().get().contentResolver, Settings.Secure.ANDROID_ID))
