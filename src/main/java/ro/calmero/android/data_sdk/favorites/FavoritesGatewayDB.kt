/*
 * Room database with one table of FavoritePnkLocalEntity rows, reached through FavoritesDao.
 */
package ro.calmero.android.data_sdk.favorites

import androidx.room.Database
import androidx.room.RoomDatabase
import ro.calmero.android.data_sdk.favorites.local.FavoritesDao
import ro.calmero.android.data_sdk.favorites.local.data.FavoritePnkLocalEntity

/**
 * File name that FavoritesModule passes to Room.databaseBuilder.
 */
const val FAVORITES_GATEWAY_DB_NAME = "FAVORITES_GATEWAY_DB_NAME"

/**
 * Raising the version wipes the table, because the builder falls back to destructive migration.
 */
@Database(entities = [FavoritePnkLocalEntity::class], version = 1, exportSchema = false)
abstract class FavoritesGatewayDB : RoomDatabase() {
    abstract fun favoritesDao(): FavoritesDao
}
