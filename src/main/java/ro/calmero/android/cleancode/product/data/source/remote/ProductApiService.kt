/*
 * Declares the Retrofit endpoints for product listing search, a product's other offers, its
 * fastest and cheapest offers, and the wallet payment methods of an offer. Each is a suspend call
 * that returns the parsed body wrapped in ApiResponse.
 */
package ro.calmero.android.cleancode.product.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.product.data.model.OtherOffersResponse
import ro.calmero.android.cleancode.product.presentation.details._other_offers.data.FastestCheapestOffersData
import ro.calmero.android.cleancode.wallet.data.model.WalletInstallment
import ro.calmero.android.responses.ListingResponse

interface ProductApiService {

    @GET("/search-by-filters-with-redirect")
    suspend fun searchByFilters(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<ListingResponse.ListingData>

    /**
     * The fixed field filters stay in the URL, and Retrofit appends the entries of queryParams
     * after them.
     */
    @GET("products/{pnk}/multiple-offers?fields[flags]=1&fields[warranties]=1&fields[offer][vendor][rating]=1&" +
        "fields[offer][vendor][min_rating]=4&fields[green_tax]=1")
    suspend fun getOtherOffers(
        @Path("pnk") pnk: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>,
        @Header("Referer") refererHeader: String
    ): ApiResponse<OtherOffersResponse>

    @GET("products/{pnk}/fastest-cheapest-offers")
    suspend fun getFastestAndCheapestOffers(
        @Path("pnk") pnk: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<FastestCheapestOffersData>

    @GET("wallet/offer/{offerId}/payment-methods")
    suspend fun getWalletOffer(
        @Path("offerId") offerId: Int
    ): ApiResponse<WalletInstallment>
}
