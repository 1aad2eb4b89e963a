package ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.AddReviewResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

/**
 * Use case that loads a review for a product identified by pnk, with optional response and failure
 * checks. The result type is AddReviewResponse, not a separate fetch type.
 */
class GetReviewForProductTask(
    private val userReviewsRepository: ProductReviewDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<AddReviewResponse>, GetReviewForProductTask.Params>(
    responseChecks, failureChecks
) {

    /**
     * return single of the [AddReviewResponse] that represents the responses of the server side
     * ([userReviewsRepository]) for the request of the review of a product
     *
     * @see userReviewsRepository
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<AddReviewResponse>> {
        // Without params there is no pnk to query, so a null value fails with
        // IllegalArgumentException before the repository is touched.
        require(params != null) { "Params cannot be null" }
        // The repository single is returned with checks attached, so subscribers see checked
        // results.
        return userReviewsRepository.getReviewForProduct(params.pnk).doChecks()
    }

    /**
     * data class used as params passed to this use case
     */
    data class Params(
        val pnk: String
    )

}
