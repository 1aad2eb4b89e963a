/*
 * Saves a service's personal info through the service data source and returns its response. Unlike
 * the easy-care fetch, it extends the error-handler base class and runs doChecks on the save
 * call's Single.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.service.data.source.ServiceDataSource
import ro.calmero.android.responses.BaseResponseEmag

class SaveServicePersonalInfoTask(
    private val repo: ServiceDataSource,
    private val errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<BaseResponseEmag, SaveServicePersonalInfoTask.Params>(errorHandler) {

    /**
     * Null params throw here instead of yielding a Single. The info map is passed as is, and
     * doChecks wraps the Single before it is returned.
     */
    override fun buildUseCaseSingle(params: Params?): Single<BaseResponseEmag> {
        return params?.let {
            repo.saveServicePersonalInfo(it.info).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null.")
    }

    data class Params(
        val info: Map<String, String>
    )
}
