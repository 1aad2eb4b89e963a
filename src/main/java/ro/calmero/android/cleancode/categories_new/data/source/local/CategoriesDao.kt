package ro.calmero.android.cleancode.categories_new.data.source.local

import io.reactivex.Completable
import io.reactivex.Single

import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

/**
 * Storage for recently viewed categories; every operation is deferred until the returned Single or
 * Completable is subscribed.
 */
interface CategoriesDao {

    fun deleteAll(): Completable

    fun selectAll(): Single<List<CategoryNew>>

    fun insert(category: CategoryNew): Completable

    fun delete(category: CategoryNew): Completable

    companion object {
        /**
         * Table name is shared with the storage schema, so renaming it separates existing rows
         * from this name.
         */
        const val recentlyViewedTableName = "recently_viewed_categories_table"
    }
}
