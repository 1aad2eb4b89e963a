/*
 * Hilt wiring, installed in the singleton component, that supplies the push data layer. The
 * repository and remote source interfaces are bound to their implementations. The API service is
 * built against the push base URL from the SDK configuration. The local source wraps the
 * application-wide push DataStore.
 */
package ro.calmero.android.data_sdk.notification.push

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import ro.calmero.android.core.datastore.DataStoreHelperImpl
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk.notification.push.local.PushLocalDS
import ro.calmero.android.data_sdk.notification.push.local.PushLocalDsImpl
import ro.calmero.android.data_sdk.notification.push.remote.PushApiService
import ro.calmero.android.data_sdk.notification.push.remote.PushRemoteDS
import ro.calmero.android.data_sdk.notification.push.remote.PushRemoteDsImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class PushModule {

    @Binds
    internal abstract fun bindPushRemoteDS(impl: PushRemoteDsImpl): PushRemoteDS

    @Binds
    internal abstract fun bindPushRepository(impl: PushRepositoryImpl): PushRepository

    companion object {

        /**
         * No scope annotation, so Hilt runs this provider again whenever a new PushApiService is
         * needed, reading DataSdk.config at that moment.
         */
        @Provides
        internal fun providePushApiService(): PushApiService {
            val baseUrl = DataSdk.config.baseUrls.push
            return ApiServiceBuilder.getInstance()
                .create(PushApiService::class.java, baseUrl)
        }

        /**
         * Singleton scope, so every consumer shares one PushLocalDsImpl over the same DataStore;
         * the application context keeps the store from being tied to any Activity.
         */
        @Provides
        @Singleton
        internal fun providePushLocalDS(@ApplicationContext context: Context): PushLocalDS {
            return PushLocalDsImpl(DataStoreHelperImpl(context.pushDataStore))
        }
    }
}
