/*
 * Renders a HomeStoriesItem entry of the home list with a HomeStoriesViewHolder inflated from
 * HomeStoriesViewHolder.layout. The story click callback is required and takes the story and an
 * Int. Every holder is therefore created with a non-null handler. Binding ignores payloads and
 * always hands the whole item to the holder.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeStoriesItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeStoriesViewHolder
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel

class HomeStoriesAdapterDelegate(
    private val onStoryClickFn: (StoryListingUiModel.StoryUiModel, Int) -> Unit
) :
    AbsListItemAdapterDelegate<HomeStoriesItem, DisplayableHomeItem, HomeStoriesViewHolder>() {
    override fun isForViewType(
        item: DisplayableHomeItem,
        items: MutableList<DisplayableHomeItem>,
        position: Int
    ): Boolean = item is HomeStoriesItem

    override fun onCreateViewHolder(parent: ViewGroup): HomeStoriesViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(HomeStoriesViewHolder.layout, parent, false)
        return HomeStoriesViewHolder(view, onStoryClickFn)
    }

    override fun onBindViewHolder(
        item: HomeStoriesItem,
        viewHolder: HomeStoriesViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are not passed on, so a partial update still rebinds the full item.
        viewHolder.bind(item)
    }
}
