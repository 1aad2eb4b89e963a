/*
 * Implements every cart operation of CartNewDataSource by throwing IllegalArgumentException with
 * the message "Not for local", so none of these calls ever returns an ApiResult. The only member
 * that completes normally is the companion's getInstance, which lazily builds one shared instance
 * under double-checked locking. The class keeps no state of its own, so all callers share one
 * object that behaves the same on every call.
 */
package ro.calmero.android.cleancode.cart_new.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.cart.data.model.ATCWalletRequest
import ro.calmero.android.cleancode.cart.data.model.AddProductsToCartRequestBody
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.data.model.response.AddToCartResponse
import ro.calmero.android.cleancode.cart_new.data.CartNewDataSource
import ro.calmero.android.cleancode.cart_new.data.response.GeniusLocalitiesResponse
import ro.calmero.android.cleancode.cart_new.data.response.LoyaltyPointsUpdateData
import ro.calmero.android.cleancode.wallet.data.model.WalletInstallment
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.responses.DeleteFromCartResponse
import ro.calmero.android.responses.DeleteVoucher
import ro.calmero.android.responses.UpdateQuantityResponse

class CartLocalDataSource : CartNewDataSource {

    override suspend fun getCart(
        ref: String,
        refreshed: Boolean,
        zone: String
    ): ApiResult<ApiResponse<CartData>> {
        // Throws instead of returning a failed ApiResult, so the error surfaces as an exception in
        // the calling coroutine and is not wrapped in the result type.
        throw IllegalArgumentException("Not for local")
    }

    override suspend fun deleteCartVendorLine(
        vendorLineId: String,
        itemId: String
    ): ApiResult<ApiResponse<DeleteFromCartResponse>> {
        throw IllegalArgumentException("Not for local")

    }

    override suspend fun updateCartVendorLineItem(
        vendorLineId: String,
        itemId: String,
        quantity: Int
    ): ApiResult<ApiResponse<UpdateQuantityResponse>> {
        throw IllegalArgumentException("Not for local")
    }

    override suspend fun updateCartVendorLine(
        vendorLineId: String,
        quantity: Int
    ): ApiResult<ApiResponse<UpdateQuantityResponse>> {
        throw IllegalArgumentException("Not for local")
    }

    override suspend fun addCartExtraServices(
        vendorLineId: String,
        primaryProductId: String,
        extraServices: Map<String, Int>
    ): ApiResult<ApiResponse<CartData>> {
        throw IllegalArgumentException("Not for local")
    }

    override suspend fun removeVoucher(
        voucherHash: String,
        sourceArea: VoucherSourceArea
    ): ApiResult<ApiResponse<DeleteVoucher>> {
        throw IllegalArgumentException("Not for local")
    }

    override suspend fun updateBuyback(
        vendorLineId: String,
        itemId: String,
        isBuybackChecked: Boolean
    ): ApiResult<ApiResponse<DeleteVoucher>> {
        throw IllegalArgumentException("Not for local")
    }

    override suspend fun updateDonationValue(value: Int): ApiResult<ApiResponse<UpdateQuantityResponse>> {
        throw IllegalArgumentException("Not for local")
    }

    override suspend fun applyCartLoyaltyPoints(loyaltyPoints: Int): ApiResult<ApiResponse<LoyaltyPointsUpdateData>> {
        throw IllegalArgumentException("Not for local")
    }

    override suspend fun removeLoyaltyPoints(): ApiResult<ApiResponse<LoyaltyPointsUpdateData>> {
        throw IllegalArgumentException("Not for local")
    }

    override suspend fun getLocalitiesWithGenius(): ApiResult<ApiResponse<GeniusLocalitiesResponse>> {
        throw IllegalArgumentException("Not for local")
    }

    override suspend fun addProductsToCart(
        requestBody: AddProductsToCartRequestBody,
        headerReferer: String
    ): ApiResult<ApiResponse<AddToCartResponse>> {
        throw IllegalArgumentException("Not for local")
    }

    override suspend fun addProductToCartWallet(requestBody: ATCWalletRequest): ApiResult<ApiResponse<WalletInstallment>> {
        throw IllegalArgumentException("Not for local")
    }

    companion object {
        /**
         * Volatile makes a write to instance by one thread visible to the others, which the
         * unlocked first read in getInstance relies on.
         */
        @Volatile
        private var instance: CartLocalDataSource? = null

        @JvmStatic
        fun getInstance(): CartLocalDataSource {
            // Fast path: once instance is set, callers return it without taking the lock; only a
            // null read enters the lock on the companion object.
            return instance ?: synchronized(this) {
                // Checks again inside the lock so that two threads that both read null still
                // create only one instance, stored before it is returned.
                instance ?: CartLocalDataSource().also { instance = it }
            }
        }
    }
}
