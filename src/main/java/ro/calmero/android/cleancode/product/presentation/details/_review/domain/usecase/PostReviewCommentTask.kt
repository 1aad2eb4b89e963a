package ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource
import ro.calmero.android.responses.BaseResponseEmag

/**
 * Use case that posts a comment to a review, with optional response and failure checks.
 */
class PostReviewCommentTask(
    private val productRepo: ProductReviewDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<BaseResponseEmag>, PostReviewCommentTask.Params>(
    responseChecks, failureChecks
) {

    /**
     * return single of the [BaseResponseEmag] that represents the responses of the server side
     * ([productRepo]) for post a new review comment
     *
     * @see productRepo
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<BaseResponseEmag>> {
        // Null params fail with IllegalArgumentException; commentContent and ref are passed even
        // if empty.
        require(params != null) { "Params cannot be null" }
        // Argument order is reviewId, commentContent, ref, matching the Params fields.
        return productRepo.postReviewComment(params.reviewId, params.commentContent, params.ref).doChecks()
    }

    /**
     * data class used as params passed to this use case
     */
    data class Params(
        val reviewId: Int,
        val commentContent: String,
        val ref: String,
    )

}
