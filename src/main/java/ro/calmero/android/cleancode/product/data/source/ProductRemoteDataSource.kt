/*
 * Adapts the network ApiService to the ProductDataSource contract for the remote side. The Rx
 * Single calls are forwarded to ApiService and converted with mapToDataSourceResponse. The suspend
 * calls are handed to the singleton of LiveProductRemoteDataSource, built from the same
 * ApiService. The operations that only make sense for stored state, such as notification
 * dismissal, page-view counts, Genius dialog timestamps and view type, throw
 * UnsupportedOperationException. Callers must route those to another source. Only one instance
 * exists per process, and it is obtained through the companion's getInstance.
 */
package ro.calmero.android.cleancode.product.data.source

import io.reactivex.Single
import retrofit2.Response
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.product.data.model.OtherOffersResponse
import ro.calmero.android.cleancode.product.data.model.ProductGeniusBenefitsResponse
import ro.calmero.android.cleancode.product.data.source.remote.ProductRemoteDataSource as LiveProductRemoteDataSource
import ro.calmero.android.cleancode.product.presentation.details._fitfinder.data.model.FitFinderEntity
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model.GetProductManufacturerModelsResponse
import ro.calmero.android.cleancode.product.presentation.details._other_offers.data.FastestCheapestOffersData
import ro.calmero.android.cleancode.wallet.data.model.WalletInstallment
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.responses.GetProductAccessoriesResponse
import ro.calmero.android.responses.ListingResponse
import ro.calmero.android.responses.SapiProductResponse

/**
 * The private constructor makes getInstance the only way to build this class, so every caller
 * shares the ApiService it was first created with.
 */
class ProductRemoteDataSource private constructor(
        private val apiService: ApiService
) : ProductDataSource {

    override fun getAccessories(productPnk: String, ref: String?, singleLine: Boolean): Single<DataSourceResponse<GetProductAccessoriesResponse>> {
        // The flag is sent as its string form, "true" or "false", because the ApiService method
        // takes a String.
        return apiService.getProductAccessories(productPnk, ref, singleLine.toString())
                .mapToDataSourceResponse()
    }

    override fun getProductDetails(pnk: String, refererHeader: String,
                                   trackingParams: Map<String, String>,
                                   imageSizes: String): Single<DataSourceResponse<SapiProductResponse>> {
        return apiService.getProductDetails(pnk, refererHeader, trackingParams, imageSizes)
                .mapToDataSourceResponse()
    }

    override fun getProductFamilyDetails(familyId: String, refererHeader: String, trackingParams: Map<String, String>,
                                   imageSizes: String, characteristics: Map<String, String>
    ): Single<DataSourceResponse<SapiProductResponse>> {
        return apiService.getProductFamilyDetails(familyId, refererHeader, trackingParams,
                imageSizes, characteristics
        ).mapToDataSourceResponse()
    }

    /**
     * Every override that throws here has no network equivalent, so a repository calling it on
     * this source crashes at runtime instead of failing at compile time.
     */
    override fun isOutOfStockNotificationDismissed(pnk: String): Boolean {
        throw UnsupportedOperationException("Not available on remote")
    }

    override fun dismissOutOfStockNotification(pnk: String) {
        throw UnsupportedOperationException("Not available on remote")
    }

    override fun incrementProductPageViewCount() {
        throw UnsupportedOperationException("Not available on remote")
    }

    override fun getProductPageViewCount(): Int {
        throw UnsupportedOperationException("Not available on remote")
    }

    override fun resetProductPageViewCont() {
        throw UnsupportedOperationException("Not available on remote")
    }

    override fun provideLastGeniusSavingDialogTimestamp(): Long {
        throw UnsupportedOperationException("Not available on remote")
    }

    override fun setLastGeniusSavingDialogShownTimestamp() {
        throw UnsupportedOperationException("Not available on remote")
    }

    override fun resetGeniusSavingsSowTimestamp() {
        throw UnsupportedOperationException("Not available on remote")
    }

    override fun getManufacturerModels(pnk: String): Single<DataSourceResponse<GetProductManufacturerModelsResponse>> {
        return apiService.getManufacturerModels(pnk)
                .mapToDataSourceResponse()
    }

    /**
     * The Fit Finder body is not a BaseResponseEmag, so it is wrapped here; a missing body is
     * kept as null data.
     */
    override fun checkFitFinderProduct(productId: String, shop: String, shopCountry: String, shopLanguage: String
    ): Single<DataSourceResponse<FitFinderEntity?>> {
        // Retrofit's body() is also null for non-2xx responses, and this map never checks
        // isSuccessful. An HTTP error therefore arrives as a REMOTE response with null data, not
        // as an error.
        return apiService.checkFitFinderProduct(productId, shop, shopCountry, shopLanguage)
                .map { DataSourceResponse(it.body(), DataSourceResponse.DataSourceType.REMOTE) }
    }

    override fun getProductGeniusTrialUpcell(params: Map<String, Any>): Single<DataSourceResponse<ProductGeniusBenefitsResponse>> {
        return apiService.getProductGeniusTrialUpcell(params)
                .mapToDataSourceResponse()
    }

    override fun getViewType(): Int {
        throw UnsupportedOperationException("Not available on remote")
    }

    override fun saveViewType(viewType: Int) {
        throw UnsupportedOperationException("Not available on remote")
    }

    /**
     * The calls that ApiService does not serve are made by the remote source of data/source/remote.
     */
    override suspend fun searchForProducts(headers: Map<String, Any>, params: Map<String, Any>, base64Image: String?,
                                           imageToken: String?): ApiResult<ApiResponse<ListingResponse.ListingData>> =
            LiveProductRemoteDataSource.getInstance(apiService).searchForProducts(headers, params, base64Image, imageToken)

    /**
     * Each delegated suspend call fetches LiveProductRemoteDataSource.getInstance again instead of
     * holding a field, so the delegate is resolved lazily on first use.
     */
    override suspend fun getFastestAndCheapestOffers(pnk: String, queryParams: Map<String, Any?>
    ): ApiResult<ApiResponse<FastestCheapestOffersData>> =
            LiveProductRemoteDataSource.getInstance(apiService).getFastestAndCheapestOffers(pnk, queryParams)

    override suspend fun getWalletOffer(offerId: Int): ApiResult<ApiResponse<WalletInstallment>> =
            LiveProductRemoteDataSource.getInstance(apiService).getWalletOffer(offerId)

    override suspend fun getOtherOffers(pnk: String, queryParams: Map<String, Any?>, refererHeader: String
    ): ApiResult<ApiResponse<OtherOffersResponse>> =
            LiveProductRemoteDataSource.getInstance(apiService).getOtherOffers(pnk, queryParams, refererHeader)

    companion object {

        // Volatile makes the instance written inside the synchronized block visible to threads
        // that read INSTANCE on the lock-free path.
        @Volatile
        private var INSTANCE: ProductDataSource? = null

        // Once INSTANCE is set, the apiService argument of later calls is ignored. Passing a
        // different ApiService does not replace the cached source.
        @JvmStatic
        fun getInstance(apiService: ApiService): ProductDataSource {
            // This is double-checked locking. The outer check skips the lock once the instance
            // exists. The inner check stops two threads that both saw null from each creating an
            // instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ProductRemoteDataSource(apiService).also { INSTANCE = it }
            }
        }

    }
}
