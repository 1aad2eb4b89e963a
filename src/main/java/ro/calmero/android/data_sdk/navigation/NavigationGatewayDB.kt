/*
 * Declares the Room database for navigation data at schema version 1, with a single story table
 * reached through storyDao and no exported schema.
 */
package ro.calmero.android.data_sdk.navigation

import androidx.room.Database
import androidx.room.RoomDatabase

import ro.calmero.android.data_sdk.navigation.story.local.StoryDao
import ro.calmero.android.data_sdk.navigation.story.local.data.StoryLocalEntity

const val NAVIGATION_GATEWAY_DB_NAME = "DATA_SDK_NAVIGATION_GATEWAY_DB"

@Database(
    entities = [StoryLocalEntity::class],
    exportSchema = false,
    version = 1,
)

internal abstract class NavigationGatewayDB : RoomDatabase() {
    abstract fun storyDao(): StoryDao
}
