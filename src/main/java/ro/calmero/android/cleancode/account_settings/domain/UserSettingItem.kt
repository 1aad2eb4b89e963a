/*
 * Settings row carrying text, icon, user data and item type, with custom equality.
 */
package ro.calmero.android.cleancode.account_settings.domain

import ro.calmero.android.R
import ro.calmero.android.cleancode.account_edit.domain.UserUiData

/**
 * Only the fields compared in equals feed hashCode, keeping equal items on equal hashes for the
 * checked fields.
 */
data class UserSettingItem(
    val title: String,
    val subtitle: CharSequence,
    val icon: Int,
    val userData: UserUiData,
    val itemType: SettingsItemType,
    val hasBadge: Boolean = false,
    val subtitleColorRes: Int = R.color.secondary_text
) : DisplayableUserSettingsItem {
    /**
     * Compares subtitle by contentEquals, since a CharSequence such as styled text need not define
     * value equality; subtitleColorRes is ignored, so two items differing only in color compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserSettingItem

        if (title != other.title) return false
        if (!subtitle.contentEquals(other.subtitle)) return false
        if (icon != other.icon) return false
        if (itemType != other.itemType) return false
        if (hasBadge != other.hasBadge) return false
        if (userData != other.userData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + icon
        result = 31 * result + itemType.hashCode()
        result = 31 * result + hasBadge.hashCode()
        result = 31 * result + userData.hashCode()
        return result
    }
}
