/*
 * Binds a generic settings row. The icon, title, coloured subtitle and optional badge come from
 * UserSettingItem, and a tap on the row sends that same item back through onActionClick. The
 * Delegator claims UserSettingItem entries and builds holders around an inflated
 * ItemUserSettingBinding.
 */
package ro.calmero.android.cleancode.account_settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.account_settings.domain.UserSettingItem
import ro.calmero.android.databinding.ItemUserSettingBinding

class UserSettingsItemVH(
    private val binding: ItemUserSettingBinding,
    private val onActionClick: (UserSettingItem) -> Unit,
) : LiveVH<UserSettingItem>(binding.root) {

    override fun bind(data: UserSettingItem, payloads: List<Any>?) {
        // Non-empty payloads mean a partial update, which this holder skips entirely, so the views
        // and click target from the last full bind stay in place.
        if (!payloads.isNullOrEmpty()) {
            return
        }
        binding.ivIcon.setImageResource(data.icon)
        binding.tvLabel.apply {
            text = data.subtitle
            // subtitleColorRes is a colour resource id, turned into an actual colour value through
            // the item view's context.
            setTextColor(ContextCompat.getColor(itemView.context, data.subtitleColorRes))
        }
        binding.tvTitle.text = data.title
        // GONE rather than INVISIBLE, so a row without a badge leaves no empty space where the
        // badge would be.
        binding.ivBadge.visibility = if (data.hasBadge) View.VISIBLE else View.GONE
        // The listener is replaced on every full bind so that it captures the current item; after
        // a recycled holder is rebound, a tap reports the new item.
        binding.root.setOnClickListener { onActionClick(data) }
    }

    class Delegator(
        private val onActionClick: (UserSettingItem) -> Unit,
    ) : VHDelegator<UserSettingItem>() {

        override fun create(parent: ViewGroup): UserSettingsItemVH {
            return UserSettingsItemVH(
                ItemUserSettingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onActionClick
            )
        }

        override fun matchesViewType(item: Any): Boolean = item is UserSettingItem
    }
}
