/*
 * Trackable home-list entry holding story UI models, with a sort value defaulting to 0.
 */
package ro.calmero.android.cleancode.home.data.model

import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel

data class HomeStoriesItem(
    val stories: List<StoryListingUiModel.StoryUiModel>,
    override val sortValue: Float = 0f,
) : TrackableItem(), DisplayableHomeItem
