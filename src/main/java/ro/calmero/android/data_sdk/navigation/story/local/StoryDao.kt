/*
 * Room access to the story table: it reads all rows, inserts with replace-on-conflict, updates,
 * and deletes one row or every row, while setAllStories swaps the table's whole contents in one
 * step.
 */
package ro.calmero.android.data_sdk.navigation.story.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ro.calmero.android.data_sdk.navigation.story.local.data.StoryLocalEntity

const val STORY_TABLE_NAME = "story_table"

@Dao
interface StoryDao {

    @Query("SELECT * FROM $STORY_TABLE_NAME")
    suspend fun getAllStories(): List<StoryLocalEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStory(stories: StoryLocalEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllStories(stories: List<StoryLocalEntity>)

    @Update
    suspend fun updateStory(story: StoryLocalEntity)

    @Delete
    suspend fun deleteStories(story: StoryLocalEntity)

    @Query("DELETE FROM $STORY_TABLE_NAME")
    suspend fun deleteAllStories()

    /**
     * Running the delete and the insert in one transaction means a failing insert rolls back the
     * delete, and readers never see the empty table in between.
     */
    @Transaction
    suspend fun setAllStories(stories: List<StoryLocalEntity>){
        deleteAllStories()
        insertAllStories(stories)
    }

}
