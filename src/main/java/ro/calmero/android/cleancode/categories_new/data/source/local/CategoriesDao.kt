/*
 * Room DAO for the recently viewed categories table, returning RxJava types that run their query
 * only when subscribed.
 */
package ro.calmero.android.cleancode.categories_new.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

@Dao
interface CategoriesDao {

    @Query("DELETE FROM $recentlyViewedTableName")
    fun deleteAll(): Completable

    @Query("SELECT * FROM $recentlyViewedTableName")
    fun selectAll(): Single<List<CategoryNew>>

    /**
     * With REPLACE, inserting a category whose key matches a stored row overwrites that row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(category: CategoryNew): Completable

    @Delete
    fun delete(category: CategoryNew): Completable

    companion object {
        const val recentlyViewedTableName = "recently_viewed_categories_table"
    }
}
