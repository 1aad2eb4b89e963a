/*
 * Forwards cart operations to ApiService: reading the cart, adding products and extra services,
 * removing lines, items and vouchers, changing quantities, buyback, donation and loyalty points,
 * checkout processing, recurrent purchases and Genius campaign calls. Most callback methods pass
 * the caller's LoadDataCallback through a DataSourceResponseRestApiCallback adapter. The product
 * count method handles the raw summary response itself. The recurrent purchase banner is the one
 * result built without ApiService: it comes from a GetSingleDfpBannerRequest. Instances come only
 * from getInstance, which keeps one shared object for the process.
 */
package ro.calmero.android.cleancode.cart.data.source.remote

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException
import ro.calmero.android.cleancode.cart.data.model.AddToCartRequestBody
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentListAggregatorResponse
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentPurchasesResponse
import ro.calmero.android.cleancode.cart.data.source.CartDataSource
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateBuybackTask
import ro.calmero.android.cleancode.dfp.GetSingleDfpBannerRequest
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.network.EmagCall
import ro.calmero.android.cleancode.network.callback.DataSourceResponseRestApiCallback
import ro.calmero.android.cleancode.network.callback.RestApiCallback
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceEntity
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceRequestBody
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.responses.ApplyLoyaltyToCartResponse
import ro.calmero.android.responses.CartProcessResponse
import ro.calmero.android.responses.CartResponse
import ro.calmero.android.responses.CartSummaryResponse
import ro.calmero.android.responses.DeleteFromCartResponse
import ro.calmero.android.responses.DeleteVoucher
import ro.calmero.android.responses.UpdateQuantityResponse

/**
 * Network-backed CartDataSource. Offline storage and dirty-state operations throw
 * UnsupportedOperationException here, so callers must route those to the local source or
 * repository. Calls come in two styles: callback methods wrapping the callback in
 * DataSourceResponseRestApiCallback, and Rx methods returning a Single mapped to DataSourceResponse.
 */
class CartRemoteDataSource private constructor(private val apiService: ApiService) : CartDataSource {

    /**
     * The messages split these stubs into two groups: "Only for local" for offline persistence and
     * "Only for repository" for refreshCartResponse and isCartDataDirty.
     */
    override fun saveCartProductsCountOffline(cartProductsCount: Int) {
        throw UnsupportedOperationException("Only for local")
    }

    override fun deleteCartProductsCountOffline() {
        throw UnsupportedOperationException("Only for local")
    }

    override fun saveCartOffline(cartResponse: CartResponse) {
        throw UnsupportedOperationException("Only for local")
    }

    override fun deleteCartOffline() {
        throw UnsupportedOperationException("Only for local")
    }

    override fun refreshCartResponse() {
        throw UnsupportedOperationException("Only for repository")
    }

    /**
     * Every callback-style call here passes the trailing false to ApiService unchanged; the
     * adapter turns ApiService's result or failure into a DataSourceResponse for the caller's
     * callback.
     */
    override fun getCart(ref: String?, callback: LoadDataCallback<DataSourceResponse<CartResponse>>) {
        apiService.getCart(ref, DataSourceResponseRestApiCallback(callback), false)
    }

    /**
     * The argument order is ref then referer here, but headerReferer then queryRef in
     * addProductToCart, so edits to either call must keep the positions matched to ApiService's
     * signatures.
     */
    override fun addProduct(requestBody: AddToCartRequestBody, ref: String?,
                            referer: String?, aid: String?, aidr: String?, oid: String?,
                            callback: LoadDataCallback<DataSourceResponse<AddToCartResponse>>) {
        apiService.addCartProduct(requestBody, ref, referer, aid, aidr, oid, DataSourceResponseRestApiCallback(callback), false)
    }

