/*
 * Room DAO over the suggestions table: both inserts replace a row they conflict with, reads return
 * every row, and deletes remove one row by searchPK or all rows.
 */
package ro.calmero.android.cleancode.search.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode.search.data.model.response.SearchEntity

@Dao
interface SearchDao {

  companion object{
    const val searchSuggestionsTableName = "search_suggestions_table"
  }

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(searchEntity: SearchEntity): Completable

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(searchEntities: List<SearchEntity>): Completable

  @Query("SELECT * FROM $searchSuggestionsTableName")
  fun getAll(): Single<List<SearchEntity>>

  @Query("DELETE FROM $searchSuggestionsTableName where searchPK =? ")
  fun delete(searchPK: String): Completable

  /**
   * Returns no Rx type, unlike the other methods, so it runs on the calling thread as soon as it
   * is called.
   */
  @Query("DELETE FROM $searchSuggestionsTableName")
  fun clear()

}
