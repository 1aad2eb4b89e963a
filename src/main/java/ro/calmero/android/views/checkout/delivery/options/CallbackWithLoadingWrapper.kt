/*
 * Adapts a three-argument completion function (success flag, showroom response, error) into the
 * KtUseCaseCallback it wraps, so a lambda-style result reaches that callback.
 */
package ro.calmero.android.views.checkout.delivery.options

import ro.calmero.android.cleancode._common.utils.KtUseCaseCallback
import ro.calmero.android.cleancode.delivery.showrooms.domain.usecase.GetAvailableShowroomsTask

class CallbackWithLoadingWrapper constructor(
    private val callback: KtUseCaseCallback<GetAvailableShowroomsTask.ResponseValues>
) : (
    Boolean,
    GetAvailableShowroomsTask.ResponseValues?,
    Throwable?
) -> Unit {
    override fun invoke(
        success: Boolean,
        values: GetAvailableShowroomsTask.ResponseValues?,
        e: Throwable?
    ) {
        if (success) {
            // A success with null values calls neither onSuccess nor onError.
            values?.let { callback.onSuccess(it) }
        } else {
            callback.onError(e)
        }
    }

}
