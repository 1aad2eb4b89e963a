package ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase

import io.reactivex.Completable
import okhttp3.RequestBody
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

/**
 * Completable use case that uploads one photo body to a given URL, with no response checks.
 */
class UploadReviewMultipartPhotoTask(
    private val userReviewsRepository: ProductReviewDataSource
) : CompletableUseCase<UploadReviewMultipartPhotoTask.Params>() {

    /**
     * return [Completable] that represents the responses of the server side
     * ([userReviewsRepository]) for the upload photo request
     *
     * @see userReviewsRepository
     */
    override fun buildUseCaseCompletable(params: Params?): Completable {
        // Null params fail with IllegalArgumentException before any upload starts.
        require(params != null) { "Params cannot be null" }
        // The RequestBody is passed as given; uploadUrl is expected to come from the upload URL
        // request.
        return userReviewsRepository.uploadReviewPhoto(params.uploadUrl, params.imageContent)
    }

    /**
     * data class used as params passed to this use case
     */
    data class Params(
        val uploadUrl: String,
        val imageContent: RequestBody
    )
}
