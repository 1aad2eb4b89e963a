/*
 * Hilt module for inbox events: it binds the repository and remote data source implementations,
 * builds the network service and creates the local data source with its cache guard. The service
 * and local source are built by hand in the companion providers.
 */
package ro.calmero.android.data_sdk.notification.inbox

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.notification.inbox.local.InboxEventLocalDS
import ro.calmero.android.data_sdk.notification.inbox.local.InboxEventLocalDSImpl
import ro.calmero.android.data_sdk.notification.inbox.remote.InboxEventApiService
import ro.calmero.android.data_sdk.notification.inbox.remote.InboxEventRemoteDS
import ro.calmero.android.data_sdk.notification.inbox.remote.InboxEventRemoteDSImpl

@Module
internal abstract class InboxEventModule {

    @Binds
    internal abstract fun bindInboxEventRepository(impl: InboxEventRepositoryImpl): InboxEventRepository

    @Binds
    internal abstract fun bindInboxRemoteDS(impl: InboxEventRemoteDSImpl): InboxEventRemoteDS

    companion object {

        @Provides
        internal fun provideInboxApiService(): InboxEventApiService {
            // Not scoped, so each injection calls create again; DataSdk.config is read at that
            // moment, so its inbox base URL must already be set.
            return ApiServiceBuilder.getInstance().create(InboxEventApiService::class.java, DataSdk.config.baseUrls.customerInbox)
        }

        @Provides
        @Singleton
        internal fun provideInboxLocalDS(
            dataStoreHelper: DataStoreHelper,
        ): InboxEventLocalDS {
            // The guard gets a fixed key and the same DataStoreHelper as the local source; being
            // @Singleton, every injection shares this one source and guard.
            return InboxEventLocalDSImpl(
                dataStoreHelper,
                CacheGuardImpl("InboxEventLocalDSImpl_CACHE_KEY", dataStoreHelper),
            )
        }
    }
}
