/*
 * Defines the contract shared by the local cache, the network source and the repository that
 * combines them. Reads return an RxJava Single wrapping the response in a DataSourceResponse,
 * while saves and the viewed-subcategory methods run synchronously. Category lists are looked up
 * either by numeric id or by slug, and referer and imageSizes only shape remote requests.
 */
package ro.calmero.android.cleancode.categories.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.categories.data.model.response.GetCategoriesResponse
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponse
import ro.calmero.android.cleancode.categories.domain.model.Category

interface CategoriesDataSource {

    fun getSupraCategories(imageSizes: String?): Single<DataSourceResponse<GetSupraCategoriesResponse>>

    fun saveSupracategories(response: GetSupraCategoriesResponse?)

    /**
     * Id and slug lookups are separate entry points, each with its own save method.
     */
    fun getCategoriesWithId(id: Int, referer: String?, imageSizes: String?): Single<DataSourceResponse<GetCategoriesResponse>>

    fun saveCategoriesWithId(response: GetCategoriesResponse?, id: Int)

    fun getCategoriesWithSlug(slug: String, referer: String?, imageSizes: String?): Single<DataSourceResponse<GetCategoriesResponse>>

    fun saveCategoriesWithSlug(response: GetCategoriesResponse?, slug: String)

    fun deleteViewedSubcategory(category: Category)

    fun deleteAllViewedSubcategories()

    fun getViewedSubcategories(): List<Category>

    fun saveViewedSubcategory(category: Category)
}
