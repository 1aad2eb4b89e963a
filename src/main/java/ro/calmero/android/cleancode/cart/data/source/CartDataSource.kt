/*
 * Declares the contract for reading and changing the shopping cart. It covers fetching the cart,
 * adding products and extra services, changing or removing lines, services and vouchers,
 * processing it with a parameter map, applying loyalty points or a genius campaign, and loading
 * recurrent-purchase lists and a banner. Two result styles coexist: callback methods report
 * through LoadDataCallback, while others return RxJava Single or Completable, and most results
 * come wrapped in DataSourceResponse. A separate group keeps a cart and a product count offline
 * and exposes a dirty flag with a refresh. The local implementation shown supports only the
 * offline reads and writes and throws UnsupportedOperationException for everything else.
 */
package ro.calmero.android.cleancode.cart.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.cart.data.model.AddToCartRequestBody
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentListAggregatorResponse
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentPurchasesResponse
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateBuybackTask
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceEntity
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceRequestBody
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.responses.ApplyLoyaltyToCartResponse
import ro.calmero.android.responses.CartProcessResponse
import ro.calmero.android.responses.CartResponse
import ro.calmero.android.responses.DeleteFromCartResponse
import ro.calmero.android.responses.DeleteVoucher
import ro.calmero.android.responses.UpdateQuantityResponse

/**
 * The empty deprecation message gives callers a warning with no replacement named.
 */
@Deprecated("")
interface CartDataSource {

    /**
     * The result arrives through the callback, either as onDataLoaded with a DataSourceResponse
     * tagged with its source type or as onDataNotAvailable with an exception.
     */
    fun getCart(ref: String?, callback: LoadDataCallback<DataSourceResponse<CartResponse>>)

    fun addProduct(requestBody: AddToCartRequestBody, ref: String?, referer: String?, aid: String?, aidr: String?, oid: String?, callback: LoadDataCallback<DataSourceResponse<AddToCartResponse>>)

    /**
     * Rx counterpart of addProduct that also takes provider, recId and scenarioId and names the
     * referer and ref as header and query values.
     */
    fun addProductToCart(requestBody: AddToCartRequestBody,
                         headerReferer: String?,
                         queryRef: String?,
                         aid: String?,
                         aidr: String?,
                         oid: String?,
                         provider: String?,
                         recId: String?,
                         scenarioId: String?): Single<DataSourceResponse<AddToCartResponse>>

    fun addExtraServices(requestBody: AddServiceRequestBody): Single<DataSourceResponse<AddServiceEntity>>

    /**
     * Together with refreshCartResponse this forms a staleness flag and its reset; the local
     * implementation supports neither.
     */
    fun isCartDataDirty(): Boolean

    fun refreshCartResponse()

    fun getCartProductsCount(callback: LoadDataCallback<Int>)

    /**
     * These four offline methods write or clear the state that getCart and getCartProductsCount
     * read back in the local implementation.
     */
    fun saveCartProductsCountOffline(cartProductsCount: Int)

    fun saveCartOffline(cartResponse: CartResponse)

    fun deleteCartOffline()

    fun deleteCartProductsCountOffline()

    fun updateVendorLineQuantity(vendorLineId: String, quantity: Int, callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>)

    fun updateServiceQuantity(vendorLineId: String, serviceId: String, quantity: Int, callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>)

    fun removeVendorLine(vendorLineId: String, callback: LoadDataCallback<DataSourceResponse<DeleteFromCartResponse>>)

    fun removeService(vendorLineId: String, serviceId: String, callback: LoadDataCallback<DataSourceResponse<DeleteFromCartResponse>>)

    fun removeVoucher(voucherHash: String, callback: LoadDataCallback<DataSourceResponse<DeleteVoucher>>)

    fun processCart(params: Map<String, Any>, isPaymentWithOnlineToken: Boolean, callback: LoadDataCallback<DataSourceResponse<CartProcessResponse>>)

    fun applyLoyaltyPointsToCart(loyaltyPoints: Int, callback: LoadDataCallback<DataSourceResponse<ApplyLoyaltyToCartResponse>>)

    /**
     * A Completable reports only success or error, with no response body for the caller.
     */
    fun applyGeniusCampaignToCart(geniusCampaignId: String, geniusVoucher: String?): Completable

    fun getRecurrentPurchases(imageSizes: String?): Single<DataSourceResponse<GetRecurrentPurchasesResponse>>

    fun getRecurrentListAggregator(imageSizes: String?): Single<DataSourceResponse<GetRecurrentListAggregatorResponse>>

    fun getRecurrentPurchaseBanner(adUnitId: String, appVersion: String, userLabels: List<String>?, additionalTargetingParams: Map<String, String>?): Single<DataSourceResponse<DfpBanner>>

    fun updateBuyback(vendorLineId: String, itemId: String, requestBody: UpdateBuybackTask.RequestValues.UpdateBuybackRequestBody, callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>)

    /**
     * Overload of addExtraServices keyed by vendor line and primary product, where extraServices
     * maps String keys to Int values and the callback receives a whole CartResponse rather than an
     * AddServiceEntity.
     */
    fun addExtraServices(vendorLineId: String, primaryProductId: String, extraServices: Map<String, Int>, callback: LoadDataCallback<DataSourceResponse<CartResponse>>)

    fun updateDonationValue(value: Int, callback: LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>>)

    fun geniusInvite(uuid: String): Completable
}

