package ro.calmero.android.cleancode._common.utils

import ro.calmero.android.cleancode._common.usecase.UseCase

/**
 * Adapts both callbacks into one lambda: success passes data with a null throwable, and error
 * passes null data.
 */
class KtUseCaseCallback<R : Any>(
    val f: (isSuccess: Boolean, data: R?, throwable: Throwable?) -> Unit
) : UseCase.UseCaseCallback<R> {

    override fun onSuccess(response: R) {
        f(true, response, null)
    }

    override fun onError(failReason: Throwable?) {
        f(false,null, failReason)
    }
}
