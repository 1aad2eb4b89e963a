/*
 * Dagger module that wires the thank-you-page data layer. It binds the repository and remote data
 * source interfaces to their implementations. It builds the API service with ApiServiceBuilder
 * against the mapi base URL from DataSdk.config.
 */
package ro.calmero.android.data_sdk.order.thankyoupage

import dagger.Binds
import dagger.Module
import dagger.Provides
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk.order.thankyoupage.remote.ThankYouPageApiService
import ro.calmero.android.data_sdk.order.thankyoupage.remote.ThankYouPageRemoteDS
import ro.calmero.android.data_sdk.order.thankyoupage.remote.ThankYouPageRemoteDsImpl

@Module
abstract class ThankYouPageModule {
    @Binds
    internal abstract fun bindThankYouPageRemoteDS(
        thankYouPageRemoteDsImpl: ThankYouPageRemoteDsImpl
    ): ThankYouPageRemoteDS

    @Binds
    internal abstract fun bindThankYouPageRepository(
        thankYouPageRepositoryImpl: ThankYouPageRepositoryImpl
    ): ThankYouPageRepository

    companion object {
        /**
         * This provider is unscoped, so Dagger calls it for each injection that needs the service
         * and reads DataSdk.config each time.
         */
        @Provides
        internal fun provideThankYouPageApiService(): ThankYouPageApiService =
            ApiServiceBuilder.getInstance()
                .create(ThankYouPageApiService::class.java, DataSdk.config.baseUrls.mapi)
    }
}
