/*
 * Provides the cart operations through a single shared repository instance that forwards every
 * call to the remote data source and returns its ApiResult unchanged. Two calls add a side effect
 * on success: getCart and addProductsToCart write the returned product count into the older cart
 * data source, and addProductsToCart then asks that source for the count with a new update
 * callback. Apart from the singleton reference, the repository stores no state of its own.
 */
package ro.calmero.android.cleancode.cart_new.data

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.cart.data.model.ATCWalletRequest
import ro.calmero.android.cleancode.cart.data.model.AddProductsToCartRequestBody
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.data.model.response.AddToCartResponse
import ro.calmero.android.cleancode.cart.data.source.CartDataSource
import ro.calmero.android.cleancode.cart.domain.usecase.SendUpdateCartCounterCallback
import ro.calmero.android.cleancode.cart_new.data.response.GeniusLocalitiesResponse
import ro.calmero.android.cleancode.cart_new.data.response.LoyaltyPointsUpdateData
import ro.calmero.android.cleancode.cart_new.data.source.CartLocalDataSource
import ro.calmero.android.cleancode.cart_new.data.source.CartRemoteDataSource
import ro.calmero.android.cleancode.wallet.data.model.WalletInstallment
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.responses.DeleteFromCartResponse
import ro.calmero.android.responses.DeleteVoucher
import ro.calmero.android.responses.UpdateQuantityResponse

/**
 * Both new-cart sources are typed as the interface, so this class depends only on the contract;
 * getInstance is what requires the local and remote classes.
 */
class CartNewRepository(
    private val localDataSource: CartNewDataSource,
    private val remoteDataSource: CartNewDataSource,
    private val oldCartDS: CartDataSource,
) : CartNewDataSource {

    companion object {

        /**
         * Volatile makes a reference written inside the lock visible to threads that read it on
         * the unlocked fast path below.
         */
        @Volatile
        private var instance: CartNewRepository? = null

        @JvmStatic
        fun getInstance(
            localDataSource: CartLocalDataSource,
            remoteDataSource: CartRemoteDataSource,
            oldCartDS: CartDataSource
        ): CartNewRepository {
            // Double-checked creation: the first check skips the lock once an instance exists, and
            // the second stops two racing threads from each building one. Arguments to later calls
            // are ignored, so the sources passed by the first caller are used from then on.
            return instance ?: synchronized(this) {
                instance
                    ?: CartNewRepository(localDataSource, remoteDataSource, oldCartDS).also {
                        instance = it
                    }
            }
        }
    }

    override suspend fun getCart(
        ref: String,
        refreshed: Boolean,
        zone: String
    ): ApiResult<ApiResponse<CartData>> {
        // Any non-success result is returned untouched and the saved product count is left as it
        // was.
        val result = remoteDataSource.getCart(ref, refreshed, zone)
        // Keep the offline cart counter in sync with the fetched cart.
        if (result is ApiResult.Success) {
            // A success with null data or null totalProducts also skips the save; a cart reporting
            // 3 products stores 3.
            result.data.data?.totalProducts?.let {
                oldCartDS.saveCartProductsCountOffline(it)
            }
        }
        return result
    }

    /**
     * This and the other plain delegations leave the offline count alone, so after a delete or
     * quantity change it only changes again on a later successful getCart or addProductsToCart.
     */
    override suspend fun deleteCartVendorLine(
        vendorLineId: String, itemId: String
    ): ApiResult<ApiResponse<DeleteFromCartResponse>> {
        return remoteDataSource.deleteCartVendorLine(vendorLineId, itemId)
    }

    override suspend fun updateCartVendorLineItem(
        vendorLineId: String, itemId: String, quantity: Int
    ): ApiResult<ApiResponse<UpdateQuantityResponse>> {
        return remoteDataSource.updateCartVendorLineItem(vendorLineId, itemId, quantity)
    }

    override suspend fun updateCartVendorLine(
        vendorLineId: String, quantity: Int
    ): ApiResult<ApiResponse<UpdateQuantityResponse>> {
        return remoteDataSource.updateCartVendorLine(vendorLineId, quantity)
    }

    override suspend fun addCartExtraServices(
        vendorLineId: String,
        primaryProductId: String,
        extraServices: Map<String, Int>
    ): ApiResult<ApiResponse<CartData>> {
        return remoteDataSource.addCartExtraServices(vendorLineId, primaryProductId, extraServices)
    }

    override suspend fun removeVoucher(
        voucherHash: String,
        sourceArea: VoucherSourceArea
    ): ApiResult<ApiResponse<DeleteVoucher>> {
        return remoteDataSource.removeVoucher(voucherHash, sourceArea)
    }

    override suspend fun updateBuyback(
        vendorLineId: String,
        itemId: String,
        isBuybackChecked: Boolean
    ): ApiResult<ApiResponse<DeleteVoucher>> {
        return remoteDataSource.updateBuyback(vendorLineId, itemId, isBuybackChecked)
    }

    override suspend fun updateDonationValue(value: Int): ApiResult<ApiResponse<UpdateQuantityResponse>> {
        return remoteDataSource.updateDonationValue(value)
    }

    override suspend fun applyCartLoyaltyPoints(loyaltyPoints: Int): ApiResult<ApiResponse<LoyaltyPointsUpdateData>> {
        return remoteDataSource.applyCartLoyaltyPoints(loyaltyPoints)
    }

    override suspend fun removeLoyaltyPoints(): ApiResult<ApiResponse<LoyaltyPointsUpdateData>> {
        return remoteDataSource.removeLoyaltyPoints()
    }

    override suspend fun getLocalitiesWithGenius(): ApiResult<ApiResponse<GeniusLocalitiesResponse>> {
        return remoteDataSource.getLocalitiesWithGenius()
    }

    override suspend fun addProductsToCart(
        requestBody: AddProductsToCartRequestBody,
        headerReferer: String
    ): ApiResult<ApiResponse<AddToCartResponse>> {
        val response = remoteDataSource.addProductsToCart(requestBody, headerReferer)
        // Store the new product count and notify listeners of the cart counter.
        if (response is ApiResult.Success) {
            response.data.data?.count?.let {
                oldCartDS.saveCartProductsCountOffline(it)
            }
            // Runs after the save and even when count is null, so every successful add triggers a
            // counter read with a new callback instance.
            oldCartDS.getCartProductsCount(SendUpdateCartCounterCallback())
        }
        return response
    }

    override suspend fun addProductToCartWallet(requestBody: ATCWalletRequest)
            : ApiResult<ApiResponse<WalletInstallment>> {
        // Wallet adds return straight from the remote source with no counter update.
        return remoteDataSource.addProductToCartWallet(requestBody)
    }
}
