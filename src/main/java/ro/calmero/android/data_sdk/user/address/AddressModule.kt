/*
 * Dagger module that assembles the address data layer. The repository and remote source are bound
 * to their implementations. The API service is built from the shared builder with the configured
 * base URL. The DAO is taken from the shared UserGatewayDB. The local source pairs that DAO with a
 * cache guard kept through DataStoreHelper.
 */
package ro.calmero.android.data_sdk.user.address

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.user.UserGatewayDB
import ro.calmero.android.data_sdk.user.address.local.AddressDao
import ro.calmero.android.data_sdk.user.address.local.AddressLocalDS
import ro.calmero.android.data_sdk.user.address.local.AddressLocalDsImpl
import ro.calmero.android.data_sdk.user.address.remote.AddressApiService
import ro.calmero.android.data_sdk.user.address.remote.AddressRemoteDS
import ro.calmero.android.data_sdk.user.address.remote.AddressRemoteDsImpl

@Module
abstract class AddressModule {

    @Binds
    internal abstract fun bindAddressRepository(impl: AddressRepositoryImpl): AddressRepository

    @Binds
    internal abstract fun bindAddressRemoteDS(impl: AddressRemoteDsImpl): AddressRemoteDS

    companion object {

        @Provides
        internal fun provideAddressApiService(): AddressApiService {
            // DataSdk.config is read each time this is provided, since the provider is unscoped,
            // so the base URL in effect at injection time is the one used.
            return ApiServiceBuilder.getInstance().create(
                AddressApiService::class.java,
                DataSdk.config.baseUrls.mapi
            )
        }

        /**
         * Unscoped, so each injection calls addressDao() again, but the database behind it is the
         * single provided instance.
         */
        @Provides
        internal fun provideAddressDao(db: UserGatewayDB): AddressDao = db.addressDao()

        @Provides
        @Singleton
        internal fun provideAddressLocalDS(
            addressDao: AddressDao,
            dataStoreHelper: DataStoreHelper
        ): AddressLocalDS {
            // Being @Singleton, one local source and one cache guard with this fixed key serve
            // every injection. Any staleness state the guard keeps is shared across consumers.
            return AddressLocalDsImpl(
                addressDao = addressDao,
                addressCacheGuard = CacheGuardImpl("AddressLocalDsImpl_ADDRESS_CACHE_KEY", dataStoreHelper)
            )
        }

    }

}
