/*
 * Dagger module that wires the genius data layer. It binds the repository and remote data source
 * interfaces to their implementations, and it provides the API service and the local data source.
 * The local data source is built by hand around a CacheGuardImpl keyed by
 * GeniusLocalDsImpl.GENIUS_CACHE_KEY over DataStoreHelper, together with SharedPreferences. It is
 * scoped @Singleton, so within a component every consumer shares one set of counters and one
 * guard.
 */
package ro.calmero.android.data_sdk.emagservice.genius

import android.content.SharedPreferences
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.emagservice.genius.local.GeniusLocalDS
import ro.calmero.android.data_sdk.emagservice.genius.local.GeniusLocalDsImpl
import ro.calmero.android.data_sdk.emagservice.genius.remote.GeniusApiService
import ro.calmero.android.data_sdk.emagservice.genius.remote.GeniusRemoteDS
import ro.calmero.android.data_sdk.emagservice.genius.remote.GeniusRemoteDsImpl

@Module
internal abstract class GeniusModule {
    @Binds
    internal abstract fun bindGeniusRepository(geniusRepositoryImpl: GeniusRepositoryImpl): GeniusRepository

    @Binds
    internal abstract fun bindGeniusRemoteDS(geniusRemoteDsImpl: GeniusRemoteDsImpl): GeniusRemoteDS

    companion object {
        @Provides
        internal fun provideGeniusApiService(): GeniusApiService {
            // This provider has no scope, so it runs on each injection and reads
            // DataSdk.config.baseUrls.mapi at that moment.
            return ApiServiceBuilder.getInstance().create(
                GeniusApiService::class.java,
                DataSdk.config.baseUrls.mapi
            )
        }

        @Provides
        @Singleton
        internal fun provideGeniusLocalDS(
            dataStoreHelper: DataStoreHelper,
            sharedPreferences: SharedPreferences
        ): GeniusLocalDS {
            // Both modal checks in GeniusLocalDsImpl use this single guard, so showing either
            // modal refreshes the guard for both.
            return GeniusLocalDsImpl(
                geniusCacheGuard = CacheGuardImpl(
                    key = GeniusLocalDsImpl.GENIUS_CACHE_KEY,
                    dataStore = dataStoreHelper
                ),
                sharedPreferences = sharedPreferences
            )
        }
    }
}
