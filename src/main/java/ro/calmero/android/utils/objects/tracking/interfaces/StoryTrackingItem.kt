package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel.StoryChapterUiModel
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel.StoryUiModel

/**
 * Class representing a story impression
 * @param type representing the type of the tracking item
 * @param story if it is present, it is holding the data for the [StoryTrackingType.StoryImpression] type
 * @param chapter holding the data for the [StoryTrackingType.ChapterImpression] type
 */
data class StoryTrackingItem(
    val type: StoryTrackingType,
    val story: StoryUiModel? = null,
    val chapter: StoryChapterUiModel? = null,
) {

    /**
     * Selects which of story or chapter is expected to be set; nothing here enforces that the
     * matching field is non-null.
     */
    enum class StoryTrackingType {
        StoryImpression,
        ChapterImpression
    }
}
