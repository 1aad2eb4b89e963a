/*
 * Hosts the stories list on the home screen. The story click callback is set on the
 * StoriesHorizontalListView once when the holder is created. bind looks the same view up by id
 * again and only passes it the item's stories.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.HomeStoriesItem
import ro.calmero.android.cleancode.stories.presentation.view.StoriesHorizontalListView
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel

class HomeStoriesViewHolder(
    view: View,
    onStoryClickFn: (StoryListingUiModel.StoryUiModel, Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        val layout = R.layout.item_home_stories

    }

    init {
        itemView.findViewById<StoriesHorizontalListView>(R.id.storiesListView)
            .listener = onStoryClickFn
    }

    fun bind(item: HomeStoriesItem) {
        itemView.findViewById<StoriesHorizontalListView>(R.id.storiesListView).bind(item.stories)
    }
}
