/*
 * Maps domain Story and StoryChapter objects onto their listing UI models by copying each field
 * one to one, and the story mapper converts its chapter list through the chapter mapper.
 */
package ro.calmero.android.cleancode.stories.uimodels

import ro.calmero.android.data_sdk.navigation.story.domain.Story
import ro.calmero.android.data_sdk.navigation.story.domain.StoryChapter

fun StoryChapter.toChapterUiModel(): StoryListingUiModel.StoryChapterUiModel {
    return StoryListingUiModel.StoryChapterUiModel(
        id = id,
        title = title,
        imageUrl = imageUrl,
        timeoutSeconds = timeoutSeconds,
        position = position,
        button = button,
        video = video,
        product = product
    )
}

/**
 * The map call keeps chapter order, so chapters [a, b] become UI chapters [a', b'] at the same
 * indices; no chapters gives an empty list.
 */
fun Story.toStoryUiModel(): StoryListingUiModel.StoryUiModel {
    return StoryListingUiModel.StoryUiModel(
        id = id,
        uuid = uuid,
        type = type,
        imageUrl = imageUrl,
        title = title,
        subtitle = subtitle,
        isNew = isNew,
        position = position,
        chapters = chapters.map { chapter ->
            chapter.toChapterUiModel()
        },
        additionalTrackingInfo = additionalTrackingInfo
    )
}
