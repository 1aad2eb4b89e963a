package ro.calmero.android.cleancode.remoteconfig

import android.os.Handler
import android.os.Looper

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.utils.EmptyUseCaseCallback
import ro.calmero.android.cleancode.remoteconfig.data.RemoteConfigDataSource
import ro.calmero.android.cleancode.tracking.domain.usecase.ABLoggerTask
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.objects.tracking.TrackingManager

/**
 * Implementation of the [RemoteConfigAdapter] interface.
 *
 *
 * This class is an object meaning it is a Singleton. On first use it initializes the Firebase Remote Config, fetches the values and
 * activates them, and returns values from the Firebase Remote Config throughout the app.
 */
object EmagRemoteConfigAdapterImpl : RemoteConfigAdapter {
    private const val TAG = "EmagRemoteConfigAdapterImpl"

    /**
     * Thirty minutes in seconds (1800); used both as the fetch cache expiration and, times 1000,
     * as the repeat delay in milliseconds.
     */
    private const val CACHE_EXPIRATION_DURATION = (30 * 60).toLong()

    private val mFirebaseRemoteConfig: FirebaseRemoteConfig
    private val mFetchRemoteValuesHandler: Handler

    private var serverABTestProperties: String

    private val remoteConfigRepo: RemoteConfigDataSource

    init {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Main-looper handler, so fetch scheduling and the periodic repeat run on the UI thread.
        mFetchRemoteValuesHandler = Handler(Looper.getMainLooper())

        // Read before remoteConfigRepo is assigned, so this first value comes from whatever Remote
        // Config has already activated or defaulted, not from this session's fetch.
        serverABTestProperties = getServerABTestPropertiesAsJson()

        remoteConfigRepo = Injection.provideRemoteConfigRepository()

        // Initialize the Remote Config object: developer mode, default values, fetching and activating the values
        setDeveloperMode()
        // Defaults are set before the first fetch so getters return them until fetched values are
        // activated.
        setDefaultValues()
        fetchRemoteValues()
    }

    private fun setDeveloperMode() {
    }

    /**
    Set the default values of the Firebase Remote Config.
     */
    private fun setDefaultValues() {
        mFirebaseRemoteConfig.setDefaultsAsync(getRemoteConfigDefaultValues())
    }

    /**
    Fetch the values from the Firebase server.

    Sets the expiration duration of the stored values by looking at the isLocalCacheDirty flag.
     */
    private fun fetchRemoteValues() {

        // Declare the expiration duration
        val cacheExpiration: Long
        // Check if the local cache is dirty. If it is it means that there are local values which have not been officially activated.
        if (remoteConfigRepo.isLocalCacheDirty) {
            // Set the expiration duration to 0 = get the values from the server and not from the cache
            cacheExpiration = 0
        } else {
            // Set the expiration duration to 30 minutes = 1800 seconds
            cacheExpiration = CACHE_EXPIRATION_DURATION
        }

        // Post a new runnable, which calls the fetchRemoteValuesAndRepeat method, to the mFetchRemoteValuesHandler
        mFetchRemoteValuesHandler.post {
            fetchRemoteValuesAndRepeat(cacheExpiration)
        }
    }

    /**
    Fetches values from the server and schedules the next fetch.

    On complete activate the fetched values.
    @param cacheExpiration Duration, in seconds, for which cached values are used before fetching from the server again.
     */
    private fun fetchRemoteValuesAndRepeat(cacheExpiration: Long) {

        // Fetch the values from the firebase server
        mFirebaseRemoteConfig
                .fetch(cacheExpiration)
                .addOnCompleteListener { task ->

                    // Check if the fetch call was successful
                    if (task.isSuccessful) {
                        // Activate the fetched values
                        mFirebaseRemoteConfig
                                .activate()
                                .addOnCompleteListener { activateTask ->
                                    // Mark the local cache as dirty if the activate call was not successful
                                    remoteConfigRepo.isLocalCacheDirty = !activateTask.isSuccessful

                                    // Sent only after activation, so tracking sees the newly
                                    // active ab_test_ values.
                                    TrackingManager.setABTestProperties(abTestPropertiesAsJson)

                                    updateABLogger()
                                    serverABTestProperties = getServerABTestPropertiesAsJson()
                                    LogUtils.LOGI(TAG, "Firebase remote config success")
                                }
                    } else {
                        LogUtils.LOGE(TAG, "Firebase remote config failed " + task.exception)
                    }
                    // We need to get the updated srv params as well
                    serverABTestProperties = getServerABTestPropertiesAsJson()
                }

        // Repeat the fetch in 30 minutes
        mFetchRemoteValuesHandler.postDelayed({ fetchRemoteValuesAndRepeat(cacheExpiration) }, (CACHE_EXPIRATION_DURATION * 1000).toLong())
    }

    private fun updateABLogger() {
        Injection.provideUseCaseHandler().execute(
            Injection.provideABLoggerTask(),
            ABLoggerTask.RequestValues(abTestPropertiesAsMap),
            EmptyUseCaseCallback()
        )
    }

    /**
     * Keys are wrapped as "tests[name]", e.g. remote key "ab_test_x" with value "b" becomes
     * "tests[x]" = "b".
     */
    private val abTestPropertiesAsMap: Map<String, String>
        get() {
            val propMap = getPropertiesMap("ab_test_", "ab_test_")
            val output = LinkedHashMap<String, String>(propMap.size)
            for ((key, value) in propMap.entries) {
                output["tests[$key]"] = value
            }
            return output
        }

    private val abTestPropertiesAsJson: String
        get() = getPropertiesAsJson("ab_test_", "ab_test_")

    private fun getServerABTestPropertiesAsJson(): String {
        // Because "ab_test_srv_" also starts with "ab_test_", these keys are also included, with
        // only "ab_test_" removed, in the ab_test_ map and JSON.
        return getPropertiesAsJson("ab_test_srv_", "ab_test_srv_")
    }

    private fun getPropertiesAsJson(keyPrefix: String, prefixToRemove: String): String {
        val nameProps = getPropertiesMap(keyPrefix, prefixToRemove)
        val gson = Gson()
        return gson.toJson(nameProps)
    }

    /**
     * Keys are matched and stripped by separate prefixes; every caller passes the same string for
     * both. Entries with an empty string value are dropped, so unset keys never reach tracking.
     */
    private fun getPropertiesMap(keyPrefix: String, prefixToRemove: String): Map<String, String> {
        val testKeys = mFirebaseRemoteConfig.getKeysByPrefix(keyPrefix)

        val keysNoPrefix = testKeys.map { it.removePrefix(prefixToRemove) }
        val keysValues = testKeys.map { mFirebaseRemoteConfig.getString(it) }
        // LinkedHashMap keeps the key order returned by getKeysByPrefix; if two keys become equal
        // after stripping, the later value wins.
        val keysMap = LinkedHashMap(keysNoPrefix.zip(keysValues).toMap())

        // Remove the elements without a value
        val keysIterator = keysMap.entries.iterator()
        while (keysIterator.hasNext()) {
            val entry = keysIterator.next()
            if (entry.value.isEmpty()) {
                keysIterator.remove()
            }
        }

        return keysMap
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