    /**
     * This Rx variant also forwards provider, recId and scenarioId, which the callback variant has
     * no parameters for.
     */
    override fun addProductToCart(requestBody: AddToCartRequestBody,
                                  headerReferer: String?,
                                  queryRef: String?,
                                  aid: String?,
                                  aidr: String?,
                                  oid: String?,
                                  provider: String?,
                                  recId: String?,
                                  scenarioId: String?): Single<DataSourceResponse<AddToCartResponse>> {
        // mapToDataSourceResponse wraps the ApiService Single so that subscribers receive a
        // DataSourceResponse rather than the raw AddToCartResponse.
        return apiService
                .addProductToCart(requestBody, headerReferer, queryRef, aid, aidr, oid,
                        provider, recId, scenarioId)
                .mapToDataSourceResponse()
    }

    /**
     * This overload answers with a full CartResponse, while the request-body overload below yields
     * only an AddServiceEntity.
     */
    override fun addExtraServices(vendorLineId: String, primaryProductId: String, extraServices: Map<String, Int>,
                                  callback: LoadDataCallback<DataSourceResponse<CartResponse>>) {
        apiService.addCartExtraServices(vendorLineId, primaryProductId, extraServices, DataSourceResponseRestApiCallback(callback), false)
    }

    override fun addExtraServices(requestBody: AddServiceRequestBody): Single<DataSourceResponse<AddServiceEntity>> {
        return apiService.addExtraServices(requestBody).mapToDataSourceResponse()
    }

    /**
     * This removes the whole vendor line; removeService below removes a single item inside a line
     * and needs both ids.
     */
    override fun removeVendorLine(vendorLineId: String, callback: LoadDataCallback<DataSourceResponse<DeleteFromCartResponse>>) {
        apiService.deleteCartVendorLine(vendorLineId, DataSourceResponseRestApiCallback(callback), false)
    }

    override fun removeService(vendorLineId: String, serviceId: String, callback: LoadDataCallback<DataSourceResponse<DeleteFromCartResponse>>) {
        apiService.deleteCartVendorLineItem(vendorLineId, serviceId, DataSourceResponseRestApiCallback(callback), false)
    }

    /**
     * The quantity, buyback, donation and vendor-line updates all report through
     * UpdateQuantityResponse.
     */
    override fun updateServiceQuantity(vendorLineId: String, serviceId: String, quantity: Int, callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>) {
        apiService.updateCartVendorLineItemQuantity(vendorLineId, serviceId, quantity, DataSourceResponseRestApiCallback(callback), false)
    }

    override fun updateBuyback(vendorLineId: String, itemId: String, requestBody: UpdateBuybackTask.RequestValues.UpdateBuybackRequestBody,
                               callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>) {
        apiService.updateCartVendorLineItemBuyBack(vendorLineId, itemId, requestBody, DataSourceResponseRestApiCallback(callback), false)
    }

    override fun updateDonationValue(value: Int, callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>) {
        apiService.updateCartDonationValue(value, DataSourceResponseRestApiCallback(callback), false)
    }

    override fun updateVendorLineQuantity(vendorLineId: String, quantity: Int, callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>) {
        apiService.updateCartVendorLineQuantity(vendorLineId, quantity, DataSourceResponseRestApiCallback(callback), false)
    }

    override fun applyLoyaltyPointsToCart(loyaltyPoints: Int, callback: LoadDataCallback<DataSourceResponse<ApplyLoyaltyToCartResponse>>) {
        apiService.applyLoyaltyPointsToCart(loyaltyPoints, DataSourceResponseRestApiCallback(callback), false)
    }

    override fun processCart(params: Map<String, Any>, isPaymentWithOnlineToken: Boolean,
                             callback: LoadDataCallback<DataSourceResponse<CartProcessResponse>>) {
        // The flag only picks the endpoint; both branches send the same params map and callback.
        // For example, true goes to processCartWithOnlinePaymentToken.
        if (isPaymentWithOnlineToken) {
            apiService.processCartWithOnlinePaymentToken(params, DataSourceResponseRestApiCallback(callback), false)
        } else {
            apiService.processCart(params, DataSourceResponseRestApiCallback(callback), false)
        }
    }

