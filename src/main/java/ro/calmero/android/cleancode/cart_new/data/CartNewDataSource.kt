/*
 * Declares the cart operations: fetching the cart for a ref and zone, changing vendor-line
 * quantities, extra services, buyback, vouchers, donation and loyalty points, and adding products,
 * including wallet installments. Every method is a suspend call whose result is an ApiResult
 * wrapping an ApiResponse, so callers check for ApiResult.Success before reading the payload.
 * CartNewRepository implements this interface and also receives its own data sources typed as this
 * interface.
 */
package ro.calmero.android.cleancode.cart_new.data

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.cart.data.model.ATCWalletRequest
import ro.calmero.android.cleancode.cart.data.model.AddProductsToCartRequestBody
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.data.model.response.AddToCartResponse
import ro.calmero.android.cleancode.cart_new.data.response.GeniusLocalitiesResponse
import ro.calmero.android.cleancode.cart_new.data.response.LoyaltyPointsUpdateData
import ro.calmero.android.cleancode.wallet.data.model.WalletInstallment
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.responses.DeleteFromCartResponse
import ro.calmero.android.responses.DeleteVoucher
import ro.calmero.android.responses.UpdateQuantityResponse

interface CartNewDataSource {
    suspend fun getCart(
        ref: String, refreshed: Boolean,
        zone: String
    ): ApiResult<ApiResponse<CartData>>

    /**
     * Implementations inherit the default itemId of "0", because a Kotlin override cannot
     * redeclare a default, so passing only vendorLineId to the repository also sends "0".
     */
    suspend fun deleteCartVendorLine(
        vendorLineId: String, itemId: String = "0"
    ): ApiResult<ApiResponse<DeleteFromCartResponse>>

    /**
     * Sets the quantity of one item inside a vendor line, whereas updateCartVendorLine below takes
     * only the vendor line and a quantity.
     */
    suspend fun updateCartVendorLineItem(
        vendorLineId: String, itemId: String, quantity: Int
    ): ApiResult<ApiResponse<UpdateQuantityResponse>>

    suspend fun updateCartVendorLine(
        vendorLineId: String, quantity: Int
    ): ApiResult<ApiResponse<UpdateQuantityResponse>>

    /**
     * Unlike the quantity updates, this returns a whole CartData payload rather than an update
     * response.
     */
    suspend fun addCartExtraServices(
        vendorLineId: String, primaryProductId: String, extraServices: Map<String, Int>
    ): ApiResult<ApiResponse<CartData>>

    suspend fun removeVoucher(
        voucherHash: String, sourceArea: VoucherSourceArea
    ): ApiResult<ApiResponse<DeleteVoucher>>

    suspend fun updateBuyback(
        vendorLineId: String, itemId: String, isBuybackChecked: Boolean
    ): ApiResult<ApiResponse<DeleteVoucher>>

    suspend fun updateDonationValue(value: Int): ApiResult<ApiResponse<UpdateQuantityResponse>>

    suspend fun applyCartLoyaltyPoints(loyaltyPoints: Int): ApiResult<ApiResponse<LoyaltyPointsUpdateData>>

    suspend fun removeLoyaltyPoints(): ApiResult<ApiResponse<LoyaltyPointsUpdateData>>

    suspend fun getLocalitiesWithGenius(): ApiResult<ApiResponse<GeniusLocalitiesResponse>>

    suspend fun addProductsToCart(
        requestBody: AddProductsToCartRequestBody,
        headerReferer: String
    ): ApiResult<ApiResponse<AddToCartResponse>>

    suspend fun addProductToCartWallet(requestBody: ATCWalletRequest)
            : ApiResult<ApiResponse<WalletInstallment>>
}
