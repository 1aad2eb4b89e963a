/*
 * Dagger wiring for the voucher data layer. It binds the remote source and repository
 * implementations to their interfaces. It also supplies the Retrofit service, the DAO taken from
 * the shared OrderGatewayDB, and the local source. The local source is scoped @Singleton, so it
 * and its cache guard are built once per component. The unscoped service and DAO providers run
 * again for each injection that asks for them.
 */
package ro.calmero.android.data_sdk.order.voucher

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.order.OrderGatewayDB
import ro.calmero.android.data_sdk.order.voucher.local.VoucherDao
import ro.calmero.android.data_sdk.order.voucher.local.VoucherLocalDS
import ro.calmero.android.data_sdk.order.voucher.local.VoucherLocalDsImpl
import ro.calmero.android.data_sdk.order.voucher.remote.VoucherApiService
import ro.calmero.android.data_sdk.order.voucher.remote.VoucherRemoteDS
import ro.calmero.android.data_sdk.order.voucher.remote.VoucherRemoteDsImpl

@Module
abstract class VoucherModule {

    @Binds
    internal abstract fun bindVoucherRemoteDS(impl: VoucherRemoteDsImpl): VoucherRemoteDS
    @Binds
    internal abstract fun bindVoucherRepository(impl: VoucherRepositoryImpl): VoucherRepository


    companion object {
        /**
         * The base URL is read from DataSdk.config.baseUrls.mapi at the moment this provider runs,
         * not when the module is created.
         */
        @Provides
        internal fun provideVoucherApiService(): VoucherApiService =
            ApiServiceBuilder.getInstance().create(VoucherApiService::class.java, DataSdk.config.baseUrls.mapi)

        @Provides
        internal fun provideVoucherDao(db: OrderGatewayDB): VoucherDao =
            db.voucherDao()

        @Provides
        @Singleton
        internal fun provideVoucherLocalDS(
            voucherDao: VoucherDao,
            dataStoreHelper: DataStoreHelper
        ): VoucherLocalDS =
            VoucherLocalDsImpl(voucherDao, CacheGuardImpl("VoucherLocalDsImpl_VOUCHER_CACHE_KEY", dataStoreHelper))
    }
}
