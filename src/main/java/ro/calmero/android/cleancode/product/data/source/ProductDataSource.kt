/*
 * Declares the one contract shared by the product data sources in this package.
 * ProductLocalDataSource implements the counter, timestamp, dismissed-notification and view-type
 * members over SharedPreferences and throws on every other member. ProductRepository implements
 * every member by forwarding each call to either a local or a remote ProductDataSource. The
 * fetch-style members come in two forms: RxJava Single results wrapped in DataSourceResponse, and
 * suspend functions returning ApiResult around ApiResponse. Callers therefore need a subscription
 * or a coroutine, depending on the member.
 */
package ro.calmero.android.cleancode.product.data.source

import io.reactivex.Single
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

interface ProductDataSource {

    /**
     * Adds one to the stored page-view count, which getProductPageViewCount reads and
     * resetProductPageViewCont sets back to 0.
     */
    fun incrementProductPageViewCount()

    fun getProductPageViewCount(): Int

    fun resetProductPageViewCont()

    /**
     * In the local implementation this is milliseconds since the epoch, as written by
     * setLastGeniusSavingDialogShownTimestamp. It is 0 before any write or after
     * resetGeniusSavingsSowTimestamp.
     */
    fun provideLastGeniusSavingDialogTimestamp(): Long

    fun setLastGeniusSavingDialogShownTimestamp()

    fun resetGeniusSavingsSowTimestamp()

    /**
     * Dismissal is tracked per pnk, so dismissing one product leaves the answer for every other
     * pnk unchanged.
     */
    fun isOutOfStockNotificationDismissed(pnk: String): Boolean

    fun dismissOutOfStockNotification(pnk: String)

    fun getProductGeniusTrialUpcell(params: Map<String, Any>): Single<DataSourceResponse<ProductGeniusBenefitsResponse>>

    fun getAccessories(productPnk: String, ref: String?, singleLine: Boolean): Single<DataSourceResponse<GetProductAccessoriesResponse>>

    fun getViewType(): Int

    fun saveViewType(viewType: Int)

    /**
     * The null defaults declared here apply to every implementation, because Kotlin overrides
     * cannot redeclare default values.
     */
    suspend fun searchForProducts(
        headers: Map<String, Any>,
        params: Map<String, Any>,
        base64Image: String? = null,
        imageToken: String? = null
    ): ApiResult<ApiResponse<ListingResponse.ListingData>>

    fun getProductDetails(
        pnk: String,
        refererHeader: String,
        trackingParams: Map<String, String>,
        imageSizes: String
    ): Single<DataSourceResponse<SapiProductResponse>>

    fun getProductFamilyDetails(
        familyId: String,
        refererHeader: String,
        trackingParams: Map<String, String>,
        imageSizes: String,
        characteristics: Map<String, String>
    ): Single<DataSourceResponse<SapiProductResponse>>

    fun getManufacturerModels(pnk: String): Single<DataSourceResponse<GetProductManufacturerModelsResponse>>

    fun checkFitFinderProduct(
        productId: String,
        shop: String,
        shopCountry: String,
        shopLanguage: String
    ): Single<DataSourceResponse<FitFinderEntity?>>

    suspend fun getFastestAndCheapestOffers(
        pnk: String,
        queryParams: Map<String, Any?>
    ): ApiResult<ApiResponse<FastestCheapestOffersData>>

    suspend fun getWalletOffer(offerId: Int): ApiResult<ApiResponse<WalletInstallment>>

    suspend fun getOtherOffers(
        pnk: String,
        queryParams: Map<String, Any?>,
        refererHeader: String
    ): ApiResult<ApiResponse<OtherOffersResponse>>

}
