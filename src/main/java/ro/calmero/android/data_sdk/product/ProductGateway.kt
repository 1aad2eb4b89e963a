/*
 * Routes every product-review operation declared by ProductGatewayApi to an injected
 * ProductReviewsRepository, passing each request object through untouched and returning the
 * repository's result as is. The gateway keeps no fields beyond that repository, so any caching,
 * state and cleanup live behind it. Each call is a suspend function, so it must run from a
 * coroutine, and no method here adds threading, retries or error mapping. Callers unwrap two
 * layers: first the Kotlin Result, then the ApiResponse inside it.
 */
package ro.calmero.android.data_sdk.product

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.product.productreviews.ProductReviewsRepository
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

@Singleton
class ProductGateway @Inject constructor(
    private val productReviewsRepository: ProductReviewsRepository
) : ProductGatewayApi {

    /**
     * The gateway holds no state itself, so whatever cleanup does is entirely up to the
     * repository.
     */
    override suspend fun cleanup() {
        productReviewsRepository.cleanup()
    }

    override suspend fun getProductReviews(request: GetProductReviewsRequest): Result<ApiResponse<ProductReviews>> {
        return productReviewsRepository.getProductReviews(request)
    }

    override suspend fun addProductReview(request: AddProductReviewRequest): Result<ApiResponse<ProductReviewsItem>> {
        return productReviewsRepository.addProductReview(request)
    }

    /**
     * Vote and unvote take the same VoteProductReviewRequest; the method called, not the request,
     * selects the direction.
     */
    override suspend fun voteProductReview(request: VoteProductReviewRequest): Result<ApiResponse<ProductReviewsItem>> {
        return productReviewsRepository.voteProductReview(request)
    }

    override suspend fun unVoteProductReview(request: VoteProductReviewRequest): Result<ApiResponse<ProductReviewsItem>> {
        return productReviewsRepository.unVoteProductReview(request)
    }

    override suspend fun getReviewTitleSuggestion(request: ReviewTitleSuggestionRequest): Result<ApiResponse<ProductReviewsTitleSuggestions>> {
        return productReviewsRepository.getReviewTitleSuggestion(request)
    }

    override suspend fun getUserReviews(request: GetUserReviewsRequest): Result<ApiResponse<ProductReviews>> {
        return productReviewsRepository.getUserReviews(request)
    }

    /**
     * The payload type is Unit, so a successful call returns no review data, unlike
     * addProductReview or updateReview, which return a ProductReviewsItem.
     */
    override suspend fun postReviewComment(request: PostReviewCommentRequest): Result<ApiResponse<Unit>> {
        return productReviewsRepository.postReviewComment(request)
    }

    override suspend fun getOtherUserReviews(request: GetOtherUserReviewsRequest): Result<ApiResponse<ProductReviews>> {
        return productReviewsRepository.getOtherUserReviews(request)
    }

    override suspend fun getReviewById(request: GetReviewByIdRequest): Result<ApiResponse<ProductReviewsItem>> {
        return productReviewsRepository.getReviewById(request)
    }

    override suspend fun updateReview(request: UpdateReviewRequest): Result<ApiResponse<ProductReviewsItem>> {
        return productReviewsRepository.updateReview(request)
    }

    /**
     * Apart from cleanup, this is the only method without a request argument, so nothing from the
     * caller shapes this call.
     */
    override suspend fun getReviewUploadUrls(): Result<ApiResponse<ProductReviewsUploadUrls>> {
        return productReviewsRepository.getReviewUploadUrls()
    }

    /**
     * Like postReviewComment, success carries Unit rather than a review item.
     */
    override suspend fun uploadReviewPhoto(request: UploadReviewPhotoRequest): Result<ApiResponse<Unit>> {
        return productReviewsRepository.uploadReviewPhoto(request)
    }

    override suspend fun getReviewForProduct(request: GetReviewForProductRequest): Result<ApiResponse<ProductReviewsItem>> {
        return productReviewsRepository.getReviewForProduct(request)
    }

    /**
     * Every method here is an override, so adding an operation means declaring it in
     * ProductGatewayApi as well as forwarding it here.
     */
    override suspend fun getReviewCharacteristics(request: GetReviewCharacteristicsRequest): Result<ApiResponse<ProductReviewsCharacteristicsData>> {
        return productReviewsRepository.getReviewCharacteristics(request)
    }
}
