/*
 * Wraps the Firebase Remote Config singleton, fetches and activates its values on the main looper
 * every 30 minutes, and serves them through RemoteConfigAdapter. Creating the object sets defaults
 * and starts the repeating fetch. Each successful activation pushes the ab_test_ values to
 * tracking and the AB logger and refreshes the cached ab_test_srv_ JSON. The getters read Firebase
 * directly, except getServerABTestProperties, which returns that cached string.
 */
package ro.calmero.android.cleancode.remoteconfig

import android.os.Handler
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.utils.EmptyUseCaseCallback
import ro.calmero.android.cleancode.tracking.domain.usecase.ABLoggerTask
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.objects.tracking.TrackingManager

internal object FirebaseRemoteConfigAdapterImpl : RemoteConfigAdapter {
    private const val TAG = "EmagRemoteConfigAdapterImpl"

    private const val CACHE_EXPIRATION_DURATION = 1800L   // 30min
    private val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private val mFetchRemoteValuesHandler = Handler(Looper.getMainLooper())

    /**
     * Computed while the object is built, before init sets defaults, so it holds whatever values
     * were already active; the fetch callbacks replace it later.
     */
    private var serverABTestProperties = getServerABTestPropertiesAsJson()
    private val remoteConfigRepo = Injection.provideRemoteConfigRepository()

    init {
        setDeveloperMode()
        setDefaultValues()
        fetchRemoteValues()
    }

    private fun setDeveloperMode() {}

    private fun setDefaultValues() {
        mFirebaseRemoteConfig.setDefaultsAsync(getRemoteConfigDefaultValues())
    }

    private fun fetchRemoteValues() {
        // fetch remote values every 30min; a dirty local cache forces an immediate fetch
        val cacheExpiration = if (remoteConfigRepo.isLocalCacheDirty) 0L else CACHE_EXPIRATION_DURATION
        // cacheExpiration is captured once here, so every repeat uses the same value, including 0
        // if the cache was dirty at startup.
        mFetchRemoteValuesHandler.post { fetchRemoteValuesAndRepeat(cacheExpiration) }
    }

    private fun fetchRemoteValuesAndRepeat(cacheExpiration: Long) {
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener {
            if (it.isSuccessful) {
                mFirebaseRemoteConfig.activate().addOnCompleteListener {
                    // A failed activation marks the cache dirty, so the next call to
                    // fetchRemoteValues fetches with zero expiration.
                    remoteConfigRepo.isLocalCacheDirty = !it.isSuccessful

                    TrackingManager.setABTestProperties(getABTestPropertiesAsJson())
                    updateABLogger()
                    serverABTestProperties = getServerABTestPropertiesAsJson()

                    LogUtils.LOGI(TAG, "Firebase remote config success")
                }
            } else {
                LogUtils.LOGE(TAG, "Firebase remote config failed ${it.exception}")
            }
            // Runs after every fetch, whether it succeeded or not, and may run before activation
            // finishes and so read the old values; the activation callback refreshes it again.
            serverABTestProperties = getServerABTestPropertiesAsJson()
        }
        // Scheduled as soon as the fetch starts, not when it finishes, so a run happens every 1000
        // * 1800 ms = 30 minutes even when fetches fail.
        mFetchRemoteValuesHandler.postDelayed({ fetchRemoteValuesAndRepeat(cacheExpiration) }, 1000L * CACHE_EXPIRATION_DURATION)   // 30min
    }

    private fun updateABLogger() {
        Injection.provideUseCaseHandler().execute(Injection.provideABLoggerTask(), ABLoggerTask.RequestValues(getABTestPropertiesAsMap()), EmptyUseCaseCallback())
    }

    private fun getABTestPropertiesAsMap(): Map<String, String> {
        val propertiesMap = getPropertiesMap("ab_test_", "ab_test_")
        // Example: ab_test_buy_new_layout becomes tests[buy_new_layout]; ab_test_srv_ keys also
        // match this prefix, so ab_test_srv_x becomes tests[srv_x].
        return propertiesMap.mapKeys { "tests[${it.key}]" }
    }

    private fun getABTestPropertiesAsJson(): String {
        return getPropertiesAsJson("ab_test_", "ab_test_")
    }

    private fun getServerABTestPropertiesAsJson(): String {
        return getPropertiesAsJson("ab_test_srv_", "ab_test_srv_")
    }

    // convert ab tests properties to json format
    // e.g. "buy_new_layout": "2" to { "buy_new_layout": "2" }
    private fun getPropertiesAsJson(keyPrefix: String, prefixToRemove: String): String {
        return Gson().toJson(getPropertiesMap(keyPrefix, prefixToRemove))
    }

    private fun getPropertiesMap(keyPrefix: String, prefixToRemove: String): Map<String, String> {
        return mFirebaseRemoteConfig.getKeysByPrefix(keyPrefix)
            .map {
                val value = it.removePrefix(prefixToRemove)
                return@map Pair(value, mFirebaseRemoteConfig.getString(it))
            }
            .toMap()
            .filterValues { it.isNotEmpty() }
    }

    override fun getBoolean(key: String): Boolean {
        return mFirebaseRemoteConfig.getBoolean(key)
    }

    override fun getString(key: String): String {
        return mFirebaseRemoteConfig.getString(key)
    }

    override fun getLong(key: String): Long {
        return mFirebaseRemoteConfig.getLong(key)
    }

    override fun getServerABTestProperties(): String {
        return serverABTestProperties
    }
}
