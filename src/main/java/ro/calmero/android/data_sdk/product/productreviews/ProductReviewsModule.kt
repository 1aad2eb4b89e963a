/*
 * Dagger wiring for the product reviews data layer. Two abstract bindings map the remote data
 * source and repository interfaces to their Impl classes. Companion-object providers build the
 * HTTP API service, take the DAO from ProductGatewayDB, and build the local data source. The local
 * data source pairs that DAO with a CacheGuardImpl stored through DataStoreHelper under a fixed
 * key.
 */
package ro.calmero.android.data_sdk.product.productreviews

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.product.ProductGatewayDB
import ro.calmero.android.data_sdk.product.productreviews.local.ProductReviewsDao
import ro.calmero.android.data_sdk.product.productreviews.local.ProductReviewsLocalDS
import ro.calmero.android.data_sdk.product.productreviews.local.ProductReviewsLocalDsImpl
import ro.calmero.android.data_sdk.product.productreviews.remote.ProductReviewsApiService
import ro.calmero.android.data_sdk.product.productreviews.remote.ProductReviewsRemoteDS
import ro.calmero.android.data_sdk.product.productreviews.remote.ProductReviewsRemoteDsImpl

@Module
abstract class ProductReviewsModule {

    /**
     * Wherever ProductReviewsRemoteDS is requested, Dagger injects ProductReviewsRemoteDsImpl, so
     * that class must itself be constructible by Dagger.
     */
    @Binds
    internal abstract fun bindProductReviewsRemoteDS(
        impl: ProductReviewsRemoteDsImpl
    ): ProductReviewsRemoteDS

    /**
     * Callers depend only on the interface, so changing the implementation means changing just
     * this binding.
     */
    @Binds
    internal abstract fun bindProductReviewsRepository(
        impl: ProductReviewsRepositoryImpl
    ): ProductReviewsRepository

    companion object {
        @Provides
        internal fun provideProductReviewsApiService(): ProductReviewsApiService {
            // This provider is unscoped, so it runs on every injection. It reads the sapi base URL
            // from DataSdk.config at that moment, so the config must be set before the first
            // injection.
            return ApiServiceBuilder.getInstance().create(
                ProductReviewsApiService::class.java,
                DataSdk.config.baseUrls.sapi
            )
        }


        @Provides
        internal fun provideProductReviewsDao(db: ProductGatewayDB): ProductReviewsDao =
            db.productReviewsDao()

        /**
         * Singleton, so one local data source and its single CacheGuardImpl are shared by every
         * consumer. This keeps the cache state under that key consistent. The DAO passed in is
         * unscoped.
         */
        @Provides
        @Singleton
        internal fun provideProductReviewsLocalDS(
            productreviewsDao: ProductReviewsDao,
            dataStoreHelper: DataStoreHelper
        ): ProductReviewsLocalDS {
            return ProductReviewsLocalDsImpl(
                productreviewsDao,
                CacheGuardImpl(
                    "ProductReviewsLocalDsImpl_PRODUCTREVIEWS_CACHE_KEY",
                    dataStoreHelper
                )
            )
        }
    }
}
