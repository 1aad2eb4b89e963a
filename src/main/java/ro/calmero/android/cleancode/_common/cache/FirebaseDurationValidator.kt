/*
 * Builds a duration-based cache validator whose time limit comes from remote config rather than a
 * fixed number.
 */
package ro.calmero.android.cleancode._common.cache

import android.content.SharedPreferences
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import java.util.concurrent.TimeUnit

/**
 * The limit is read once, at construction, and converted to Int. Later remote config changes do
 * not affect an existing instance. The first key is used as the parent's cacheKey, so the
 * timestamp is stored under that key plus "_timestamp".
 */
class FirebaseDurationValidator(
    cachedTimestampKey: String,
    firebaseCacheLimitKey: String,
    sharedPreferences: SharedPreferences = Injection.provideSharedPreferences(),
    remoteConfigAdapter: RemoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter(),
    timeUnit: TimeUnit = TimeUnit.HOURS
) : CacheDurationValidator(
    cacheKey = cachedTimestampKey,
    limit = remoteConfigAdapter.getLong(firebaseCacheLimitKey).toInt(),
    sharedPreferences = sharedPreferences,
    timeUnit = timeUnit
)
