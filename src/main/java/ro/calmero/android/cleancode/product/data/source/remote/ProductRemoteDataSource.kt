/*
 * Serves product data from the network under the ProductDataSource contract, using three Retrofit
 * clients: the shared ApiService for the RxJava Single calls, and ProductApiService and
 * VisualSearchApiService for the suspend calls. Single results are turned into DataSourceResponse,
 * and suspend calls are wrapped into ApiResult by makeApiCall. Operations that need locally kept
 * state throw UnsupportedOperationException. Instances come only from getInstance, which lazily
 * builds one shared object under a lock.
 */
package ro.calmero.android.cleancode.product.data.source.remote

import io.reactivex.Single

import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.product.data.model.OtherOffersResponse
import ro.calmero.android.cleancode.product.data.model.ProductGeniusBenefitsResponse
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.cleancode.product.data.source.ProductDataSource
import ro.calmero.android.cleancode.product.presentation.details._fitfinder.data.model.FitFinderEntity
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model.GetProductManufacturerModelsResponse
import ro.calmero.android.cleancode.product.presentation.details._other_offers.data.FastestCheapestOffersData
import ro.calmero.android.cleancode.wallet.data.model.WalletInstallment
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.core.network.TimeoutsHolder
import ro.calmero.android.responses.GetProductAccessoriesResponse
import ro.calmero.android.responses.ListingResponse
import ro.calmero.android.responses.SapiProductResponse

/**
 * The constructor is private so instances come only from getInstance, which builds the two
 * product-specific clients itself while apiService comes from the caller.
 */
class ProductRemoteDataSource private constructor(
    private val apiService: ApiService,
    private val productApi: ProductApiService,
    private val visualSearchApiService: VisualSearchApiService
) : ProductDataSource {

    override fun getProductDetails(pnk: String,
                                   refererHeader: String,
                                   trackingParams: Map<String, String>,
                                   imageSizes: String
    ): Single<DataSourceResponse<SapiProductResponse>> {
        return apiService.getProductDetails(pnk, refererHeader, trackingParams, imageSizes)
            .mapToDataSourceResponse()
    }

    override fun getProductFamilyDetails(familyId: String,
                                         refererHeader: String,
                                         trackingParams: Map<String, String>,
                                         imageSizes: String,
                                         characteristics: Map<String, String>
    ): Single<DataSourceResponse<SapiProductResponse>> {
        return apiService.getProductFamilyDetails(familyId, refererHeader, trackingParams, imageSizes, characteristics)
            .mapToDataSourceResponse()
    }

    /**
     * This method and the other ones here that throw UnsupportedOperationException cover page view
     * counts, Genius dialog timestamps and out-of-stock dismissals, which are kept outside the
     * remote source. Callers must not route these operations here.
     */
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

    override fun isOutOfStockNotificationDismissed(pnk: String): Boolean {
        throw UnsupportedOperationException("Not available on remote")
    }

    override fun dismissOutOfStockNotification(pnk: String) {
        throw UnsupportedOperationException("Not available on remote")
    }

    override fun getManufacturerModels(pnk: String): Single<DataSourceResponse<GetProductManufacturerModelsResponse>> {
        return apiService.getManufacturerModels(pnk).mapToDataSourceResponse()
    }

    /**
     * The Fit Finder body is not a BaseResponseEmag, so it is wrapped here; a missing body is
     * kept as null data.
     */
    override fun checkFitFinderProduct(
        productId: String,
        shop: String,
        shopCountry: String,
        shopLanguage: String
    ): Single<DataSourceResponse<FitFinderEntity?>> {
        // Unlike the neighbouring calls, this one does not use mapToDataSourceResponse; it builds
        // the DataSourceResponse directly and tags it REMOTE itself.
        return apiService.checkFitFinderProduct(productId, shop, shopCountry, shopLanguage)
            .map { DataSourceResponse(it.body(), DataSourceResponse.DataSourceType.REMOTE) }
    }

    override fun getProductGeniusTrialUpcell(params: Map<String, Any>): Single<DataSourceResponse<ProductGeniusBenefitsResponse>> {
        return apiService.getProductGeniusTrialUpcell(params).mapToDataSourceResponse()
    }

    override fun getAccessories(productPnk: String, ref: String?, singleLine: Boolean): Single<DataSourceResponse<GetProductAccessoriesResponse>> {
        // The flag is sent as the string "true" or "false".
        return apiService.getProductAccessories(productPnk, ref, singleLine.toString()).mapToDataSourceResponse()
    }

    override suspend fun searchForProducts(
        headers: Map<String, Any>,
        params: Map<String, Any>,
        base64Image: String?,
        imageToken: String?
    ): ApiResult<ApiResponse<ListingResponse.ListingData>> {
        // The image search and the fallback both run inside one makeApiCall block, so whichever
        // request is made produces the single ApiResult returned.
        return makeApiCall {
            // Without image data or an image result, fall back to a plain filter search
            VisualSearchImageData.create(base64Image, imageToken)?.let {
                // A null image result therefore costs two requests: this POST and then the GET
                // after it.
                visualSearchApiService.searchWithImage(it, params, headers)
            } ?: productApi.searchByFilters(headers, params)
        }
    }

    /**
     * View type storage is local only, so both of its accessors throw here.
     */
    override fun getViewType(): Int {
        throw UnsupportedOperationException("Not available on remote")
    }

    override fun saveViewType(viewType: Int) {
        throw UnsupportedOperationException("Not available on remote")
    }

    override suspend fun getFastestAndCheapestOffers(
        pnk: String,
        queryParams: Map<String, Any?>
    ): ApiResult<ApiResponse<FastestCheapestOffersData>> {
        // The cast is unchecked and erased at runtime, so entries are neither copied nor filtered,
        // and any null values reach Retrofit as they are.
        @Suppress("UNCHECKED_CAST")
        return makeApiCall { productApi.getFastestAndCheapestOffers(pnk, queryParams as Map<String, Any>) }
    }

    override suspend fun getWalletOffer(offerId: Int): ApiResult<ApiResponse<WalletInstallment>> {
        return makeApiCall { productApi.getWalletOffer(offerId) }
    }
    
    override suspend fun getOtherOffers(
        pnk: String,
        queryParams: Map<String, Any?>,
        refererHeader: String
    ): ApiResult<ApiResponse<OtherOffersResponse>> {
        // This uses the same unchecked cast as getFastestAndCheapestOffers. The Referer value is
        // sent as a header, alongside the fixed field filters in the URL.
        @Suppress("UNCHECKED_CAST")
        return makeApiCall { productApi.getOtherOffers(pnk, queryParams as Map<String, Any>, refererHeader) }

    }

    companion object {
        @Volatile
        private var instance: ProductDataSource? = null

        /**
         * Only the apiService of the first call is used; later calls return the existing instance
         * and ignore their argument. The visual search client gets its own TimeoutsHolder, while
         * the product client is created without one.
         */
        @JvmStatic
        fun getInstance(apiService: ApiService): ProductDataSource {
            if (instance == null) {
                synchronized(this) {
                    // The second check inside the lock stops two threads that both passed the
                    // first check from each creating an instance.
                    if (instance == null) {
                        instance = ProductRemoteDataSource(apiService,
                            ApiServiceBuilder.getInstance().create(ProductApiService::class.java),
                            ApiServiceBuilder.getInstance().create(VisualSearchApiService::class.java,
                                timeoutsHolder = TimeoutsHolder(30, 30, 30, 30))
                        )
                    }
                }
            }
            // The value is non-null here because the block above assigns it when it was null, and
            // nothing resets it.
            return instance!!
        }
    }
}
