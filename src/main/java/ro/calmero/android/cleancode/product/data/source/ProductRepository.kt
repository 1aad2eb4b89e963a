/*
 * Implements ProductDataSource by handing each call, with no caching, merging or fallback, to one
 * of two injected sources. The counters, the Genius timestamp, the dismissed notifications and the
 * view type go to localDataSource. Product and family details, manufacturer models, fit-finder
 * checks, the Genius trial upcell, accessories, search and the offer calls go to remoteDataSource.
 * Results and exceptions from the chosen source pass through unchanged. Like
 * ProductLocalDataSource, it is a singleton created through getInstance.
 */
package ro.calmero.android.cleancode.product.data.source

import io.reactivex.Single
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.data.model.OtherOffersResponse
import ro.calmero.android.cleancode.product.data.model.ProductGeniusBenefitsResponse
import ro.calmero.android.cleancode.product.presentation.details._fitfinder.data.model.FitFinderEntity
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model.GetProductManufacturerModelsResponse
import ro.calmero.android.cleancode.product.presentation.details._other_offers.data.FastestCheapestOffersData
import ro.calmero.android.cleancode.wallet.data.model.WalletInstallment
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.responses.GetProductAccessoriesResponse
import ro.calmero.android.responses.ListingResponse
import ro.calmero.android.responses.SapiProductResponse

/**
 * Both sources are fixed at construction, and the routing for each member is hard-coded. For
 * example, passing ProductLocalDataSource as remoteDataSource would make every fetch throw
 * UnsupportedOperationException.
 */
class ProductRepository private constructor(
        private val localDataSource: ProductDataSource,
        private val remoteDataSource: ProductDataSource
) : ProductDataSource {

    /**
     * Returns the remote Single as it is, so any scheduling, error mapping or retry is whatever
     * the remote source applies.
     */
    override fun getProductDetails(pnk: String,
                                   refererHeader: String,
                                   trackingParams: Map<String, String>,
                                   imageSizes: String): Single<DataSourceResponse<SapiProductResponse>> =
            remoteDataSource.getProductDetails(pnk, refererHeader, trackingParams, imageSizes)

    override fun getProductFamilyDetails(familyId: String, refererHeader: String,
                                         trackingParams: Map<String, String>,
                                         imageSizes: String,
                                         characteristics: Map<String, String>): Single<DataSourceResponse<SapiProductResponse>> =
            remoteDataSource.getProductFamilyDetails(familyId, refererHeader, trackingParams, imageSizes,
                characteristics)

    /**
     * These members return the Unit result of the local call. Keys, defaults and write timing are
     * those of localDataSource, such as 0 for a count never written when that source is
     * ProductLocalDataSource.
     */
    override fun incrementProductPageViewCount() {
        return localDataSource.incrementProductPageViewCount()
    }

    override fun getProductPageViewCount(): Int {
        return localDataSource.getProductPageViewCount()
    }

    override fun resetProductPageViewCont() {
        return localDataSource.resetProductPageViewCont()
    }

    override fun provideLastGeniusSavingDialogTimestamp(): Long {
        return localDataSource.provideLastGeniusSavingDialogTimestamp()
    }

    override fun setLastGeniusSavingDialogShownTimestamp() {
        return localDataSource.setLastGeniusSavingDialogShownTimestamp()
    }

    override fun resetGeniusSavingsSowTimestamp() {
        return localDataSource.resetGeniusSavingsSowTimestamp()
    }

    /**
     * Dismissal state for each pnk is read and written only through localDataSource;
     * remoteDataSource is never asked.
     */
    override fun isOutOfStockNotificationDismissed(pnk: String): Boolean {
        return localDataSource.isOutOfStockNotificationDismissed(pnk)
    }

    override fun dismissOutOfStockNotification(pnk: String) {
        return localDataSource.dismissOutOfStockNotification(pnk)
    }

    override fun getManufacturerModels(pnk: String): Single<DataSourceResponse<GetProductManufacturerModelsResponse>> =
            remoteDataSource.getManufacturerModels(pnk)

    override fun checkFitFinderProduct(productId: String, shop: String, shopCountry: String, shopLanguage: String
    ): Single<DataSourceResponse<FitFinderEntity?>> =
            remoteDataSource.checkFitFinderProduct(productId, shop, shopCountry, shopLanguage)

    override fun getProductGeniusTrialUpcell(params: Map<String, Any>): Single<DataSourceResponse<ProductGeniusBenefitsResponse>> =
            remoteDataSource.getProductGeniusTrialUpcell(params)

    override fun getAccessories(productPnk: String, ref: String?, singleLine: Boolean): Single<DataSourceResponse<GetProductAccessoriesResponse>> =
            remoteDataSource.getAccessories(productPnk, ref, singleLine)

    /**
     * Passes null image arguments through explicitly, because the interface defaults apply only to
     * callers that omit them.
     */
    override suspend fun searchForProducts(headers: Map<String, Any>, params: Map<String, Any>, base64Image: String?, imageToken: String?): ApiResult<ApiResponse<ListingResponse.ListingData>> =
        remoteDataSource.searchForProducts(headers, params, base64Image, imageToken)

    /**
     * View type is local-only, like the counters and the timestamp above.
     */
    override fun getViewType(): Int {
        return localDataSource.getViewType()
    }

    override fun saveViewType(viewType: Int) {
        localDataSource.saveViewType(viewType)
    }


    /**
     * The suspend calls forward directly, so they suspend in the caller's coroutine. Any
     * dispatcher switch and every ApiResult come from remoteDataSource.
     */
    override suspend fun getFastestAndCheapestOffers(
        pnk: String,
        queryParams: Map<String, Any?>
    ): ApiResult<ApiResponse<FastestCheapestOffersData>> = remoteDataSource.getFastestAndCheapestOffers(pnk, queryParams)

    override suspend fun getWalletOffer(offerId: Int): ApiResult<ApiResponse<WalletInstallment>> =
            remoteDataSource.getWalletOffer(offerId)

    override suspend fun getOtherOffers(
            pnk: String,
            queryParams: Map<String, Any?>,
            refererHeader: String
    ): ApiResult<ApiResponse<OtherOffersResponse>> = remoteDataSource.getOtherOffers(pnk, queryParams, refererHeader)

    companion object {

        // Volatile for the same double-checked locking used in ProductLocalDataSource.
        @Volatile
        private var INSTANCE: ProductDataSource? = null

        /**
         * Returns the single instance of this class, creating it if necessary.
         */
        @JvmStatic
        fun getInstance(
            localDataSource: ProductDataSource,
            remoteDataSource: ProductDataSource): ProductDataSource {

            // Only the first call's pair of sources is kept. Later calls return that repository
            // and ignore their arguments.
            return INSTANCE
                ?: synchronized(this) {
                    // This second check under the lock makes two threads that both passed the
                    // first check create only one repository.
                    INSTANCE
                        ?: ProductRepository(
                            localDataSource,
                            remoteDataSource)
                            .also { INSTANCE = it }
                }
        }
    }
}
