/*
 * Diff rules for the settings list. Any two SocialUserData values count as the same row, so a new
 * one updates that row in place, and their contents are never equal. All other items use equals
 * for both identity and content.
 */
package ro.calmero.android.cleancode.account_settings.adapter

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.account_settings.domain.DisplayableUserSettingsItem
import ro.calmero.android.cleancode.account_settings.domain.SocialUserData

class UserSettingsAdapterDiffUtils {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DisplayableUserSettingsItem>() {
            override fun areItemsTheSame(oldItem: DisplayableUserSettingsItem, newItem: DisplayableUserSettingsItem): Boolean {
                return if (oldItem is SocialUserData && newItem is SocialUserData) {
                    true
                } else {
                    // Because identity falls back to equals, a non-social item whose fields change
                    // is treated as a removal plus an insertion, not as an update.
                    oldItem == newItem
                }
            }

            // Social data is always treated as changed so its switches get rebound
            override fun areContentsTheSame(oldItem: DisplayableUserSettingsItem, newItem: DisplayableUserSettingsItem): Boolean {
                return if (oldItem is SocialUserData && newItem is SocialUserData) {
                    false
                } else {
                    oldItem == newItem
                }
            }

        }
    }
}
