/*
 * Dagger module that wires notification settings together. The repository and the remote data
 * source are bound to their interfaces through @Binds. The companion object builds the concrete
 * pieces the local data source needs: a DAO taken from the shared notification database, and a
 * cache guard stored under a fixed key. It also builds the API service that talks to the mapi base
 * URL. Only the local data source is scoped as a singleton; every other provider runs again each
 * time its value is injected.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.notification.NotificationGatewayDB
import ro.calmero.android.data_sdk.notification.notificationsettings.local.NotificationSettingsDao
import ro.calmero.android.data_sdk.notification.notificationsettings.local.NotificationSettingsLocalDS
import ro.calmero.android.data_sdk.notification.notificationsettings.local.NotificationSettingsLocalDsImpl
import ro.calmero.android.data_sdk.notification.notificationsettings.remote.NotificationSettingsApiService
import ro.calmero.android.data_sdk.notification.notificationsettings.remote.NotificationSettingsRemoteDS
import ro.calmero.android.data_sdk.notification.notificationsettings.remote.NotificationSettingsRemoteDsImpl

@Module
internal abstract class NotificationSettingsModule {

    @Binds
    internal abstract fun bindNotificationSettingsRepository(
        repositoryImpl: NotificationSettingsRepositoryImpl
    ): NotificationSettingsRepository

    @Binds
    internal abstract fun bindNotificationSettingsRemoteDS(
        remoteDsImpl: NotificationSettingsRemoteDsImpl
    ): NotificationSettingsRemoteDS

    companion object {

        @Provides
        internal fun provideNotificationSettingsApiService(): NotificationSettingsApiService {
            // DataSdk.config is read when this provider runs, so the base URLs must already be set
            // before anything injects the API service.
            return ApiServiceBuilder.getInstance().create(
                NotificationSettingsApiService::class.java,
                DataSdk.config.baseUrls.mapi
            )
        }

        @Provides
        internal fun provideNotificationSettingsDao(db: NotificationGatewayDB): NotificationSettingsDao {
            // The DAO comes from NotificationGatewayDB, so its data lives in that shared Room
            // database.
            return db.notificationSettingsDao()
        }

        /**
         * Unscoped, so each injection creates a new CacheGuardImpl over the same key string.
         * Because the binding has no qualifier, any other unqualified CacheGuard binding in the
         * same component would clash with it.
         */
        @Provides
        fun provideNotificationSettingsCacheGuard(dataStoreHelper: DataStoreHelper): CacheGuard =
            CacheGuardImpl(
                "NotificationSettingsLocalDsImpl_NOTIFICATION_SETTINGS_CACHE_KEY",
                dataStoreHelper,
            )

        /**
         * One instance is shared for the life of the component, so it keeps the single cache guard
         * it received.
         */
        @Singleton
        @Provides
        internal fun provideNotificationSettingsLocalDS(
            notificationSettingsDao: NotificationSettingsDao,
            dataStoreHelper: DataStoreHelper,
            cacheGuard: CacheGuard,
        ): NotificationSettingsLocalDS {
            return NotificationSettingsLocalDsImpl(
                notificationSettingsDao,
                cacheGuard,
                dataStoreHelper,
            )
        }

    }

}
