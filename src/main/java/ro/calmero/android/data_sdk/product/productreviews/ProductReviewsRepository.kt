/*
 * Declares the contract for every product review operation: reading reviews, characteristics and
 * title suggestions, adding and updating reviews, voting, commenting and photo upload. Each method
 * suspends and returns the payload wrapped twice, first in ApiResponse and then in Kotlin's
 * Result. Callers therefore check both the Result outcome and the ApiResponse contents. Most
 * operations take one dedicated request type from the domain package.
 */
package ro.calmero.android.data_sdk.product.productreviews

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

interface ProductReviewsRepository {
    /**
     * Takes no input and returns nothing, so callers cannot tell from the signature what it clears
     * or whether it succeeded.
     */
    suspend fun cleanup()
    suspend fun getReviewCharacteristics(request: GetReviewCharacteristicsRequest): Result<ApiResponse<ProductReviewsCharacteristicsData>>
    /**
     * The only query without a request object. It returns the upload URLs that photo uploads may
     * need.
     */
    suspend fun getReviewUploadUrls(): Result<ApiResponse<ProductReviewsUploadUrls>>
    /**
     * The payload is Unit, so success is carried only by the Result and ApiResponse wrappers, not
     * by returned data.
     */
    suspend fun uploadReviewPhoto(request: UploadReviewPhotoRequest): Result<ApiResponse<Unit>>
    suspend fun updateReview(request: UpdateReviewRequest): Result<ApiResponse<ProductReviewsItem>>
    suspend fun getReviewForProduct(request: GetReviewForProductRequest): Result<ApiResponse<ProductReviewsItem>>
    suspend fun getReviewTitleSuggestion(request: ReviewTitleSuggestionRequest): Result<ApiResponse<ProductReviewsTitleSuggestions>>
    suspend fun getReviewById(request: GetReviewByIdRequest): Result<ApiResponse<ProductReviewsItem>>
    suspend fun getOtherUserReviews(request: GetOtherUserReviewsRequest): Result<ApiResponse<ProductReviews>>
    suspend fun addProductReview(request: AddProductReviewRequest): Result<ApiResponse<ProductReviewsItem>>
    suspend fun getUserReviews(request: GetUserReviewsRequest): Result<ApiResponse<ProductReviews>>
    /**
     * Voting and unVoteProductReview take the same request type and both return the updated
     * ProductReviewsItem.
     */
    suspend fun voteProductReview(request: VoteProductReviewRequest): Result<ApiResponse<ProductReviewsItem>>
    suspend fun getProductReviews(request: GetProductReviewsRequest): Result<ApiResponse<ProductReviews>>
    suspend fun postReviewComment(request: PostReviewCommentRequest): Result<ApiResponse<Unit>>
    suspend fun unVoteProductReview(request: VoteProductReviewRequest): Result<ApiResponse<ProductReviewsItem>>
}
