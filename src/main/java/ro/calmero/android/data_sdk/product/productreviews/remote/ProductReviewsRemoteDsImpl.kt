/*
 * Serves product-review operations by passing each domain request's fields, as named arguments, to
 * one matching ProductReviewsApiService call. Every override wraps that single call in
 * GenericResultApiHelper.makeApiCall and returns the helper's Result<ApiResponse<...>> without
 * inspecting or changing it. The class keeps no state besides the injected service, so its methods
 * can be called in any order. Only the create and update paths reshape data before sending,
 * through the imported toRemote conversion.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.GenericResultApiHelper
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
import ro.calmero.android.data_sdk.product.productreviews.domain.toRemote
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsCharacteristicsDataRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsItemRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsTitleSuggestionsRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsUploadUrlsRemoteEntity

/**
 * One shared instance is injected wherever ProductReviewsRemoteDS is requested; it holds no
 * mutable fields, only the service reference.
 */
@Singleton
internal class ProductReviewsRemoteDsImpl @Inject constructor(
    private val productReviewsApiService: ProductReviewsApiService,
) : ProductReviewsRemoteDS {

    /**
     * Paging and filtering values come from the request unchanged; this class applies no defaults
     * or bounds to pageOffset, pageLimit or filters.
     */
    override suspend fun getProductReviews(request: GetProductReviewsRequest): Result<ApiResponse<ProductReviewsRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.getProductReviews(
                pnk = request.pnk,
                pageOffset = request.pageOffset,
                pageLimit = request.pageLimit,
                imageSizes = request.imageSizes,
                filters = request.filters
            )
        }
    }

    /**
     * The review payload is converted with toRemote inside the lambda, so the conversion runs only
     * when makeApiCall invokes the block.
     */
    override suspend fun addProductReview(request: AddProductReviewRequest): Result<ApiResponse<ProductReviewsItemRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.addProductReview(
                pnk = request.pnk,
                ref = request.ref,
                data = request.data.toRemote()
            )
        }
    }

    /**
     * Voting and unvoting share VoteProductReviewRequest; the direction is chosen only by which
     * method is called, not by any field of the request.
     */
    override suspend fun voteProductReview(request: VoteProductReviewRequest): Result<ApiResponse<ProductReviewsItemRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.voteProductReview(
                reviewId = request.reviewId,
                imageSizes = request.imageSizes
            )
        }
    }

    /**
     * Mirrors voteProductReview with the same reviewId and imageSizes, routed to the service's
     * unvote endpoint.
     */
    override suspend fun unVoteProductReview(request: VoteProductReviewRequest): Result<ApiResponse<ProductReviewsItemRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.unVoteProductReview(
                reviewId = request.reviewId,
                imageSizes = request.imageSizes
            )
        }
    }

    /**
     * Only the rating reaches the service; any other field the request may carry is not sent.
     */
    override suspend fun getReviewTitleSuggestion(request: ReviewTitleSuggestionRequest): Result<ApiResponse<ProductReviewsTitleSuggestionsRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.getReviewTitleSuggestion(rating = request.rating)
        }
    }

    /**
     * Takes no user identifier from the request, unlike getOtherUserReviews, which adds userHash
     * to the same paging arguments.
     */
    override suspend fun getUserReviews(request: GetUserReviewsRequest): Result<ApiResponse<ProductReviewsRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.getUserReviews(
                pageOffset = request.pageOffset,
                pageLimit = request.pageLimit,
                imageSizes = request.imageSizes,
            )
        }
    }

    /**
     * The response type is ApiResponse<Unit>, so success brings back no review body.
     */
    override suspend fun postReviewComment(request: PostReviewCommentRequest): Result<ApiResponse<Unit>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.postReviewComment(
                reviewId = request.reviewId,
                comment = request.comment,
                ref = request.ref,
            )
        }
    }

    /**
     * Same paging and imageSizes arguments as getUserReviews, plus the userHash that selects whose
     * reviews are fetched.
     */
    override suspend fun getOtherUserReviews(request: GetOtherUserReviewsRequest): Result<ApiResponse<ProductReviewsRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.getOtherUserReviews(
                userHash = request.userHash,
                pageOffset = request.pageOffset,
                pageLimit = request.pageLimit,
                imageSizes = request.imageSizes
            )
        }
    }

    /**
     * The request field is named imageSize but is passed to the service's imageSizes parameter as
     * is.
     */
    override suspend fun getReviewById(request: GetReviewByIdRequest): Result<ApiResponse<ProductReviewsItemRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.getReviewById(
                reviewId = request.reviewId,
                imageSizes = request.imageSize,
            )
        }
    }

    /**
     * Built like addProductReview, with reviewId in place of pnk to target an existing review;
     * data goes through the same toRemote conversion.
     */
    override suspend fun updateReview(request: UpdateReviewRequest): Result<ApiResponse<ProductReviewsItemRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.updateReview(
                reviewId = request.reviewId,
                ref = request.ref,
                data = request.data.toRemote()
            )
        }
    }

    /**
     * The only operation with no request object; the service call takes no arguments.
     */
    override suspend fun getReviewUploadUrls(): Result<ApiResponse<ProductReviewsUploadUrlsRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.getReviewUploadUrls()
        }
    }

    /**
     * The upload target comes from request.uploadUrl; nothing here links it to
     * getReviewUploadUrls, so any needed ordering between the two is kept by the caller.
     */
    override suspend fun uploadReviewPhoto(request: UploadReviewPhotoRequest): Result<ApiResponse<Unit>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.uploadReviewPhoto(
                uploadUrl = request.uploadUrl,
                image = request.image,
            )
        }
    }

    /**
     * The product is identified by pnk alone; the returned value is a single review item, not a
     * paged list.
     */
    override suspend fun getReviewForProduct(request: GetReviewForProductRequest): Result<ApiResponse<ProductReviewsItemRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.getReviewForProduct(
                pnk = request.pnk,
            )
        }
    }

    /**
     * Only categoryId is forwarded; the result holds the characteristics data for that category as
     * returned by the service.
     */
    override suspend fun getReviewCharacteristics(request: GetReviewCharacteristicsRequest): Result<ApiResponse<ProductReviewsCharacteristicsDataRemoteEntity>> {
        return GenericResultApiHelper.makeApiCall {
            productReviewsApiService.getReviewCharacteristics(
                categoryId = request.categoryId,
            )
        }
    }
}
