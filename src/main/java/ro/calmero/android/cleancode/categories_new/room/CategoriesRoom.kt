/*
 * Declares the Room database that holds the CategoryNew table at schema version 1. It hands out
 * one lazily built instance, through which callers reach the categories DAO.
 */
package ro.calmero.android.cleancode.categories_new.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ro.calmero.android.cleancode.categories_new.data.source.local.CategoriesDao
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

@Database(
    entities = [CategoryNew::class],
    version = 1
)
/**
 * Recently viewed categories. One database per process; callers obtain it through getDatabase.
 */
abstract class CategoriesRoom : RoomDatabase() {

    abstract fun categoriesDao(): CategoriesDao

    companion object {

        private const val databaseName = "categories_database"

        @Volatile
        private var INSTANCE: CategoriesRoom? = null

        fun getDatabase(context: Context): CategoriesRoom {
            // Double-checked: the volatile read skips the lock once the database is built, and the
            // second check inside the lock stops two racing threads from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    CategoriesRoom::class.java,
                    databaseName
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
