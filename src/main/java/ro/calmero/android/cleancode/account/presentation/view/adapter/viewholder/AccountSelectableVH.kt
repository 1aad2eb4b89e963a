/*
 * Binds a tappable account menu row. Its title, icon, accent tint, badge and subtitle come from an
 * AccountItem, and a tap reports the item's AccountType to the callback given at construction.
 */
package ro.calmero.android.cleancode.account.presentation.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.backgroundTintListColor
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.account.domain.model.AccountItem
import ro.calmero.android.cleancode.account.domain.model.AccountType
import ro.calmero.android.databinding.ItemAccountSelectableBinding

class AccountSelectableVH(
    view: View,
    private val onAccountItemClickFn: (type: AccountType) -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        val resLayoutId = R.layout.item_account_selectable
    }

    private val binding = ItemAccountSelectableBinding.bind(view)

    fun bind(item: AccountItem) {
        // A text title takes priority over titleResId. If both are null, the view keeps the title
        // the recycled holder last showed.
        item.title?.let { binding.tvAccountItemTitle.text = it }
            ?: item.titleResId?.let { binding.tvAccountItemTitle.setText(it) }

        // Likewise, a null imageResId leaves the previous image in place.
        item.imageResId?.let { binding.ivAccountItem.setImageResource(it) }
        item.type.accentColor?.let {
            binding.ivAccountItem.backgroundTintListColor(it)
        } ?: run {
            // The tint is cleared so that a reused holder does not keep the tint of an earlier
            // item that had an accent color.
            binding.ivAccountItem.backgroundTintList = null
        }

        binding.ivBadge.visibility = if (item.hasBadge) View.VISIBLE else View.GONE
        binding.tvAccountLabel.setTextAndVisibility(item.subtitle)

        // The listener is set on every bind, so a tap reports the type of the item currently
        // shown.
        itemView.setOnClickListener { onAccountItemClickFn(item.type) }
    }
}
