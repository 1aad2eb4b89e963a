/*
 * Keeps one Room database for search suggestions per process: getDatabase builds it from the
 * application context on the first call and returns the same instance afterwards, and searchDao
 * gives access to its single entity table.
 */
package ro.calmero.android.cleancode.search.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ro.calmero.android.cleancode.search.data.source.local.SearchDao

@Database(
    entities = [ro.calmero.android.cleancode.search.data.model.response.SearchEntity::class],
    version = 3
)
abstract class SearchRoom : RoomDatabase() {

    abstract fun searchDao(): SearchDao

    companion object {

        private const val databaseName = "search_database"

        @Volatile
        private var INSTANCE: SearchRoom? = null

        fun getDatabase(ctx: Context): SearchRoom {
            // Double-checked locking: the volatile read skips the lock once the database exists,
            // and the second null check inside the lock stops two racing threads from each
            // building one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    ctx.applicationContext,
                    SearchRoom::class.java,
                    databaseName
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
