/*
 * Dagger module that wires the location data layer. It binds the repository and remote data source
 * interfaces to their implementations. It builds the API service against the mapi base URL and
 * takes the three DAOs from DeliveryGatewayDB. It then assembles one local data source whose
 * locality, region and postal code tables each get their own cache guard, told apart by key
 * string.
 */
package ro.calmero.android.data_sdk.delivery.location

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.delivery.DeliveryGatewayDB
import ro.calmero.android.data_sdk.delivery.location.local.LocalityDao
import ro.calmero.android.data_sdk.delivery.location.local.LocationLocalDS
import ro.calmero.android.data_sdk.delivery.location.local.LocationLocalDsImpl
import ro.calmero.android.data_sdk.delivery.location.local.PostalCodeDao
import ro.calmero.android.data_sdk.delivery.location.local.RegionDao
import ro.calmero.android.data_sdk.delivery.location.remote.LocationApiService
import ro.calmero.android.data_sdk.delivery.location.remote.LocationRemoteDS
import ro.calmero.android.data_sdk.delivery.location.remote.LocationRemoteDsImpl

@Module
abstract class LocationModule {

    @Binds
    internal abstract fun bindLocationRepository(impl: LocationRepositoryImpl): LocationRepository

    companion object {
        /**
         * DataSdk.config is read when this runs, so the config must be set before the first
         * injection; being unscoped, the service is created anew on each request.
         */
        @Provides
        internal fun provideLocationApiService() = ApiServiceBuilder.getInstance().create(
            LocationApiService::class.java, DataSdk.config.baseUrls.mapi
        )

        /**
         * The DAO providers are unscoped and just ask DeliveryGatewayDB for the DAO each time they
         * are needed.
         */
        @Provides
        internal fun provideLocalityDao(db: DeliveryGatewayDB) = db.localityDao()

        @Provides
        internal fun provideRegionDao(db: DeliveryGatewayDB) = db.regionDao()

        @Provides
        internal fun providePostalCodeDao(db: DeliveryGatewayDB) = db.postalCodeDao()

        /**
         * The three DataStoreHelper parameters have no qualifiers, so they resolve to the same
         * binding; only the distinct key strings keep the three guards apart, so the keys must
         * stay unique.
         */
        @Singleton
        @Provides
        internal fun provideLocationLocalDS(
            localityDao: LocalityDao,
            localityDataStoreHelper: DataStoreHelper,
            regionDao: RegionDao,
            regionDataStoreHelper: DataStoreHelper,
            postalCodeDao: PostalCodeDao,
            postalCodeDataStoreHelper: DataStoreHelper,
        ): LocationLocalDS =
            LocationLocalDsImpl(
                localityDao = localityDao,
                locationCacheGuard = CacheGuardImpl("LocationLocalDsImpl_LOCALITY_CACHE_KEY", localityDataStoreHelper),
                regionDao = regionDao,
                regionCacheGuard = CacheGuardImpl("LocationLocalDsImpl_REGION_CACHE_KEY", regionDataStoreHelper),
                postalCodeDao = postalCodeDao,
                postalCodeCacheGuard = CacheGuardImpl(
                    "LocationLocalDsImpl_POSTAL_CODE_CACHE_KEY",
                    postalCodeDataStoreHelper
                )
            )
    }

    /**
     * Binding the interface lets consumers inject LocationRemoteDS while Dagger constructs
     * LocationRemoteDsImpl.
     */
    @Binds
    internal abstract fun bindLocationRemoteDS(impl: LocationRemoteDsImpl): LocationRemoteDS
}
