/*
 * Declares the suspend operations for product reviews that callers inject; ProductGatewayModule
 * binds ProductGateway to this interface. Results arrive in two layers: unwrap the Result first,
 * then read the payload from the ApiResponse inside. Every member is suspend, so each call needs a
 * coroutine.
 */
package ro.calmero.android.data_sdk.product

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.product.productreviews.domain.AddProductReviewRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.GetOtherUserReviewsRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.GetProductReviewsRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.GetReviewByIdRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.GetReviewCharacteristicsRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.GetReviewForProductRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.GetUserReviewsRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.PostReviewCommentRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.ProductReviews
import ro.calmero.android.data_sdk.product.productreviews.domain.ProductReviewsCharacteristicsData
import ro.calmero.android.data_sdk.product.productreviews.domain.ProductReviewsItem
import ro.calmero.android.data_sdk.product.productreviews.domain.ProductReviewsTitleSuggestions
import ro.calmero.android.data_sdk.product.productreviews.domain.ProductReviewsUploadUrls
import ro.calmero.android.data_sdk.product.productreviews.domain.ReviewTitleSuggestionRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.UpdateReviewRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.UploadReviewPhotoRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.VoteProductReviewRequest

/**
 * Product data of the SDK: product reviews; remote calls wrap failures in Result.
 */
interface ProductGatewayApi {

    /**
     * The only member with neither a request nor a result value. Because it returns Unit directly,
     * a failure can reach the caller only as an exception.
     */
    suspend fun cleanup()

    suspend fun getProductReviews(request: GetProductReviewsRequest): Result<ApiResponse<ProductReviews>>

    suspend fun addProductReview(request: AddProductReviewRequest): Result<ApiResponse<ProductReviewsItem>>

    /**
     * Takes the same VoteProductReviewRequest type as unVoteProductReview, so one request shape
     * serves both adding and removing a vote. Both yield a ProductReviewsItem.
     */
    suspend fun voteProductReview(request: VoteProductReviewRequest): Result<ApiResponse<ProductReviewsItem>>

    suspend fun unVoteProductReview(request: VoteProductReviewRequest): Result<ApiResponse<ProductReviewsItem>>

    suspend fun getReviewTitleSuggestion(request: ReviewTitleSuggestionRequest): Result<ApiResponse<ProductReviewsTitleSuggestions>>

    suspend fun getUserReviews(request: GetUserReviewsRequest): Result<ApiResponse<ProductReviews>>

    /**
     * The ApiResponse carries Unit, so there is no payload to read; the outcome lies in the Result
     * and the ApiResponse wrapper.
     */
    suspend fun postReviewComment(request: PostReviewCommentRequest): Result<ApiResponse<Unit>>

    /**
     * Returns the same ProductReviews type as getUserReviews and getProductReviews; only the
     * request type differs.
     */
    suspend fun getOtherUserReviews(request: GetOtherUserReviewsRequest): Result<ApiResponse<ProductReviews>>

    suspend fun getReviewById(request: GetReviewByIdRequest): Result<ApiResponse<ProductReviewsItem>>

    suspend fun updateReview(request: UpdateReviewRequest): Result<ApiResponse<ProductReviewsItem>>

    /**
     * Takes no request argument, unlike the other review calls here.
     */
    suspend fun getReviewUploadUrls(): Result<ApiResponse<ProductReviewsUploadUrls>>

    /**
     * Like postReviewComment, yields ApiResponse<Unit>, so a success carries no data.
     */
    suspend fun uploadReviewPhoto(request: UploadReviewPhotoRequest): Result<ApiResponse<Unit>>

    suspend fun getReviewForProduct(request: GetReviewForProductRequest): Result<ApiResponse<ProductReviewsItem>>

    suspend fun getReviewCharacteristics(request: GetReviewCharacteristicsRequest): Result<ApiResponse<ProductReviewsCharacteristicsData>>
}
