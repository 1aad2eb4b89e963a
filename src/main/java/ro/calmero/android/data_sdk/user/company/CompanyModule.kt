/*
 * Wires the company data layer into Dagger. Bindings route the CompanyRemoteDS and
 * CompanyRepository interfaces to their implementations. Companion providers build the API
 * service, take the DAO from the shared user database, and assemble the local data source around a
 * cache guard stored through DataStoreHelper.
 */
package ro.calmero.android.data_sdk.user.company

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.user.UserGatewayDB
import ro.calmero.android.data_sdk.user.company.local.CompanyDao
import ro.calmero.android.data_sdk.user.company.local.CompanyLocalDS
import ro.calmero.android.data_sdk.user.company.local.CompanyLocalDsImpl
import ro.calmero.android.data_sdk.user.company.remote.CompanyApiService
import ro.calmero.android.data_sdk.user.company.remote.CompanyRemoteDS
import ro.calmero.android.data_sdk.user.company.remote.CompanyRemoteDsImpl

@Module
abstract class CompanyModule {

    /**
     * Injecting CompanyRemoteDS yields CompanyRemoteDsImpl, so Dagger must be able to construct
     * that class itself.
     */
    @Binds
    internal abstract fun bindCompanyRemoteDS(impl: CompanyRemoteDsImpl): CompanyRemoteDS

    @Binds
    internal abstract fun bindCompanyRepository(
        impl: CompanyRepositoryImpl
    ): CompanyRepository

    companion object {

        /**
         * Unscoped, so Dagger may call this for each injection. It reads
         * DataSdk.config.baseUrls.mapi only when the provider runs, so that value must be ready by
         * the first injection.
         */
        @Provides
        internal fun provideCompanyApiService(): CompanyApiService =
            ApiServiceBuilder.getInstance().create(
                service = CompanyApiService::class.java,
                overrideUrl = DataSdk.config.baseUrls.mapi
            )

        @Provides
        internal fun provideCompanyDao(db: UserGatewayDB): CompanyDao =
            db.companyDao()

        /**
         * Singleton, so every injection shares one CacheGuardImpl. Its fixed key string is handed
         * to the guard together with DataStoreHelper, so renaming the key points the guard at a
         * different stored entry.
         */
        @Provides
        @Singleton
        internal fun provideCompanyLocalDS(
            companyDao: CompanyDao,
            dataStoreHelper: DataStoreHelper
        ): CompanyLocalDS =
            CompanyLocalDsImpl(
                companyDao = companyDao,
                companyCacheGuard = CacheGuardImpl(
                    key = "CompanyLocalDsImpl_COMPANY_CACHE_KEY",
                    dataStore = dataStoreHelper
                )
            )
    }
}
