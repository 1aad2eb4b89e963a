/*
 * Dagger wiring for the form-field data layer. It binds the remote data source and the repository
 * implementations to their interfaces, and it provides the API service, the DAO and the local data
 * source. The local data source is a singleton built with two cache guards, one for address fields
 * and one for company fields, both backed by the same DataStore helper.
 */
package ro.calmero.android.data_sdk.user.formfield

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.user.UserGatewayDB
import ro.calmero.android.data_sdk.user.formfield.local.FormFieldDao
import ro.calmero.android.data_sdk.user.formfield.local.FormFieldLocalDS
import ro.calmero.android.data_sdk.user.formfield.local.FormFieldLocalDsImpl
import ro.calmero.android.data_sdk.user.formfield.remote.FormFieldApiService
import ro.calmero.android.data_sdk.user.formfield.remote.FormFieldRemoteDS
import ro.calmero.android.data_sdk.user.formfield.remote.FormFieldRemoteDsImpl

@Module
internal abstract class FormFieldModule {

    @Binds
    internal abstract fun bindFormFieldRemoteDS(impl: FormFieldRemoteDsImpl): FormFieldRemoteDS

    @Binds
    internal abstract fun bindFormFieldRepository(impl: FormFieldRepositoryImpl): FormFieldRepository

    companion object {
        /**
         * The mapi base URL is read from DataSdk.config each time this is provided. It is not read
         * when the module is loaded.
         */
        @Provides
        internal fun provideFormFieldApiService(): FormFieldApiService = ApiServiceBuilder.getInstance()
            .create(FormFieldApiService::class.java, overrideUrl = DataSdk.config.baseUrls.mapi)

        /**
         * This is not scoped, so each injection asks UserGatewayDB for the DAO again.
         */
        @Provides
        internal fun provideFormFieldDao(db: UserGatewayDB): FormFieldDao = db.formfieldDao()

        /**
         * The two keys differ, so the address and company guards keep separate state in one store.
         */
        @Provides
        @Singleton
        internal fun provideFormFieldLocalDS(
            formfieldDao: FormFieldDao,
            dataStoreHelper: DataStoreHelper,
        ): FormFieldLocalDS = FormFieldLocalDsImpl(
            formfieldDao = formfieldDao,
            formfieldAddressCacheGuard = CacheGuardImpl(
                key = "FormFieldLocalDsImpl_FORMFIELD_ADDRESS_CACHE_KEY",
                dataStore = dataStoreHelper,
            ),
            formfieldCompanyCacheGuard = CacheGuardImpl(
                key = "FormFieldLocalDsImpl_FORMFIELD_COMPANY_CACHE_KEY",
                dataStore = dataStoreHelper,
            ),
        )
    }
}
