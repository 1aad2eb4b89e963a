/*
 * Sets up the showroom reservation layer for Dagger. Requests for the remote data source or
 * repository interface receive the matching Impl class. The remote side uses an API service built
 * here from the shared ApiServiceBuilder, so an injected repository reaches the network through
 * this module alone.
 */
package ro.calmero.android.data_sdk.order.showroomreservation

import dagger.Binds
import dagger.Module
import dagger.Provides
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk.order.showroomreservation.remote.ShowroomReservationApiService
import ro.calmero.android.data_sdk.order.showroomreservation.remote.ShowroomReservationRemoteDS
import ro.calmero.android.data_sdk.order.showroomreservation.remote.ShowroomReservationRemoteDsImpl

@Module
internal abstract class ShowroomReservationModule {

    @Binds
    internal abstract fun bindShowroomReservationRemoteDS(impl: ShowroomReservationRemoteDsImpl): ShowroomReservationRemoteDS

    @Binds
    internal abstract fun bindShowroomReservationRepository(impl: ShowroomReservationRepositoryImpl): ShowroomReservationRepository

    internal companion object {
        /**
         * This provider has no scope annotation, so it runs whenever a new service instance is
         * needed. It reads the base URL from DataSdk.config at that moment, so the config must be
         * set before the first injection.
         */
        @Provides
        internal fun provideShowroomReservationApiService(): ShowroomReservationApiService = ApiServiceBuilder
            .getInstance()
            .create(ShowroomReservationApiService::class.java, DataSdk.config.baseUrls.sapi)
    }
}
