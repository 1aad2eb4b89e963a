/*
 * Adapts UseCase.UseCaseCallback to a single lambda. Success passes true, the response and a null
 * throwable; error passes false, null data and the failure reason.
 */
package ro.calmero.android.cleancode._common.utils

import ro.calmero.android.cleancode._common.usecase.UseCase

class KtUseCaseCallback<R : Any>(
    val onResult: (isSuccess: Boolean, data: R?, throwable: Throwable?) -> Unit
) : UseCase.UseCaseCallback<R> {

    override fun onSuccess(response: R) {
        onResult(true, response, null)
    }

    override fun onError(failReason: Throwable?) {
        onResult(false,null, failReason)
    }
}
