/*
 * Shows quick links as a horizontal scrolling row. bind hands the item list to a LiveAdapter,
 * whose delegator builds a view holder per item. A click on an item with a deeplink travels from
 * the holder through onClickLinkInnerFn to the public listener, carrying the deeplink and the
 * item's adapter position.
 */
package ro.calmero.android.cleancode.home.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.home._quickLink.data.response.HomeQuickLinkItem
import ro.calmero.android.databinding.ItemQuickLinkBinding
import ro.calmero.android.utils.itemdecoration.HorizontalSpaceItemDecorator

class QuickLinkListView : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    /**
     * The other two constructors delegate here. Property initializers run right after the super
     * call and before this body, so listingAdapter already exists when it is attached below.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        inflate(context, R.layout.quick_link_list_view, this)
        findViewById<RecyclerView>(R.id.rvQuickLinkBand).let { rv ->
            rv.adapter = listingAdapter
            rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rv.addItemDecoration(HorizontalSpaceItemDecorator(8.toPx()))
        }
    }

    // Declared before the adapter, which captures it during initialization
    private val onClickLinkInnerFn: (String, Int) -> Unit = { path, position ->
        listener?.invoke(path, position)
    }

    private val listingAdapter: LiveAdapter<HomeQuickLinkItem> =
        LiveAdapter<HomeQuickLinkItem>().withDelegator(
            QuickLinkViewHolder.Delegator(onLinkClick = onClickLinkInnerFn)
        )

    fun bind(data: List<HomeQuickLinkItem>) {
        listingAdapter.submitList(data)
    }

    /**
     * May be set or replaced at any time, because onClickLinkInnerFn reads it on each click rather
     * than at construction; while it is null, clicks do nothing.
     */
    var listener: ((String, Int) -> Unit)? = null


    class QuickLinkViewHolder(
        private val binding: ItemQuickLinkBinding,
        private val onLinkClick: ((String, Int) -> Unit)? = null
    ) : LiveVH<HomeQuickLinkItem>(binding.root) {
        override fun bind(data: HomeQuickLinkItem, payloads: List<Any>?) {
            binding.tvQuickFilterName.setTextAndVisibility(data.name)
            itemView.setOnClickListener {
                // Read when the click happens, not at bind time, so the position matches the
                // adapter's current state; it can be RecyclerView.NO_POSITION if the item is gone.
                val itemPosition = bindingAdapterPosition
                // Items without a deeplink ignore clicks.
                data.deeplink?.let { deeplink ->
                    onLinkClick?.invoke(deeplink, itemPosition)
                }
            }
        }

        class Delegator(private val onLinkClick: ((String, Int) -> Unit)? = null) :
            VHDelegator<HomeQuickLinkItem>() {

            /**
             * Inflates without attaching, leaving the RecyclerView to add the row itself.
             */
            override fun create(parent: ViewGroup): QuickLinkViewHolder = QuickLinkViewHolder(
                binding = ItemQuickLinkBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), onLinkClick = onLinkClick
            )

            override fun matchesViewType(item: Any): Boolean = item is HomeQuickLinkItem
        }
    }
}
