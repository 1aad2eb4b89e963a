/*
 * Declares the review data-source contract. Each of its 14 functions matches a
 * ProductReviewsApiService function by name and payload type, but takes one domain request object
 * instead of loose arguments. Each returns the ApiResponse inside Kotlin's Result, which lets an
 * implementation hand back a failed call as a failure value holding its Throwable rather than
 * throwing it.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.product.productreviews.domain.AddProductReviewRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.GetOtherUserReviewsRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.GetProductReviewsRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.GetReviewByIdRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.GetReviewCharacteristicsRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.GetReviewForProductRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.GetUserReviewsRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.PostReviewCommentRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.ReviewTitleSuggestionRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.UpdateReviewRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.UploadReviewPhotoRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.VoteProductReviewRequest
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsCharacteristicsDataRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsItemRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsTitleSuggestionsRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsUploadUrlsRemoteEntity

interface ProductReviewsRemoteDS {

    /**
     * The product, current-user and other-user lists share ProductReviewsRemoteEntity as payload,
     * so callers can handle the three alike.
     */
    suspend fun getProductReviews(request: GetProductReviewsRequest): Result<ApiResponse<ProductReviewsRemoteEntity>>

    suspend fun getUserReviews(request: GetUserReviewsRequest): Result<ApiResponse<ProductReviewsRemoteEntity>>

    /**
     * The lookup, vote, unvote, update, add and per-product calls all yield
     * ProductReviewsItemRemoteEntity.
     */
    suspend fun getReviewById(request: GetReviewByIdRequest): Result<ApiResponse<ProductReviewsItemRemoteEntity>>

    suspend fun getOtherUserReviews(request: GetOtherUserReviewsRequest): Result<ApiResponse<ProductReviewsRemoteEntity>>

    suspend fun getReviewTitleSuggestion(request: ReviewTitleSuggestionRequest): Result<ApiResponse<ProductReviewsTitleSuggestionsRemoteEntity>>

    suspend fun getReviewCharacteristics(request: GetReviewCharacteristicsRequest): Result<ApiResponse<ProductReviewsCharacteristicsDataRemoteEntity>>

    /**
     * The payload is Unit: success carries only the ApiResponse wrapper and no review data.
     */
    suspend fun postReviewComment(request: PostReviewCommentRequest): Result<ApiResponse<Unit>>

    suspend fun voteProductReview(request: VoteProductReviewRequest): Result<ApiResponse<ProductReviewsItemRemoteEntity>>

    /**
     * Takes the same request type as voteProductReview; choosing this function is what selects
     * removing the vote.
     */
    suspend fun unVoteProductReview(request: VoteProductReviewRequest): Result<ApiResponse<ProductReviewsItemRemoteEntity>>

    /**
     * The only function without a request argument, matching the service endpoint whose query is
     * fully fixed.
     */
    suspend fun getReviewUploadUrls(): Result<ApiResponse<ProductReviewsUploadUrlsRemoteEntity>>

    suspend fun uploadReviewPhoto(request: UploadReviewPhotoRequest): Result<ApiResponse<Unit>>

    /**
     * Update and add map to service calls that both take ProductReviewsAddReviewRemoteEntity as
     * body.
     */
    suspend fun updateReview(request: UpdateReviewRequest): Result<ApiResponse<ProductReviewsItemRemoteEntity>>

    suspend fun addProductReview(request: AddProductReviewRequest): Result<ApiResponse<ProductReviewsItemRemoteEntity>>

    suspend fun getReviewForProduct(request: GetReviewForProductRequest): Result<ApiResponse<ProductReviewsItemRemoteEntity>>
}
