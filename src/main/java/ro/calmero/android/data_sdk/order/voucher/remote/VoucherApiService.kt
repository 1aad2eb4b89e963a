/*
 * Declares the voucher HTTP endpoints as suspend functions for Retrofit to implement. Every call
 * takes an optional source_area query and returns its body wrapped in ApiResponse.
 */
package ro.calmero.android.data_sdk.order.voucher.remote

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity
import ro.calmero.android.data_sdk.order.voucher.remote.data.VouchersResponseRemoteEntity

interface VoucherApiService {
    /**
     * Sends the hash as a form field. Retrofit drops a null Referer or source_area from the
     * request.
     */
    @POST("/v2.0/cart/add-voucher-by-hash")
    @FormUrlEncoded
    suspend fun applyVoucher(
        @Field("hash") voucherHash: String,
        @Header("Referer") headerReferer: String?,
        @Query("source_area") sourceArea: String?,
    ): ApiResponse<ApplyVoucherResponse>

    /**
     * Form-posts a voucher series under serie_cupon and, unlike applyVoucher, sends no Referer
     * header.
     */
    @POST("/v2.0/cart/add-voucher")
    @FormUrlEncoded
    suspend fun applyVoucherSeries(
        @Field("serie_cupon") voucherSeries: String,
        @Query("source_area") sourceArea: String?,
    ): ApiResponse<ApplyVoucherResponse>

    /**
     * The response body is parsed into VouchersResponseRemoteEntity.
     */
    @GET("/v2.0/user/vouchers")
    suspend fun getVouchers(
        @Header("Referer") headerReferer: String?,
        @Query("source_area") sourceArea: String?,
    ): ApiResponse<VouchersResponseRemoteEntity>

    /**
     * The integer id fills the VOUCHER_ID path segment.
     */
    @GET("/v2.0/user/vouchers/details/{VOUCHER_ID}")
    suspend fun getVoucher(
        @Path("VOUCHER_ID") voucherId: Int,
        @Header("Referer") headerReferer: String?,
        @Query("source_area") sourceArea: String?,
    ): ApiResponse<VoucherRemoteEntity>

    /**
     * Retrofit percent-encodes the hash placed in the path, including any slashes.
     */
    @DELETE("/v2.0/cart/voucher/{VOUCHER_HASH}")
    suspend fun removeVoucher(
        @Path("VOUCHER_HASH") voucherHash: String,
        @Header("Referer") headerReferer: String?,
        @Query("source_area") sourceArea: String?
    ): ApiResponse<RemoveVoucherResponse>

    /**
     * Form-posts a code to the same path that getVouchers reads, and returns a single voucher
     * entity.
     */
    @POST("/v2.0/user/vouchers")
    @FormUrlEncoded
    suspend fun addVoucher(
        @Field("code") voucherCode: String,
        @Query("source_area") sourceArea: String?,
    ): ApiResponse<VoucherRemoteEntity>
}
