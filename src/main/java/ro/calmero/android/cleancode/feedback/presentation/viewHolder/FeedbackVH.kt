/*
 * Shows one feedback card by filling its image, title, text and button from the item's resource
 * ids. A click on the button reports the item's type through a callback. The nested Delegator
 * claims any FeedbackItem and inflates a new holder that shares the same callback.
 */
package ro.calmero.android.cleancode.feedback.presentation.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.feedback.domain.model.FeedbackItem
import ro.calmero.android.cleancode.feedback.domain.model.FeedbackType
import ro.calmero.android.databinding.FeedbackItemBinding

class FeedbackVH(
        private val binding: FeedbackItemBinding,
        private val onItemClick: (FeedbackType) -> Unit
) : LiveVH<FeedbackItem>(binding.root) {

    /**
     * Payloads are ignored, so every bind resets all views.
     */
    override fun bind(data: FeedbackItem, payloads: List<Any>?) {
        binding.ivFeedback.setImageResource(data.imageRes)
        binding.tvFeedbackTitle.setText(data.titleRes)
        binding.tvFeedbackContent.setText(data.infoRes)

        binding.btnAction.apply {
            setText(data.buttonTitleRes)
            // The listener is replaced on each bind, so a recycled holder reports the type of the
            // item it shows now.
            setOnClickListener { onItemClick(data.type) }
        }
    }

    class Delegator(
            private val onItemClick: (FeedbackType) -> Unit
    ) : VHDelegator<FeedbackItem>() {
        override fun matchesViewType(item: Any) = item is FeedbackItem

        override fun create(parent: ViewGroup): FeedbackVH =
                FeedbackItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                        .let { FeedbackVH(it, onItemClick) }
    }
}
