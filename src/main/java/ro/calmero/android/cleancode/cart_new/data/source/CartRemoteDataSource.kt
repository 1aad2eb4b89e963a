/*
 * Turns each cart operation into one remote call: every override hands a single service call to
 * makeApiCall and returns its ApiResult<ApiResponse<…>> without changing arguments or results. The
 * only state is the two injected services, so the methods need no call order among themselves. A
 * process-wide instance comes from getInstance, which builds both services through
 * ApiServiceBuilder once, giving the cart service the base URL from
 * NetworkInjectionHelper.getMapiUrl().
 */
package ro.calmero.android.cleancode.cart_new.data.source

import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.cart.data.model.ATCWalletRequest
import ro.calmero.android.cleancode.cart.data.model.AddProductsToCartRequestBody
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.data.model.response.AddToCartResponse
import ro.calmero.android.cleancode.cart_new.data.CartNewDataSource
import ro.calmero.android.cleancode.cart_new.data.request.UpdateBuybackRequestBody
import ro.calmero.android.cleancode.cart_new.data.response.GeniusLocalitiesResponse
import ro.calmero.android.cleancode.cart_new.data.response.LoyaltyPointsUpdateData
import ro.calmero.android.cleancode.network.NetworkInjectionHelper
import ro.calmero.android.cleancode.wallet.data.model.WalletInstallment
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.responses.DeleteFromCartResponse
import ro.calmero.android.responses.DeleteVoucher
import ro.calmero.android.responses.UpdateQuantityResponse

/**
 * Remote data source for cart operations.
 * Uses CartMapiService for the cart calls and CartSapiService for the Genius localities lookup.
 */
class CartRemoteDataSource(
    private val cartMapiService: CartMapiService,
    private val cartSapiService: CartSapiService
) : CartNewDataSource {

    /**
     * All three parameters go to the service as given; no defaults or checks are applied here.
     */
    override suspend fun getCart(ref: String, refreshed: Boolean, zone: String): ApiResult<ApiResponse<CartData>> =
        makeApiCall {
            cartMapiService.getCart(ref, refreshed, zone)
        }

    /**
     * Removes one item from a vendor line, which both ids identify together.
     */
    override suspend fun deleteCartVendorLine(vendorLineId: String,  itemId: String): ApiResult<ApiResponse<DeleteFromCartResponse>> =
        makeApiCall {
            cartMapiService.deleteCartVendorLine(vendorLineId, itemId)
        }

    /**
     * Sets the quantity of one item inside a vendor line, whereas updateCartVendorLine below sets
     * the quantity of the whole line.
     */
    override suspend fun updateCartVendorLineItem(
        vendorLineId: String,
        itemId: String,
        quantity: Int
    ): ApiResult<ApiResponse<UpdateQuantityResponse>> =
        makeApiCall {
            cartMapiService.updateCartVendorLineItem(vendorLineId, itemId, quantity)
        }

    override suspend fun updateCartVendorLine(
        vendorLineId: String,
        quantity: Int
    ): ApiResult<ApiResponse<UpdateQuantityResponse>> =
        makeApiCall {
            cartMapiService.updateCartVendorLine(vendorLineId, quantity)
        }

    /**
     * The service-id-to-count map is passed as given, and the call returns the whole CartData
     * rather than a narrower response.
     */
    override suspend fun addCartExtraServices(
        vendorLineId: String,
        primaryProductId: String,
        extraServices: Map<String, Int>
    ): ApiResult<ApiResponse<CartData>> =
        makeApiCall {
                        cartMapiService.addCartExtraServices(vendorLineId, primaryProductId, extraServices)
        }

    override suspend fun removeVoucher(
        voucherHash: String,
        sourceArea: VoucherSourceArea
    ): ApiResult<ApiResponse<DeleteVoucher>> =
        makeApiCall {
            // Only the enum's value string is sent.
            cartMapiService.removeVoucher(voucherHash, sourceArea.value)
        }

    /**
     * Only the checkbox state goes in the request body; the two ids are separate service
     * arguments. The response reuses the DeleteVoucher type.
     */
    override suspend fun updateBuyback(
        vendorLineId: String,
        itemId: String,
        isBuybackChecked: Boolean
    ): ApiResult<ApiResponse<DeleteVoucher>> {
        val body = UpdateBuybackRequestBody(isBuybackChecked)
        return makeApiCall { cartMapiService.updateBuyback(vendorLineId, itemId, body) }
    }

    /**
     * The donation amount is forwarded unchanged.
     */
    override suspend fun updateDonationValue(value: Int): ApiResult<ApiResponse<UpdateQuantityResponse>> =
        makeApiCall {
            cartMapiService.updateCartDonationValue(value)
        }

    /**
     * The same service call serves removeLoyaltyPoints below, so both return
     * LoyaltyPointsUpdateData.
     */
    override suspend fun applyCartLoyaltyPoints(loyaltyPoints: Int): ApiResult<ApiResponse<LoyaltyPointsUpdateData>> =
        makeApiCall {
            cartMapiService.applyCartLoyaltyPoints(loyaltyPoints)
        }

    // Removing loyalty points is done by applying zero points
    override suspend fun removeLoyaltyPoints(): ApiResult<ApiResponse<LoyaltyPointsUpdateData>> =
        makeApiCall {
            cartMapiService.applyCartLoyaltyPoints(0)
        }

    /**
     * This is the only method that uses cartSapiService.
     */
    override suspend fun getLocalitiesWithGenius(): ApiResult<ApiResponse<GeniusLocalitiesResponse>> =
        makeApiCall {
            cartSapiService.getLocalitiesWithGenius()
        }

    /**
     * The request body is passed unchanged.
     */
    override suspend fun addProductsToCart(
        requestBody: AddProductsToCartRequestBody,
        headerReferer: String
    ): ApiResult<ApiResponse<AddToCartResponse>> =
        makeApiCall {
            // The referer is forwarded unchanged.
            cartMapiService.addProductsToCart(requestBody, headerReferer)
        }

    /**
     * The wallet add-to-cart call returns a WalletInstallment instead of an AddToCartResponse.
     */
    override suspend fun addProductToCartWallet(
        requestBody: ATCWalletRequest
    ): ApiResult<ApiResponse<WalletInstallment>> =
        makeApiCall {
            cartMapiService.addProductToCartWallet(requestBody)
        }

    companion object {
        /**
         * Volatile makes the write inside the lock visible to threads that read INSTANCE without
         * locking on the fast path.
         */
        @Volatile
        private var INSTANCE: CartRemoteDataSource? = null

        @JvmStatic
        fun getInstance(): CartRemoteDataSource {
            // Fast path: once an instance exists, callers return it without taking the lock.
            INSTANCE?.let { return it }
            synchronized(this) {
                // Checked again under the lock because two threads can both miss the first check.
                // Without this check, each would build its own services, and the later one would
                // overwrite INSTANCE.
                INSTANCE?.let { return it }
                // The cart service is bound to the mapi base URL. The other service is created
                // without a URL argument.
                val instance = CartRemoteDataSource(
                    cartMapiService = ApiServiceBuilder.getInstance().create(
                        CartMapiService::class.java,
                        NetworkInjectionHelper.getMapiUrl()
                    ),
                    cartSapiService = ApiServiceBuilder.getInstance().create(
                        CartSapiService::class.java
                    )
                )
                // INSTANCE is published only after the object and both services are fully built,
                // so no reader sees a half-built instance.
                INSTANCE = instance
                return instance
            }
        }
    }
}
