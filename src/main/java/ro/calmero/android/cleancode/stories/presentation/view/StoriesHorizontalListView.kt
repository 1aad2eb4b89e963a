/*
 * Shows stories as a horizontal, spaced list and reports taps on them. The view inflates its own
 * layout and wires a RecyclerView to the nested Adapter, and bind replaces the adapter's list.
 * Each ViewHolder fills one item, records a one-time impression through TrackingManager, and sends
 * clicks back through the adapter's callback to the outer listener.
 */
package ro.calmero.android.cleancode.stories.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.product.util.load
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel.StoryUiModel
import ro.calmero.android.utils.itemdecoration.HorizontalSpaceItemDecorator
import ro.calmero.android.utils.objects.tracking.TrackingManager

class StoriesHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called with the tapped story and its adapter position. It may be null or set at any time,
     * since a click reads it only when it happens.
     */
    var listener: ((story: StoryUiModel, position: Int) -> Unit)? = null

    private val adapter: Adapter

    init {
        inflate(context, R.layout.stories_horizontal_list_view, this)
        // The lambda looks up listener on every click, so a listener assigned after construction
        // still receives clicks.
        adapter = Adapter { story, position -> listener?.invoke(story, position) }
        findViewById<RecyclerView>(R.id.rvStories).apply {
            adapter = this@StoriesHorizontalListView.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The gap between items is 8 converted by toPx.
            addItemDecoration(HorizontalSpaceItemDecorator(8.toPx()))
        }
    }

    fun bind(data: List<StoryUiModel>) {
        adapter.update(data)
    }

    class Adapter(private val onStoryClickFn: (story: StoryUiModel, position: Int) -> Unit) :
        RecyclerView.Adapter<ViewHolder>() {

        /**
         * The adapter's own copy of the last list passed to update; the caller's list object is
         * not kept.
         */
        private val data: MutableList<StoryUiModel> = mutableListOf()

        fun update(newData: List<StoryUiModel>) {
            // List equality compares elements, so passing an equal list skips the full rebind,
            // while any difference redraws every item.
            if (data != newData) {
                data.clear()
                data.addAll(newData)
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(ViewHolder.layout, parent, false)
            return ViewHolder(view, onStoryClickFn)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(data[position])
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    class ViewHolder(view: View, private val onStoryClickFn: (story: StoryUiModel, position: Int) -> Unit) :
        RecyclerView.ViewHolder(view) {

        companion object {
            val layout = R.layout.item_story_compact
        }

        fun bind(data: StoryUiModel) = with(itemView) {
            // The tracked flag lives on the model, so rebinding the same model object, for example
            // after scrolling back, sends no second impression.
            if (!data.hasBeenTracked()) {
                data.markAsTracked()
                TrackingManager.trackStoryImpression(data)
            }
            findViewById<View>(R.id.flParent).isSelected = data.isNew
            // bindingAdapterPosition is read at tap time, so the reported position matches the
            // item's current slot rather than the one it had when bound.
            setOnClickListener { onStoryClickFn(data, bindingAdapterPosition) }
            findViewById<ImageView>(R.id.image).load(data.imageUrl)
            findViewById<TextView>(R.id.tvTitle).setTextAndVisibility(data.title)
            findViewById<TextView>(R.id.tvSubtitle).setTextAndVisibility(data.subtitle)
        }
    }

}
