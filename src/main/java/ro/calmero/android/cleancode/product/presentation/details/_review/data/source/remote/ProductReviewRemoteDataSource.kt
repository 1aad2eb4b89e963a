/*
 * Fetches and sends product reviews, questions and answers over the network. Almost every method
 * forwards its arguments to the shared ApiService and turns the returned Single into a
 * DataSourceResponse through mapToDataSourceResponse. The list of products still awaiting a review
 * goes a different way: it is a suspend call on ReviewsApiService, wrapped by makeApiCall into an
 * ApiResult. Instances are made only through the companion's getInstance, which builds one object
 * and caches it until destroyInstance clears the cache. Saving title suggestions is not handled by
 * this source and throws.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.source.remote

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody

import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.AnswerUpdateResponse
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.ProductQuestionResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.AddReviewRequestEntity
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.AddReviewResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetProductReviewsResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetReviewCharacteristicsResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetReviewTitleSuggestionResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetUploadUrlResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.ReviewProductsResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.responses.BaseResponseEmag

/**
 * The private constructor leaves getInstance as the only way to build this class, so callers share
 * the cached object.
 */
class ProductReviewRemoteDataSource private constructor(
    private val apiService: ApiService,
    private val reviewsApi: ReviewsApiService
) : ProductReviewDataSource {
    override fun getProductReviews(
        productPnk: String,
        pageOffset: Int,
        pageLimit: Int,
        imageSizes: String,
        sortMap: Map<String, String>?
    ): Single<DataSourceResponse<GetProductReviewsResponse>> {
        // sortMap may be null and is passed on unchanged, so this method does not pick a default
        // sort order.
        return apiService.getProductReviews(productPnk, pageOffset, pageLimit, imageSizes, sortMap)
            .mapToDataSourceResponse()
    }

    /**
     * makeApiCall turns the suspend call into an ApiResult instead of a Single, so callers must
     * use coroutines here rather than Rx.
     */
    override  suspend fun getReviewProducts(offset: Int): ApiResult<ApiResponse<ReviewProductsResponse>> {
        return makeApiCall {
            // The page offset goes out as text for the query parameter, so 48 becomes "48".
            reviewsApi.getReviewProducts(offset.toString())
        }
    }



    override fun addProductReview(
        productPnk: String,
        data: AddReviewRequestEntity,
        ref: String?
    ): Single<DataSourceResponse<AddReviewResponse>> {
        return apiService.addProductReview(productPnk, data, ref)
            .mapToDataSourceResponse()
    }

    override fun voteProductReview(
        reviewId: Int,
        imageSizes: String
    ): Single<DataSourceResponse<AddReviewResponse>> {
        return apiService.voteProductReview(reviewId, imageSizes)
            .mapToDataSourceResponse()
    }

    override fun unVoteProductReview(
        reviewId: Int,
        imageSizes: String
    ): Single<DataSourceResponse<AddReviewResponse>> {
        return apiService.unVoteProductReview(reviewId, imageSizes)
            .mapToDataSourceResponse()
    }

    /**
     * IllegalAccessError is an Error and not an Exception, so a catch (e: Exception) in a caller
     * does not stop it; saving must go to another data source.
     */
    override fun saveReviewTitleSuggestion(rating: Int, response: GetReviewTitleSuggestionResponse?) {
        throw IllegalAccessError("Not available on remote")
    }

    override fun getReviewTitleSuggestion(rating: Int): Single<DataSourceResponse<GetReviewTitleSuggestionResponse>> {
        return apiService.getReviewTitleSuggestion(rating)
            .mapToDataSourceResponse()
    }

    override fun getUserReviews(
        pageOffset: Int,
        pageLimit: Int,
        imageSizes: String
    ): Single<DataSourceResponse<GetProductReviewsResponse>> {
        return apiService.getUserReviews(pageOffset, pageLimit, imageSizes).mapToDataSourceResponse()
    }

    override fun postReviewComment(
        reviewId: Int,
        commentContent: String,
        ref: String
    ): Single<DataSourceResponse<BaseResponseEmag>> {
        return apiService.postReviewComment(reviewId, commentContent, ref).mapToDataSourceResponse()
    }

    override fun getOtherUserReviews(
        userHash: String,
        pageOffset: Int,
        pageLimit: Int,
        imageSizes: String
    ): Single<DataSourceResponse<GetProductReviewsResponse>> {
        return apiService.getOtherUserReviews(userHash, pageOffset, pageLimit, imageSizes)
            .mapToDataSourceResponse()
    }

    override fun getReviewById(
        reviewId: Int,
        imageSizes: String?
    ): Single<DataSourceResponse<AddReviewResponse>> {
        return apiService.getReviewById(reviewId, imageSizes).mapToDataSourceResponse()
    }

    override fun getReviewUploadUrls(): Single<DataSourceResponse<GetUploadUrlResponse>> {
        return apiService.getUploadUrls().mapToDataSourceResponse()
    }

    /**
     * The Completable from ApiService is returned without mapping, so upload errors reach the
     * caller as raw Rx errors and not as a DataSourceResponse.
     */
    override fun uploadReviewPhoto(uploadUrl: String, file: RequestBody): Completable {
        return apiService.uploadReviewPhoto(uploadUrl, file)
    }

    override fun editReview(
        reviewId: String,
        ref: String,
        request: AddReviewRequestEntity
    ): Single<DataSourceResponse<AddReviewResponse>> {
        // toInt runs before any Single exists, so an id such as "abc" throws NumberFormatException
        // straight away instead of arriving as an Rx error.
        return apiService.updateReview(reviewId.toInt(), ref, request).mapToDataSourceResponse()
    }

    override fun getReviewForProduct(pnk: String): Single<DataSourceResponse<AddReviewResponse>> {
        return apiService.getReviewForProduct(pnk).mapToDataSourceResponse()
    }

    override fun getProductQuestions(
        productPnk: String,
        pageOffset: Int,
        pageLimit: Int
    ): Single<DataSourceResponse<ProductQuestionResponse>> {
        return apiService.getProductQuestions(
            productPnk,
            pageOffset,
            pageLimit
        ).mapToDataSourceResponse()
    }

    override fun postQuestion(
        pnk: String,
        questionContent: String
    ): Single<DataSourceResponse<BaseResponseEmag>> {
        return apiService.postProductQuestion(pnk,questionContent).mapToDataSourceResponse()
    }

    override fun postQuestionAnswer(
        questionId: String,
        answerContent: String
    ): Single<DataSourceResponse<BaseResponseEmag>> {
        return apiService.postQuestionAnswer(questionId,answerContent).mapToDataSourceResponse()

    }

    override fun deleteAnswerVote(answerId: String): Single<DataSourceResponse<AnswerUpdateResponse>> {
        return apiService.deleteAnswerVote(answerId).mapToDataSourceResponse()
    }

    override fun voteAnswer(answerId: String): Single<DataSourceResponse<AnswerUpdateResponse>> {
       return apiService.voteAnswer(answerId).mapToDataSourceResponse()
    }

    override fun getReviewCharacteristics(categoryId: String): Single<DataSourceResponse<GetReviewCharacteristicsResponse>> {
        return apiService.getReviewCharacteristics(categoryId).mapToDataSourceResponse()
    }

    internal companion object {
        @Volatile
        private var instance: ProductReviewDataSource? = null

        /**
         * Double-checked locking: the first read skips the lock once an instance exists, and the
         * second read inside synchronized stops two racing threads from each building one. An
         * apiService passed after the first call is ignored while the cached instance lives.
         */
        @JvmStatic
        fun getInstance(apiService: ApiService) =
            instance
                ?: synchronized(this) {
                    instance
                        ?: run {
                            // ReviewsApiService is built from the ApiServiceBuilder singleton
                            // rather than passed in, so it cannot be swapped through getInstance.
                            ProductReviewRemoteDataSource(
                                apiService,
                                ApiServiceBuilder.getInstance().create(ReviewsApiService::class.java),
                            ).also {
                                instance = it
                            }
                        }
                }

        @JvmStatic
        internal fun destroyInstance() {
            // After this, the next getInstance call builds a new object with the ApiService it is
            // given.
            instance = null
        }
    }
}
