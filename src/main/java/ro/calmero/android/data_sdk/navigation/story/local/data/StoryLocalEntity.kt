/*
 * Holds one story's stored fields, each with a default, so position starts at -1 and isNew at
 * false.
 */
package ro.calmero.android.data_sdk.navigation.story.local.data

data class StoryLocalEntity(
    val id: Long = 0,
    val uuid: String = "",
    val type: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
    val position: Int = -1,
    val isNew: Boolean = false,
)
