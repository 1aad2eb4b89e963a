/*
 * Serves the network half of CategoriesNewDataSource. Each fetch calls one ApiService method with
 * the same arguments and converts the result with mapToDataSourceResponse into a Single of
 * DataSourceResponse. Nullable parameters are forwarded unchanged, so ApiService decides what a
 * null value means for the request. The recently viewed methods throw IllegalAccessError as soon
 * as they are called, so only the repository's local delegate should receive those calls.
 */
package ro.calmero.android.cleancode.categories_new.data.source.remote

import io.reactivex.Completable
import io.reactivex.Single

import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetCategoriesNewResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetHomeCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetListingCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetRedirectedDeeplinkResponse
import ro.calmero.android.cleancode.categories_new.data.source.CategoriesNewDataSource
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.network.ApiService

class CategoriesNewRemoteDataSource(
    private val apiService: ApiService
) : CategoriesNewDataSource {

    override fun getNewCategories(
        sefName: String,
        referer: String?,
        ref: String?,
        imageSizes: String?
    ): Single<DataSourceResponse<GetCategoriesNewResponse>> {
        // Arguments go to ApiService in the order sefName, referer, ref, imageSizes. All four are
        // strings, so a swapped order would still compile and would send wrong values.
        return apiService.getCategoriesNew(sefName, referer, ref, imageSizes).mapToDataSourceResponse()
    }

    override fun getHomeCategories(
        imageSizes: String?,
        pageLimit: Int?,
        source: String?,
        referer: String?
    ): Single<DataSourceResponse<GetHomeCategoriesResponse>> {
        // The ApiService method here is named getCategoriesHomeNew. The nullable pageLimit is
        // passed through without a default.
        return apiService.getCategoriesHomeNew(imageSizes, pageLimit, source, referer)
            .mapToDataSourceResponse()
    }

    override fun getListingCategories(
        categoryId: String,
        navId: String?,
        referer: String?
    ): Single<DataSourceResponse<GetListingCategoriesResponse>> {
        // categoryId is the only required argument; navId and referer may be null and are
        // forwarded as given.
        return apiService.getListingCategories(
            categoryId,
            navId,
            referer
        ).mapToDataSourceResponse()
    }

    override fun getRedirectedDeeplink(deeplink: String?): Single<DataSourceResponse<GetRedirectedDeeplinkResponse>> {
        // A null deeplink is not rejected here; it goes straight to ApiService.
        return apiService.getRedirectedDeeplinkResponse(deeplink).mapToDataSourceResponse()
    }

    override fun getRecentlyViewedCategories(): Single<List<CategoryNew>> {
        // The exception is thrown before any Single exists, so an error handler on the caller's
        // stream never receives it.
        throw IllegalAccessError("Data is not available on remote")
    }

    override fun addRecentlyViewedCategory(category: CategoryNew): Completable {
        throw IllegalAccessError("Data is not available on remote")
    }

    override fun deleteRecentlyViewedCategory(category: CategoryNew): Completable {
        throw IllegalAccessError("Data is not available on remote")
    }

    override fun deleteAllRecentlyViewedCategories(): Completable {
        throw IllegalAccessError("Data is not available on remote")
    }

}
