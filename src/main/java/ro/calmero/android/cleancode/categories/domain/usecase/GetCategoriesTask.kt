/*
 * Use case that loads categories from the data source by numeric id or by slug, forwarding referer
 * and image sizes. The resulting Single goes through the inherited doChecks(), whose response and
 * failure checks are the ones this constructor hands to the base class.
 */
package ro.calmero.android.cleancode.categories.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.categories.data.model.response.GetCategoriesResponse
import ro.calmero.android.cleancode.categories.data.source.CategoriesDataSource

/**
 * Use case for obtaining categories
 */
class GetCategoriesTask (
    private val repo: CategoriesDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<GetCategoriesResponse>, GetCategoriesTask.Params?>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetCategoriesResponse>> {
        if (params != null) {
            // Id wins over slug: Params(id = 5, slug = "tv") calls getCategoriesWithId(5, ...),
            // and slug is used only when id is null. With neither set, or with null params,
            // IllegalArgumentException is thrown from this method rather than emitted.
            return when {
                params.id != null -> repo.getCategoriesWithId(params.id, params.referer, params.imageSizes)
                params.slug != null -> repo.getCategoriesWithSlug(params.slug, params.referer, params.imageSizes)
                else -> throw IllegalArgumentException("Must have ID or SLUG")
            }.doChecks()
        } else {
            throw IllegalArgumentException("Params cannot be null")
        }
    }

    /**
     * referer and imageSizes have no defaults and must always be passed, even as null.
     */
    data class Params(val id: Int? = null, val slug: String? = null, val referer: String?, val imageSizes: String?)
}
