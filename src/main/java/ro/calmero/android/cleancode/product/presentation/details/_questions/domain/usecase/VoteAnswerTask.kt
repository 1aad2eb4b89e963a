/*
 * Casts a vote on one answer through ProductReviewDataSource.voteAnswer. It emits the same
 * AnswerUpdateResponse type as DeleteAnswerVoteTask, wrapped in DataSourceResponse, with the
 * optional checks forwarded to the base class.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.AnswerUpdateResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

/**
 * [SingleUseCaseWithChecks] implementation that votes an answer and applies the checks to the response
 */
class VoteAnswerTask(
        private val productReviewDataSource: ProductReviewDataSource,
        responseChecks: ResponseChecks? = null,
        failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<AnswerUpdateResponse>, VoteAnswerTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<AnswerUpdateResponse>> {
        // Passing null Params throws IllegalArgumentException from this method, before voteAnswer
        // runs.
        requireNotNull(params) { "Params cannot be null" }
        return productReviewDataSource.voteAnswer(params.answerId).doChecks()
    }

    /**
     * Takes the answer id as a String, while Answer.id is an Int, so callers convert it first.
     */
    data class Params(val answerId: String)
}
