/*
 * Renders active returns as one PreChatReturnView per return, each given the details callback. A
 * view-all link passes the item's URL to its own callback.
 */
package ro.calmero.android.cleancode.account.presentation.view.adapter.viewholder

import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatActiveReturns
import ro.calmero.android.cleancode.account.chat_options.view.returns.PreChatReturnView
import ro.calmero.android.databinding.ItemAccountChatReturnsBinding

class AccountChatReturnsItemVH(
    private val binding: ItemAccountChatReturnsBinding,
    private val onReturnDetailsClick: ((String) -> Unit)? = null,
    private val onViewAllReturnsClick: ((String) -> Unit)? = null,
) : LiveVH<PreChatActiveReturns>(binding.root) {

    override fun bind(data: PreChatActiveReturns, payloads: List<Any>?) {
        // Clearing first keeps a reused holder from still showing the returns of an earlier item.
        binding.llReturns.removeAllViews()
        data.returns.forEach {
            val returnLayout = PreChatReturnView(binding.root.context)
            returnLayout.bind(it, onReturnDetailsClick)
            binding.llReturns.addView(returnLayout)
        }

        binding.tvViewAll.setOnClickListener {
            // Does nothing when viewAllUrl or the view-all callback is null.
            data.viewAllUrl?.let { onViewAllReturnsClick?.invoke(it) }
        }
    }
}
