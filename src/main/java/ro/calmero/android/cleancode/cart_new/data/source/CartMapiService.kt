/*
 * Declares the Retrofit HTTP endpoints for the cart: reading it, changing line quantities and
 * extra services, removing vouchers, toggling buyback, setting donation and loyalty points, and
 * adding products or wallet installments. Most paths are built from the VERSION prefix and the
 * companion's placeholder constants. Each suspend method returns the decoded ApiResponse body
 * directly, so under Retrofit a non-2xx reply or a network failure is thrown from the call rather
 * than returned.
 */
package ro.calmero.android.cleancode.cart_new.data.source

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.cart.data.model.ATCWalletRequest
import ro.calmero.android.cleancode.cart.data.model.AddProductsToCartRequestBody
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.data.model.response.AddToCartResponse
import ro.calmero.android.cleancode.cart_new.data.request.UpdateBuybackRequestBody
import ro.calmero.android.cleancode.cart_new.data.response.LoyaltyPointsUpdateData
import ro.calmero.android.cleancode.wallet.data.model.WalletInstallment
import ro.calmero.android.responses.DeleteFromCartResponse
import ro.calmero.android.responses.DeleteVoucher
import ro.calmero.android.responses.UpdateQuantityResponse

interface CartMapiService {

    @GET("${VERSION}/cart/regular")
    suspend fun getCart(
        @Query("ref") ref: String,
        @Query("refreshed") refreshed: Boolean,
        @Query("zone") zone: String
    ): ApiResponse<CartData>

    @DELETE("${VERSION}/cart/line/{${CART_LINE_ID}}/{$ITEM_ID}")
    suspend fun deleteCartVendorLine(
        @Path(CART_LINE_ID) vendorLineId: String,
        @Path(ITEM_ID) itemId: String
    ): ApiResponse<DeleteFromCartResponse>

    /**
     * Form encoding sends quantity as a field in the PUT body. The placeholders are written out
     * literally, so they must stay equal to the VENDOR_LINE_ID and ITEM_ID values.
     */
    @FormUrlEncoded
    @PUT("${VERSION}/cart/line/{vendorLineId}/{itemId}")
    suspend fun updateCartVendorLineItem(
        @Path(VENDOR_LINE_ID) vendorLineId: String,
        @Path(ITEM_ID) itemId: String,
        @Field(QUANTITY) quantity: Int
    ): ApiResponse<UpdateQuantityResponse>

    @FormUrlEncoded
    @PUT("${VERSION}/cart/line/{vendorLineId}")
    suspend fun updateCartVendorLine(
        @Path(VENDOR_LINE_ID) vendorLineId: String,
        @Field(QUANTITY) quantity: Int
    ): ApiResponse<UpdateQuantityResponse>

    /**
     * Line and item ids travel as form fields, while every entry of extraServices becomes a query
     * parameter; for example, a map of "svc" to 2 adds svc=2 to the URL.
     */
    @FormUrlEncoded
    @POST("${VERSION}/cart/apply-services")
    suspend fun addCartExtraServices(
        @Field(LINE_ID) vendorLineId: String,
        @Field("item_id") primaryProductId: String,
        @QueryMap extraServices: Map<String, Int>
    ): ApiResponse<CartData>

    /**
     * The voucher hash is placed in the path and the source area is sent as the source_area query
     * parameter.
     */
    @DELETE("${VERSION}/cart/voucher/{${VOUCHER_HASH}}")
    suspend fun removeVoucher(
        @Path(VOUCHER_HASH) voucherHash: String,
        @Query(SOURCE_AREA) sourceArea: String
    ): ApiResponse<DeleteVoucher>

    /**
     * Expands to the same path as updateCartVendorLineItem. Without form encoding, the buyback
     * choice is sent as a body object that the configured converter serializes.
     */
    @PUT("${VERSION}/cart/line/{$VENDOR_LINE_ID}/{$ITEM_ID}")
    suspend fun updateBuyback(
        @Path(VENDOR_LINE_ID) vendorLineId: String,
        @Path(ITEM_ID) itemId: String,
        @Body requestBody: UpdateBuybackRequestBody
    ): ApiResponse<DeleteVoucher>

    @FormUrlEncoded
    @POST("${VERSION}/cart/donation")
    suspend fun updateCartDonationValue(
        @Field("value") value: Int
    ): ApiResponse<UpdateQuantityResponse>

    @FormUrlEncoded
    @POST("${VERSION}/cart/apply-loyalty-points")
    suspend fun applyCartLoyaltyPoints(
        @Field("points") loyaltyPoints: Int
    ): ApiResponse<LoyaltyPointsUpdateData>

    /**
     * The version is written literally here and in the wallet endpoint, so changing VERSION does
     * not move these two paths. The Referer header is supplied on each call.
     */
    @POST("v2.0/cart/products")
    @Headers("Content-Type: application/json")
    suspend fun addProductsToCart(
        @Body addToCartRequestBody: AddProductsToCartRequestBody,
        @Header("Referer") headerReferer: String
    ): ApiResponse<AddToCartResponse>

    @POST("v2.0/cart/wallet")
    @Headers("Content-Type: application/json")
    suspend fun addProductToCartWallet(
        @Body requestBody: ATCWalletRequest
    ): ApiResponse<WalletInstallment>
    companion object {
        const val VERSION = "v2.0"
        const val VENDOR_LINE_ID = "vendorLineId"
        const val LINE_ID = "line_id"
        const val ITEM_ID = "itemId"
        const val QUANTITY = "quantity"
        const val CART_LINE_ID = "lineId"
        const val VOUCHER_HASH = "voucherHash"
        const val SOURCE_AREA = "source_area"
    }
}
