/*
 * Combines a local and a remote ProductReviewDataSource behind the same interface. Every operation
 * except the title-suggestion pair goes straight to the remote source with its arguments
 * unchanged. Title suggestions are read from the local source first and fall back to the remote
 * one on error. The remote result is then written back locally under the same rating. One instance
 * is shared through getInstance, and destroyInstance drops it so that the next getInstance builds
 * a new one.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.source

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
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
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.responses.BaseResponseEmag

/**
 * The constructor is private, so instances come only from getInstance; localDataSource is used
 * only for title suggestions.
 */
class ProductReviewRepository private constructor(
    private val localDataSource: ProductReviewDataSource,
    private val remoteDataSource: ProductReviewDataSource
) : ProductReviewDataSource {

    override fun getProductReviews(
        productPnk: String,
        pageOffset: Int,
        pageLimit: Int,
        imageSizes: String,
        sortMap: Map<String, String>?
    ) = remoteDataSource.getProductReviews(
        productPnk,
        pageOffset,
        pageLimit,
        imageSizes,
        sortMap
    )

    override fun addProductReview(
        productPnk: String,
        data: AddReviewRequestEntity,
        ref: String?
    ) = remoteDataSource.addProductReview(productPnk, data, ref)

    override fun voteProductReview(reviewId: Int, imageSizes: String) =
        remoteDataSource.voteProductReview(reviewId, imageSizes)

    override fun unVoteProductReview(reviewId: Int, imageSizes: String) =
        remoteDataSource.unVoteProductReview(reviewId, imageSizes)

    /**
     * Delegates to the local source only; the remote fetch below also calls this to store what it
     * got.
     */
    override fun saveReviewTitleSuggestion(rating: Int, response: GetReviewTitleSuggestionResponse?) {
        localDataSource.saveReviewTitleSuggestion(rating, response)
    }

    /**
     * Local first: the remote Single is built as soon as this method runs, but onErrorResumeNext
     * subscribes to it only if the local Single errors. Example: for rating 4, a local error leads
     * to the remote call, and its data is saved under 4, so a later call for 4 can be answered by
     * the local source if that source returns what was saved.
     */
    override fun getReviewTitleSuggestion(rating: Int): Single<DataSourceResponse<GetReviewTitleSuggestionResponse>> {
        return localDataSource.getReviewTitleSuggestion(rating)
            .onErrorResumeNext(getReviewTitleSuggestionFromRemote(rating))
    }

    /**
     * doOnEvent runs on success and on error alike; on error the response is null, so null is
     * saved and the remote error goes on to the caller.
     */
    private fun getReviewTitleSuggestionFromRemote(rating: Int): Single<DataSourceResponse<GetReviewTitleSuggestionResponse>> {
        // The save runs as a side effect before the value reaches the subscriber, and it goes
        // through this class's own saveReviewTitleSuggestion, so it lands in the local source.
        return remoteDataSource.getReviewTitleSuggestion(rating).doOnEvent { response, throwable ->
            saveReviewTitleSuggestion(rating, response?.data)
        }
    }

    override fun getUserReviews(
        pageOffset: Int,
        pageLimit: Int,
        imageSizes: String
    ) =
        remoteDataSource.getUserReviews(pageOffset, pageLimit, imageSizes)

    override fun postReviewComment(reviewId: Int, commentContent: String, ref: String) =
        remoteDataSource.postReviewComment(reviewId, commentContent, ref)

    override fun getOtherUserReviews(
        userHash: String,
        pageOffset: Int,
        pageLimit: Int,
        imageSizes: String
    ): Single<DataSourceResponse<GetProductReviewsResponse>> {
        return remoteDataSource.getOtherUserReviews(userHash, pageOffset, pageLimit, imageSizes)
    }

    override fun getReviewById(
        reviewId: Int,
        imageSizes: String?
    ) = remoteDataSource.getReviewById(reviewId, imageSizes)

    override fun getReviewUploadUrls(): Single<DataSourceResponse<GetUploadUrlResponse>> {
        return remoteDataSource.getReviewUploadUrls()
    }

    override fun uploadReviewPhoto(uploadUrl: String, file: RequestBody): Completable {
        return remoteDataSource.uploadReviewPhoto(uploadUrl, file)
    }

    override fun editReview(
        reviewId: String,
        ref: String,
        request: AddReviewRequestEntity
    ): Single<DataSourceResponse<AddReviewResponse>> {
        return remoteDataSource.editReview(reviewId, ref, request)
    }

    override fun getReviewForProduct(pnk: String): Single<DataSourceResponse<AddReviewResponse>> {
        return remoteDataSource.getReviewForProduct(pnk)
    }

    override fun getProductQuestions(
        productPnk: String,
        pageOffset: Int,
        pageLimit: Int
    ): Single<DataSourceResponse<ProductQuestionResponse>> {
        return remoteDataSource.getProductQuestions(productPnk, pageOffset, pageLimit)
    }

    override fun postQuestion(pnk: String, questionContent: String): Single<DataSourceResponse<BaseResponseEmag>> {
        return remoteDataSource.postQuestion(pnk, questionContent)
    }

    override fun postQuestionAnswer(
        questionId: String,
        answerContent: String
    ): Single<DataSourceResponse<BaseResponseEmag>> {
        return remoteDataSource.postQuestionAnswer(questionId, answerContent)
    }

    override fun voteAnswer(answerId: String): Single<DataSourceResponse<AnswerUpdateResponse>> {
        return remoteDataSource.voteAnswer(answerId)
    }

    override fun deleteAnswerVote(answerId: String): Single<DataSourceResponse<AnswerUpdateResponse>> {
        return remoteDataSource.deleteAnswerVote(answerId)
    }

    override fun getReviewCharacteristics(categoryId: String): Single<DataSourceResponse<GetReviewCharacteristicsResponse>> {
        return remoteDataSource.getReviewCharacteristics(categoryId)
    }

    /**
     * The suspend call is made directly from the caller's coroutine, with no Rx wrapping and no
     * local fallback.
     */
    override suspend fun getReviewProducts(offset: Int): ApiResult<ApiResponse<ReviewProductsResponse>> =
        remoteDataSource.getReviewProducts(offset)

    companion object {

        // Volatile so that a thread skipping the lock on the first null check still sees an
        // instance that another thread has fully published.
        @Volatile
        private var INSTANCE: ProductReviewDataSource? = null

        @JvmStatic
        fun getInstance(localDataSource: ProductReviewDataSource,
                        remoteDataSource: ProductReviewDataSource
        ): ProductReviewDataSource {
            // Double-checked locking: the unlocked read returns quickly once the instance is set,
            // and the second read inside synchronized stops two threads that both saw null from
            // building two instances. After the first call, later calls return the existing
            // instance and ignore the data sources they pass.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ProductReviewRepository(localDataSource, remoteDataSource)
                    .also { INSTANCE = it }
            }
        }

        @JvmStatic
        internal fun destroyInstance() {
            // Cleared without taking the lock; the next getInstance call creates a new repository
            // from the sources it is given.
            INSTANCE = null
        }
    }
}
