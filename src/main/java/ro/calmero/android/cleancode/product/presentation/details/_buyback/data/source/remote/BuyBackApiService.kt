/*
 * Declares the Retrofit suspending calls for buyback, and each one returns the server body wrapped
 * in ApiResponse. The evaluation id is placed in the URL path for accept and refuse, while the
 * buyback and offer ids are sent as query parameters of the link request.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.remote

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuyBackEvaluationEntity
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.EvaluationLink

/**
 * Buyback evaluation endpoints: the evaluation link for an offer, the accept and refuse actions of
 * an evaluation, and the user's current evaluation.
 */
interface BuyBackApiService {
    /**
     * For buyBackId 3 and offerId 7 the request asks for buyback/evaluation-link with buyback_id=3
     * and offer_id=7.
     */
    @GET("buyback/evaluation-link")
    suspend fun getBuyBackEvaluationLink(
        @Query("buyback_id") buyBackId: Int,
        @Query("offer_id") offerId: Int
    ): ApiResponse<EvaluationLink>

    @POST("buyback/evaluation/{evaluationId}/accept")
    suspend fun acceptEvaluation(@Path("evaluationId") evaluationId: String): ApiResponse<BuyBackEvaluationEntity>

    @POST("buyback/evaluation/{evaluationId}/refuse")
    suspend fun refuseEvaluation(@Path("evaluationId") evaluationId: String): ApiResponse<Any>

    @GET("buyback/evaluation")
    suspend fun getBuyBackEvaluation(): ApiResponse<BuyBackEvaluationEntity>
}
