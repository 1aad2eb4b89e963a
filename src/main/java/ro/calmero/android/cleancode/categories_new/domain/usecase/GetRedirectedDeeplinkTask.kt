/*
 * Passes a deeplink to the data source's getRedirectedDeeplink and returns the Single from that
 * call.
 */
package ro.calmero.android.cleancode.categories_new.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetRedirectedDeeplinkResponse
import ro.calmero.android.cleancode.categories_new.data.source.CategoriesNewDataSource

/**
 * No response or failure checks are given to the base class, and the returned Single is not passed
 * through doChecks.
 */
class GetRedirectedDeeplinkTask(
    private val repo: CategoriesNewDataSource
) : SingleUseCaseWithChecks<DataSourceResponse<GetRedirectedDeeplinkResponse>, GetRedirectedDeeplinkTask.Params>() {
    data class Params(val deeplink: String? = null)

    override fun buildUseCaseSingle(
        params: Params?
    ): Single<DataSourceResponse<GetRedirectedDeeplinkResponse>> {
        /**
         * Null params or a null deeplink make this method throw IllegalArgumentException.
         */
        return params?.deeplink
                ?.let { deeplink -> repo.getRedirectedDeeplink(deeplink) }
                ?: throw IllegalArgumentException("Params cannot be null")
    }
}
