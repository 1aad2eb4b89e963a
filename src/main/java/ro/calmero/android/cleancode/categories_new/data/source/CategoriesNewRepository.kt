/*
 * Sends each call to one of two sources that share the same interface: the four fetches go only to
 * remoteDataSource, and the recently viewed calls go only to localDataSource. Nothing is cached or
 * merged. Each method returns the delegate's Single or Completable unchanged, so errors and
 * threading behaviour come from the delegate.
 */
package ro.calmero.android.cleancode.categories_new.data.source

import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

/**
 * Local comes first in the constructor. Passing the two sources in swapped order would route every
 * call to the implementation that throws IllegalAccessError.
 */
class CategoriesNewRepository(
    private val localDataSource: CategoriesNewDataSource, private val remoteDataSource: CategoriesNewDataSource
) : CategoriesNewDataSource {

    override fun getNewCategories(
        sefName: String,
        referer: String?,
        ref: String?,
        imageSizes: String?
    ) = remoteDataSource.getNewCategories(sefName, referer, ref, imageSizes)

    override fun getHomeCategories(
        imageSizes: String?,
        pageLimit: Int?,
        source: String?,
        referer: String?
    ) = remoteDataSource.getHomeCategories(imageSizes, pageLimit, source, referer)

    override fun getListingCategories(categoryId: String, navId: String?, referer: String?) =
        remoteDataSource.getListingCategories(categoryId, navId, referer)

    override fun getRedirectedDeeplink(deeplink: String?) =
        remoteDataSource.getRedirectedDeeplink(deeplink)

    override fun getRecentlyViewedCategories() =
        localDataSource.getRecentlyViewedCategories()

    override fun addRecentlyViewedCategory(category: CategoryNew) =
        localDataSource.addRecentlyViewedCategory(category)

    override fun deleteRecentlyViewedCategory(category: CategoryNew) =
        localDataSource.deleteRecentlyViewedCategory(category)

    override fun deleteAllRecentlyViewedCategories() =
        localDataSource.deleteAllRecentlyViewedCategories()
}
