/*
 * Binds live feed items into a RecyclerView-style holder whose item view is a LiveFeedToastView.
 * Delegator.create builds that view with match-parent width, wrap-content height and a margin of 4
 * passed through toPx on each side. It turns dismissible off and wraps the view in a LiveFeedVH
 * that receives the same click listener. The holder's init hands that listener to the view, and
 * bind forwards each item to the view's own bind.
 */
package ro.calmero.android.cleancode.microsite._livefeed.view.adapter

import android.app.ActionBar
import android.view.View
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.microsite._livefeed.view.LiveFeedToastView
import ro.calmero.android.cleancode.microsite.data.model.MicrositeLiveFeedData

class LiveFeedVH(view: View, onClickItemListener: ((MicrositeLiveFeedData.MicrositeFeedItem) -> Unit)? = null) :
    LiveVH<MicrositeLiveFeedData.MicrositeFeedItem>(view) {
    init {
        (itemView as? LiveFeedToastView)?.onClickItemListener = onClickItemListener
    }

    /**
     * payLoad is ignored, so a partial update rebinds the whole item just like a full bind.
     */
    override fun bind(data: MicrositeLiveFeedData.MicrositeFeedItem, payLoad: List<Any>?) {
        (itemView as? LiveFeedToastView)?.bind(data)
    }

    class Delegator(private val onClickItemListener: ((MicrositeLiveFeedData.MicrositeFeedItem) -> Unit)? = null) :
        VHDelegator<MicrositeLiveFeedData.MicrositeFeedItem>() {
        override fun create(parent: ViewGroup) =
            LiveFeedToastView(parent.context)
                .apply {
                    layoutParams =
                        ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
                            .apply {
                                marginStart = 4.toPx()
                                marginEnd = 4.toPx()
                            }
                    dismissible = false
                }
                .let {
                    LiveFeedVH(it, onClickItemListener)
                }

        /**
         * The delegator claims only MicrositeFeedItem objects.
         */
        override fun matchesViewType(item: Any) = item is MicrositeLiveFeedData.MicrositeFeedItem
    }

}
