package ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCase
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetReviewTitleSuggestionResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

/**
 * Unlike the other review tasks, this one extends SingleUseCase and takes no response or failure
 * checks.
 */
class GetReviewTitleSuggestionTask(
    private val productReviewRepository: ProductReviewDataSource
) : SingleUseCase<DataSourceResponse<GetReviewTitleSuggestionResponse>, GetReviewTitleSuggestionTask.Params>() {

    /**
     * return single of the [DataSourceResponse] that represents the responses of the server side
     * ([productReviewRepository]) for the review title suggestion request
     *
     * @see productReviewRepository
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetReviewTitleSuggestionResponse>> {
        // A null params object fails with IllegalArgumentException; rating is an Int with no range
        // check here.
        require(params != null) { "Params cannot be null" }
        // The repository single is returned as is, without doChecks.
        return productReviewRepository.getReviewTitleSuggestion(params.rating)
    }

    /**
     * data class used as params passed to this use case
     */
    data class Params(
        val rating: Int
    )

}
