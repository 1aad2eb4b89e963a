/*
 * Wires the campaign data layer for Dagger. The remote source and repository interfaces are bound
 * to their implementations, while the API service and the local source are built by hand. The
 * repository receives both sources. The local source is built on the injected DataStoreHelper and
 * gets a CacheGuardImpl that is given a fixed key and the same DataStoreHelper.
 */
package ro.calmero.android.data_sdk.innovation.campaign

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.innovation.campaign.local.CampaignLocalDs
import ro.calmero.android.data_sdk.innovation.campaign.local.CampaignLocalDsImpl
import ro.calmero.android.data_sdk.innovation.campaign.remote.CampaignApiService
import ro.calmero.android.data_sdk.innovation.campaign.remote.CampaignRemoteDs
import ro.calmero.android.data_sdk.innovation.campaign.remote.CampaignRemoteDsImpl

@Module
internal abstract class CampaignModule {

    @Binds
    internal abstract fun bindCampaignRemoteDs(
        campaignRemoteDs: CampaignRemoteDsImpl,
    ): CampaignRemoteDs

    @Binds
    internal abstract fun bindCampaignRepository(
        repository: CampaignRepositoryImpl,
    ): CampaignRepository

    companion object {

        @Provides
        internal fun provideCampaignApiService(): CampaignApiService {
            // The sapi base URL from DataSdk.config is passed as overrideUrl. Because this
            // provider is unscoped, that config is read again each time the service is injected.
            return ApiServiceBuilder.getInstance().create(
                service = CampaignApiService::class.java,
                overrideUrl = DataSdk.config.baseUrls.sapi,
            )
        }

        /**
         * Scoped as a singleton, so the repository and any other consumer of CampaignLocalDs share
         * one instance rather than each getting its own.
         */
        @Provides
        @Singleton
        internal fun provideCampaignRemoteDs(dataStoreHelper: DataStoreHelper): CampaignLocalDs {
            return CampaignLocalDsImpl(
                dataStore = dataStoreHelper,
                cacheGuard = CacheGuardImpl(
                    key = "CampaignLocalDsImpl_CACHE_KEY_HAS_SEEN_WHEEL",
                    dataStore = dataStoreHelper,
                )
            )
        }
    }
}