    override fun getCartProductsCount(callback: LoadDataCallback<Int>) {
        // A plain RestApiCallback is used instead of the adapter because the caller expects a bare
        // Int count, not a DataSourceResponse.
        apiService.getCartSummary(object : RestApiCallback<CartSummaryResponse> {
            override fun onResponse(request: EmagCall<CartSummaryResponse>, response: CartSummaryResponse?) {
                val cartData = response?.data
                // A null response and a response whose data is null both fall through to
                // InvalidResponseDataException, so the caller never receives a null count.
                if (cartData != null) {
                    callback.onDataLoaded(cartData.count)
                } else {
                    callback.onDataNotAvailable(InvalidResponseDataException())
                }
            }

            override fun onFailure(request: EmagCall<CartSummaryResponse>, exception: Throwable) {
                // Transport failures reach the caller with the original exception, unwrapped.
                callback.onDataNotAvailable(exception)
            }
        }, false)
    }

    override fun removeVoucher(voucherHash: String, callback: LoadDataCallback<DataSourceResponse<DeleteVoucher>>) {
        apiService.deleteCartVoucherByHash(voucherHash, DataSourceResponseRestApiCallback(callback), false)
    }

    /**
     * imageSizes may be null and is forwarded as is, for both recurrent-purchase calls.
     */
    override fun getRecurrentPurchases(imageSizes: String?): Single<DataSourceResponse<GetRecurrentPurchasesResponse>>{
        return apiService.getRecurrentPurchases(imageSizes).mapToDataSourceResponse()
    }

    override fun getRecurrentListAggregator(imageSizes: String?): Single<DataSourceResponse<GetRecurrentListAggregatorResponse>> {
        return apiService.getRecurrentListAggregator(imageSizes).mapToDataSourceResponse()
    }

    override fun isCartDataDirty(): Boolean {
        throw UnsupportedOperationException("Only for repository")
    }

    override fun getRecurrentPurchaseBanner(adUnitId: String, appVersion: String, userLabels: List<String>?, additionalTargetingParams: Map<String, String>?): Single<DataSourceResponse<DfpBanner>>{
        // A HashMap is used because the additional parameters are merged into the targeting map
        // below.
        val customTargeting: MutableMap<String, String> = hashMapOf(
            "app_version" to appVersion,
            "app_platform" to "android"
        )

        // Additional parameters are written after the two base keys, so a caller-supplied key
        // replaces them. For example, passing "app_platform" to "ios" overwrites "android".
        if (additionalTargetingParams != null) {
            for ((key, value) in additionalTargetingParams) {
                customTargeting[key] = value
            }
        }

        // userLabels is handed over unchanged, including when it is null.
        val dfpBannerModel = GetSingleDfpBannerRequest(adUnitId, customTargeting, userLabels)
        // The banner Single comes straight from the request object; this method does not wrap it
        // with mapToDataSourceResponse.
        return dfpBannerModel.dfpBannerSingle
    }

    /**
     * The Genius calls return ApiService's Completable directly, so failures arrive as Completable
     * errors rather than DataSourceResponse values.
     */
    override fun applyGeniusCampaignToCart(geniusCampaignId: String, geniusVoucher: String?): Completable {
        return apiService.applyGeniusCampaignToCart(geniusCampaignId, geniusVoucher)
    }

    override fun geniusInvite(uuid: String): Completable = apiService.geniusInvite(uuid)


    companion object {

        // @Volatile makes an instance written inside the lock visible to threads that read
        // INSTANCE without taking the lock.
        @Volatile
        private var INSTANCE: CartRemoteDataSource? = null

        @JvmStatic
        fun getInstance(apiService: ApiService): CartRemoteDataSource {
            // Double-checked locking: the fast path skips synchronization once the instance
            // exists, and the second check inside the lock stops two racing threads from each
            // building an instance. After the first call, the apiService argument of later calls
            // is ignored, and the first one stays in use.
            return INSTANCE ?: synchronized(this) {
                INSTANCE
                        ?: CartRemoteDataSource(apiService).also { INSTANCE = it }
            }
        }
    }
}
