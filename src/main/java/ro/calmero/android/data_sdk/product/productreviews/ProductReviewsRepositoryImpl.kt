package ro.calmero.android.data_sdk.product.productreviews

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk._common.fetchWithFallback
import ro.calmero.android.data_sdk._common.mapData
import ro.calmero.android.data_sdk._common.mapResult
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
import ro.calmero.android.data_sdk.product.productreviews.domain.toDomain
import ro.calmero.android.data_sdk.product.productreviews.local.ProductReviewsLocalDS
import ro.calmero.android.data_sdk.product.productreviews.remote.ProductReviewsRemoteDS

/**
 * As a singleton, one instance and one `localDS` back every caller in the injection component, so
 * cached suggestions and `cleanup` are shared across screens.
 */
@Singleton
internal class ProductReviewsRepositoryImpl @Inject constructor(
    private val localDS: ProductReviewsLocalDS,
    private val remoteDS: ProductReviewsRemoteDS
) : ProductReviewsRepository {

    /**
     * Only the local store is cleared; remote calls keep no state in this class, so nothing else
     * needs resetting.
     */
    override suspend fun cleanup() {
        localDS.cleanup()
    }

    /**
     * Conversion happens only on the payload inside the response, so a failed `Result` passes
     * through to the caller unchanged.
     */
    override suspend fun getProductReviews(request: GetProductReviewsRequest): Result<ApiResponse<ProductReviews>> {
        return remoteDS.getProductReviews(request).mapResult { remote -> remote.toDomain() }
    }

    override suspend fun addProductReview(request: AddProductReviewRequest): Result<ApiResponse<ProductReviewsItem>> {
        return remoteDS.addProductReview(request).mapResult { it.toDomain() }
    }

    override suspend fun voteProductReview(request: VoteProductReviewRequest): Result<ApiResponse<ProductReviewsItem>> {
        return remoteDS.voteProductReview(request).mapResult { it.toDomain() }
    }

    override suspend fun unVoteProductReview(request: VoteProductReviewRequest): Result<ApiResponse<ProductReviewsItem>> {
        return remoteDS.unVoteProductReview(request).mapResult { it.toDomain() }
    }

    override suspend fun getReviewTitleSuggestion(request: ReviewTitleSuggestionRequest): Result<ApiResponse<ProductReviewsTitleSuggestions>> {
        // The two converters differ because the local source returns bare data, which
        // `localToDomain` wraps in a new `ApiResponse`, while the remote source already returns an
        // `ApiResponse` whose data is mapped in place with `mapData`.
        return fetchWithFallback(
            localFetch = { localDS.getReviewTitleSuggestion(request) },
            remoteFetch = { remoteDS.getReviewTitleSuggestion(request) },
            remoteToDomain = { remote -> remote.mapData { suggestions -> suggestions.toDomain() } },
            localToDomain = { data -> ApiResponse(data.toDomain()) },
            // Cache fresh remote suggestions locally, keyed by rating
            updateLocal = { remoteResponse ->
                remoteResponse.data?.let {
                    // The cache key is only `request.rating`, so two requests with the same rating
                    // share one cached entry even if their other fields differ. A response with
                    // null `data` is not saved, so it never overwrites an existing entry.
                    localDS.saveReviewTitleSuggestion(request.rating, it)
                }
            }
        )
    }

    override suspend fun getUserReviews(request: GetUserReviewsRequest): Result<ApiResponse<ProductReviews>> {
        return remoteDS.getUserReviews(request).mapResult { it.toDomain() }
    }

    /**
     * The result is returned as is, with no `mapResult` step, because the payload is `Unit` and
     * there is nothing to convert.
     */
    override suspend fun postReviewComment(request: PostReviewCommentRequest): Result<ApiResponse<Unit>> {
        return remoteDS.postReviewComment(request)
    }

    override suspend fun getOtherUserReviews(request: GetOtherUserReviewsRequest): Result<ApiResponse<ProductReviews>> {
        return remoteDS.getOtherUserReviews(request).mapResult { it.toDomain() }
    }

    override suspend fun getReviewById(request: GetReviewByIdRequest): Result<ApiResponse<ProductReviewsItem>> {
        return remoteDS.getReviewById(request).mapResult { it.toDomain() }
    }

    override suspend fun updateReview(request: UpdateReviewRequest): Result<ApiResponse<ProductReviewsItem>> {
        return remoteDS.updateReview(request).mapResult { it.toDomain() }
    }

    override suspend fun getReviewUploadUrls(): Result<ApiResponse<ProductReviewsUploadUrls>> {
        return remoteDS.getReviewUploadUrls().mapResult { it.toDomain() }
    }

    /**
     * As with `postReviewComment`, the `Unit` payload needs no conversion, so the remote result is
     * returned directly.
     */
    override suspend fun uploadReviewPhoto(request: UploadReviewPhotoRequest): Result<ApiResponse<Unit>> {
        return remoteDS.uploadReviewPhoto(request)
    }

    override suspend fun getReviewForProduct(request: GetReviewForProductRequest): Result<ApiResponse<ProductReviewsItem>> {
        return remoteDS.getReviewForProduct(request).mapResult { it.toDomain() }
    }

    override suspend fun getReviewCharacteristics(request: GetReviewCharacteristicsRequest): Result<ApiResponse<ProductReviewsCharacteristicsData>> {
        return remoteDS.getReviewCharacteristics(request).mapResult { it.toDomain() }
    }
}
