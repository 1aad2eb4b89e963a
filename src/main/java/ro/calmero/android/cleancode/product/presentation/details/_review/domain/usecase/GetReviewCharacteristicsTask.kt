package ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetReviewCharacteristicsResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

/**
 * Use case that loads review characteristics for one category. Checks passed here are optional;
 * null leaves the base class to handle responses without them.
 */
class GetReviewCharacteristicsTask(
    private val repo: ProductReviewDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<GetReviewCharacteristicsResponse>, GetReviewCharacteristicsTask.Params>(
    responseChecks, failureChecks
) {

    /**
     * return single of the [DataSourceResponse] that represents the responses of the server side
     * ([repo]) for the request about characteristic
     *
     * @see repo
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetReviewCharacteristicsResponse>> {
        // Params is nullable only because the base signature allows it; a null value fails here
        // with IllegalArgumentException before any repository call.
        require(params != null) { "Params cannot be null" }
        // doChecks applies the configured response and failure checks to the repository single.
        return repo.getReviewCharacteristics(params.categoryId).doChecks()
    }

    /**
     * data class used as params passed to this use case
     */
    data class Params(
        val categoryId: String
    )

}
