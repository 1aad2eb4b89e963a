/*
 * Renders an item of active claims by filling a container with one PreChatClaimView per claim.
 */
package ro.calmero.android.cleancode.account.presentation.view.adapter.viewholder

import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatActiveClaims
import ro.calmero.android.cleancode.account.chat_options.view.claims.PreChatClaimView
import ro.calmero.android.databinding.ItemAccountChatClaimsBinding

class AccountChatClaimsItemVH(
    private val binding: ItemAccountChatClaimsBinding,
) : LiveVH<PreChatActiveClaims>(binding.root) {

    override fun bind(data: PreChatActiveClaims, payloads: List<Any>?) {
        // The container is cleared first because holders are reused, so views from an earlier bind
        // do not remain and repeat claims. An empty claims list leaves the container empty.
        binding.llReturns.removeAllViews()
        data.claims.forEach {
            val claimLayout = PreChatClaimView(binding.root.context)
            claimLayout.bind(it)
            binding.llReturns.addView(claimLayout)
        }
    }
}
