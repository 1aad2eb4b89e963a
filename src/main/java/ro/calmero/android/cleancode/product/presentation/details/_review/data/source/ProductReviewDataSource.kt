/*
 * Declares the operations on product reviews, review votes and comments, photo uploads, product
 * questions and answer votes, and review title suggestions. ProductReviewRepository implements it
 * and also holds two more implementations, a local one and a remote one, so callers reach either
 * through the same type. Most calls return an RxJava Single of DataSourceResponse, which does
 * nothing until it is subscribed. uploadReviewPhoto returns a Completable instead.
 * saveReviewTitleSuggestion returns at once with no value, and getReviewProducts is a suspend
 * function that returns ApiResult.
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

interface ProductReviewDataSource {
    /**
     * Reads one page of a product's reviews; sortMap may be null, and the repository passes it to
     * the remote source as given.
     */
    fun getProductReviews(
        productPnk: String,
        pageOffset: Int,
        pageLimit: Int,
        imageSizes: String,
        sortMap: Map<String, String>?
    ): Single<DataSourceResponse<GetProductReviewsResponse>>

    fun addProductReview(
        productPnk: String,
        data: AddReviewRequestEntity,
        ref: String?
    ): Single<DataSourceResponse<AddReviewResponse>>

    fun voteProductReview(
        reviewId: Int,
        imageSizes: String
    ): Single<DataSourceResponse<AddReviewResponse>>

    fun unVoteProductReview(
        reviewId: Int,
        imageSizes: String
    ): Single<DataSourceResponse<AddReviewResponse>>

    /**
     * Stores a title suggestion under its rating; response may be null, and the repository stores
     * null when a remote fetch fails.
     */
    fun saveReviewTitleSuggestion(rating: Int, response: GetReviewTitleSuggestionResponse?)

    /**
     * Paired with saveReviewTitleSuggestion through the same rating, which the repository uses to
     * read back what it saved.
     */
    fun getReviewTitleSuggestion(rating: Int): Single<DataSourceResponse<GetReviewTitleSuggestionResponse>>

    fun getUserReviews(
        pageOffset: Int,
        pageLimit: Int,
        imageSizes: String
    ): Single<DataSourceResponse<GetProductReviewsResponse>>

    fun postReviewComment(
        reviewId: Int,
        commentContent: String,
        ref: String
    ): Single<DataSourceResponse<BaseResponseEmag>>

    fun getOtherUserReviews(
        userHash: String,
        pageOffset: Int,
        pageLimit: Int,
        imageSizes: String
    ): Single<DataSourceResponse<GetProductReviewsResponse>>


    /**
     * Unlike the other review reads, imageSizes may be null here.
     */
    fun getReviewById(
        reviewId: Int,
        imageSizes: String?
    ): Single<DataSourceResponse<AddReviewResponse>>

    fun getReviewUploadUrls(): Single<DataSourceResponse<GetUploadUrlResponse>>

    fun uploadReviewPhoto(uploadUrl: String, file: RequestBody): Completable

    /**
     * reviewId is a String here, while vote, unvote, comment and getReviewById take an Int id.
     */
    fun editReview(
        reviewId: String,
        ref: String,
        request: AddReviewRequestEntity
    ): Single<DataSourceResponse<AddReviewResponse>>

    fun getReviewForProduct(
        pnk: String
    ): Single<DataSourceResponse<AddReviewResponse>>

    fun getProductQuestions(
        productPnk: String,
        pageOffset: Int,
        pageLimit: Int
    ): Single<DataSourceResponse<ProductQuestionResponse>>

    fun postQuestion(
        pnk: String,
        questionContent: String
    ): Single<DataSourceResponse<BaseResponseEmag>>

    fun postQuestionAnswer(
        questionId: String,
        answerContent: String
    ): Single<DataSourceResponse<BaseResponseEmag>>

    fun voteAnswer(answerId: String): Single<DataSourceResponse<AnswerUpdateResponse>>

    fun deleteAnswerVote(answerId: String): Single<DataSourceResponse<AnswerUpdateResponse>>

    fun getReviewCharacteristics(categoryId: String): Single<DataSourceResponse<GetReviewCharacteristicsResponse>>

    /**
     * The only suspend member; it reports its outcome through ApiResult rather than through a
     * Single.
     */
    suspend fun getReviewProducts(offset: Int): ApiResult<ApiResponse<ReviewProductsResponse>>
}
