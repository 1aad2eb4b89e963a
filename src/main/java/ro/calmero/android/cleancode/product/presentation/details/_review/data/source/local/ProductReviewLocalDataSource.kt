/*
 * Backs the review data source with the local DAO, where only review title suggestions, kept per
 * rating, are stored and read. Saving stamps the response with the current time before handing it
 * to the DAO. Reading returns the stored value as a LOCAL result only while isCacheValid accepts
 * it for CACHE_DURATION; otherwise it emits an IOException. Every other operation throws
 * IllegalAccessError at call time. A single shared instance is created lazily through the
 * companion's getInstance and can be cleared with destroyInstance.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.source.local

import io.reactivex.Completable
import io.reactivex.Single

import java.io.IOException

import okhttp3.RequestBody

import ro.calmero.android.cleancode._common.extensions.isCacheValid
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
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
import ro.calmero.android.dao.Dao
import ro.calmero.android.responses.BaseResponseEmag

/**
 * The constructor is private, so the companion's getInstance is the only way to build one, and the
 * Dao given on the first call stays for the instance's lifetime.
 */
class ProductReviewLocalDataSource private constructor(
    private val dao: Dao
) : ProductReviewDataSource {

    override fun getProductReviews(
        productPnk: String,
        pageOffset: Int,
        pageLimit: Int,
        imageSizes: String,
        sortMap: Map<String, String>?
    ): Single<DataSourceResponse<GetProductReviewsResponse>> {
        // The error is thrown when the method is called, before any Single exists, so an onError
        // handler on a subscription never receives it; the caller itself must catch it.
        throw IllegalAccessError("Not available on local")
    }

    override fun addProductReview(
        productPnk: String,
        data: AddReviewRequestEntity,
        ref: String?
    ): Single<DataSourceResponse<AddReviewResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun voteProductReview(
        reviewId: Int,
        imageSizes: String
    ): Single<DataSourceResponse<AddReviewResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun unVoteProductReview(
        reviewId: Int,
        imageSizes: String
    ): Single<DataSourceResponse<AddReviewResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    /**
     * A null response is not stamped but is still passed to the DAO for that rating.
     */
    override fun saveReviewTitleSuggestion(rating: Int, response: GetReviewTitleSuggestionResponse?) {
        // The timestamp is set before saving so that the read side measures cache age from the
        // moment of storage.
        response?.setInCacheStoredTime(System.currentTimeMillis())
        dao.saveReviewTitleSuggestionForRating(rating, response)
    }

    override fun getReviewTitleSuggestion(rating: Int): Single<DataSourceResponse<GetReviewTitleSuggestionResponse>> {
        val response = dao.readReviewTitleSuggestionForRating(rating)
        // Both a missing entry and one that isCacheValid rejects for CACHE_DURATION take the same
        // error path; the unit of CACHE_DURATION is whatever isCacheValid applies to it.
        if (response != null && response.isCacheValid(CACHE_DURATION)) {
            // Tagging the result as LOCAL lets consumers of DataSourceResponse tell where the
            // value came from.
            return Single.just(DataSourceResponse(response, DataSourceResponse.DataSourceType.LOCAL))
        }

        // Unlike the unsupported methods, this failure is delivered as an error inside the
        // returned Single rather than thrown.
        return Single.error(IOException("Data is not available"))
    }

    override fun getUserReviews(
        pageOffset: Int,
        pageLimit: Int,
        imageSizes: String
    ): Single<DataSourceResponse<GetProductReviewsResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun getReviewById(reviewId: Int, imageSizes: String?): Single<DataSourceResponse<AddReviewResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun getReviewUploadUrls(): Single<DataSourceResponse<GetUploadUrlResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun uploadReviewPhoto(uploadUrl: String, file: RequestBody): Completable {
        throw IllegalAccessError("Not available on local")
    }

    override fun editReview(reviewId: String, ref: String, request: AddReviewRequestEntity): Single<DataSourceResponse<AddReviewResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun postReviewComment(reviewId: Int, commentContent: String, ref: String): Single<DataSourceResponse<BaseResponseEmag>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun getOtherUserReviews(userHash: String, pageOffset: Int, pageLimit: Int, imageSizes: String): Single<DataSourceResponse<GetProductReviewsResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun getProductQuestions(productPnk: String, pageOffset: Int, pageLimit: Int): Single<DataSourceResponse<ProductQuestionResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun postQuestion(pnk: String, questionContent: String): Single<DataSourceResponse<BaseResponseEmag>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun postQuestionAnswer(questionId: String, answerContent: String): Single<DataSourceResponse<BaseResponseEmag>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun voteAnswer(answerId: String): Single<DataSourceResponse<AnswerUpdateResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun deleteAnswerVote(answerId: String): Single<DataSourceResponse<AnswerUpdateResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun getReviewForProduct(pnk: String): Single<DataSourceResponse<AddReviewResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    override fun getReviewCharacteristics(categoryId: String): Single<DataSourceResponse<GetReviewCharacteristicsResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    /**
     * Even this suspend function throws rather than returning a failed ApiResult, so a coroutine
     * caller must catch the exception.
     */
    override suspend fun getReviewProducts(offset: Int): ApiResult<ApiResponse<ReviewProductsResponse>> {
        throw IllegalAccessError("Not available on local")
    }

    companion object {
        /**
         * Volatile makes a write to instance visible to threads that read it on the lock-free fast
         * path in getInstance.
         */
        @Volatile
        private var instance: ProductReviewDataSource? = null
        /**
         * Passed unchanged to isCacheValid when a title suggestion is read.
         */
        private const val CACHE_DURATION = 12L

        @JvmStatic
        fun getInstance(dao: Dao): ProductReviewDataSource {
            // Double-checked locking: the first check skips the lock once an instance exists, and
            // the second check inside the lock stops two racing threads from both constructing
            // one.
            return instance ?: synchronized(this) {
                // If an instance already exists, the dao argument is ignored.
                instance ?: ProductReviewLocalDataSource(dao).also { instance = it }
            }
        }

        @JvmStatic
        internal fun destroyInstance() {
            instance = null
        }
    }
}
