/*
 * Serves category responses from the Dao only while they are still fresh, and stores responses
 * stamped with the current time. The freshness limits are read from remote config once, at
 * construction, so changed config values reach only a newly built instance. A read that finds
 * nothing or finds stale data fails with an IOException, and the repository treats any such error
 * as the signal to go to the network. Viewed subcategories are also kept in the Dao, and a save is
 * skipped when an entry with the same id already exists.
 */
package ro.calmero.android.cleancode.categories.data.source

import io.reactivex.Single
import java.io.IOException
import ro.calmero.android.cleancode._common.extensions.isCacheValid
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.categories.data.model.response.GetCategoriesResponse
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponse
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.dao.Dao

class CategoriesLocalDataSource private constructor(
    private val dao: Dao,
    remoteConfigAdapter: RemoteConfigAdapter
) : CategoriesDataSource {

    /**
     * Limit given to isCacheValid for the top-level response.
     */
    private val cacheDurationSupraCategories: Long
    /**
     * One limit shared by both the id-keyed and the slug-keyed category responses.
     */
    private val cacheDurationCategories: Long

    init {
        cacheDurationSupraCategories = remoteConfigAdapter.getLong(REMOTE_CONFIG_CACHE_SUPRACATEGORIES)
        cacheDurationCategories = remoteConfigAdapter.getLong(REMOTE_CONFIG_CACHE_CATEGORIES)
    }

    override fun getSupraCategories(imageSizes: String?): Single<DataSourceResponse<GetSupraCategoriesResponse>> {
        // The Dao read runs on the calling thread when this method is called, not when the
        // returned Single is subscribed.
        val localData = dao.readSupraCategoriesResponse()
        return if (localData != null && localData.isCacheValid(cacheDurationSupraCategories)) {
            val response =
                DataSourceResponse(localData, DataSourceResponse.DataSourceType.LOCAL)
            Single.just(response)
        } else {
            // A missing or expired entry gives an error rather than an empty value, so the
            // caller's error fallback decides what happens next.
            Single.error(IOException("Data is not available"))
        }
    }

    override fun saveSupracategories(response: GetSupraCategoriesResponse?) {
        // The stored time is what isCacheValid later measures age from; a null response reaches
        // the Dao unstamped.
        response?.setInCacheStoredTime(System.currentTimeMillis())
        dao.saveSupraCategoriesResponse(response)
    }

    override fun getCategoriesWithId(id: Int, referer: String?, imageSizes: String?): Single<DataSourceResponse<GetCategoriesResponse>> {
        val localData = dao.readCategoriesResponseWithId(id)
        return if (localData != null && localData.isCacheValid(cacheDurationCategories)) {
            val response =
                DataSourceResponse(localData, DataSourceResponse.DataSourceType.LOCAL)
            Single.just(response)
        } else {
            Single.error(IOException("Data is not available"))
        }
    }

    override fun saveCategoriesWithId(response: GetCategoriesResponse?, id: Int) {
        response?.setInCacheStoredTime(System.currentTimeMillis())
        // Stored under the id, apart from any entry saved under a slug for the same list.
        dao.saveCategoriesResponseWithId(response, id)
    }

    override fun getCategoriesWithSlug(slug: String, referer: String?, imageSizes: String?): Single<DataSourceResponse<GetCategoriesResponse>> {
        val localData = dao.readCategoriesResponseWithSlug(slug)
        return if (localData != null && localData.isCacheValid(cacheDurationCategories)) {
            val response =
                DataSourceResponse(localData, DataSourceResponse.DataSourceType.LOCAL)
            Single.just(response)
        } else {
            Single.error(IOException("Data is not available"))
        }
    }

    override fun saveCategoriesWithSlug(response: GetCategoriesResponse?, slug: String) {
        response?.setInCacheStoredTime(System.currentTimeMillis())
        // Keyed by slug only, so an id lookup never finds this entry.
        dao.saveCategoriesResponseWithSlug(response, slug)
    }

    override fun deleteViewedSubcategory(category: Category) {
        dao.deleteOneViewedSubCategory(category)
    }

    override fun deleteAllViewedSubcategories() {
        dao.deleteAllRecentlyViewedSubCategories()
    }

    override fun getViewedSubcategories(): List<Category> {
        return dao.readAllRecentlyViewedSubCategories()
    }

    /**
     * Duplicates are judged by id alone, so an entry with the same id but other fields is not
     * saved again.
     */
    override fun saveViewedSubcategory(category: Category) {
        if (subcategoryIsNotAlreadySaved(category)) {
            dao.saveOneViewedSubCategory(category)
        }
    }

    /**
     * Reads the whole stored list and scans it, returning false at the first matching id; for
     * example, with stored ids 3 and 7, saving id 7 returns false and nothing is written.
     */
    private fun subcategoryIsNotAlreadySaved(category: Category): Boolean {
        val currentViewedSubcategories = getViewedSubcategories()
        currentViewedSubcategories.forEach {
            if (it.id == category.id) {
                return false
            }
        }
        return true
    }

    companion object {
        private const val REMOTE_CONFIG_CACHE_SUPRACATEGORIES = "cache_duration_menuTree"
        private const val REMOTE_CONFIG_CACHE_CATEGORIES = "cache_duration_children_menuTree"

        @Volatile
        private var instance: CategoriesDataSource? = null

        /**
         * Double-checked locking: after the first call, the existing instance is returned and the
         * arguments are ignored.
         */
        @JvmStatic
        fun getInstance(dao: Dao, remoteConfigAdapter: RemoteConfigAdapter) = instance
            ?: synchronized(this) {
            instance
                ?: CategoriesLocalDataSource(dao, remoteConfigAdapter).also { instance = it }
        }

        @JvmStatic
        internal fun destroyInstance() {
            instance = null
        }
    }

}
