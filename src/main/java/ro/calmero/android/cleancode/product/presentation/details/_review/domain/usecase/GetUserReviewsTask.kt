package ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetProductReviewsResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

/**
 * Use case for a page of user reviews; offset, limit and image sizes go straight to the
 * repository.
 */
class GetUserReviewsTask(
    private val userReviewsRepository: ProductReviewDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<GetProductReviewsResponse>, GetUserReviewsTask.Params>(
    responseChecks, failureChecks
) {

    /**
     * return single of the [GetProductReviewsResponse] that represents the responses of the server side
     * ([userReviewsRepository]) for the user reviews request
     *
     * @see userReviewsRepository
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetProductReviewsResponse>> {
        // Null params fail with IllegalArgumentException before a request is built.
        require(params != null) { "Params cannot be null" }
        // Arguments keep the order offset, limit, imageSizes; no range check is made, so zero or
        // negative values reach the repository unchanged.
        return userReviewsRepository.getUserReviews(
            params.pageOffset, params.pageLimit, params.imageSizes
        ).doChecks()
    }

    /**
     * data class used as params passed to this use case
     */
    data class Params(
        val pageOffset: Int,
        val pageLimit: Int,
        val imageSizes: String
    )

}
