package ro.calmero.android.data_sdk.navigation.story.domain.utils

import ro.calmero.android.data_sdk.navigation.story.domain.Story
import ro.calmero.android.data_sdk.navigation.story.domain.StoryChapter

/**
 * Extension function to assign logical positions (1-based) to stories and their chapters
 *
 * Each story gets its index in the list + 1, and each chapter gets its index
 * within its story's chapter list + 1.
 *
 * @return List of stories with positions assigned
 */
fun List<Story>.assignNewPositions(): List<Story> {
    // Positions are rewritten from list order on every call, so any positions already on the
    // stories are discarded; an empty list returns an empty list.
    return this.mapIndexed { storyIndex, story ->
        val storyPosition = storyIndex + 1
        
        // Map chapters with positions
        val chaptersWithPositions = story.chapters.mapIndexed { chapterIndex, chapter ->
            val chapterPosition = chapterIndex + 1
            // Chapter numbering restarts at 1 inside each story, e.g. two stories with three
            // chapters each give chapters 1, 2, 3 and 1, 2, 3.
            chapter.copy(position = chapterPosition)
        }
        
        story.copy(
            position = storyPosition,
            chapters = chaptersWithPositions
        )
    }
}
