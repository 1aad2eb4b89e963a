package ro.calmero.android.cleancode.account.domain.model

/**
 * Every field has a default, so AccountItem() is a selectable, logged-in Order entry with header
 * padding 8.
 */
data class AccountItem(
    val imageResId: Int? = null,
    val headerIconPadding: Int? = 8,
    val titleResId: Int? = null,
    val title: String? = null,
    val type: AccountType = AccountType.Order,
    val vhType: VhAccountType = VhAccountType.Selectable,
    val isLoggedIn: Boolean = true,
    val subtitle: String? = null,
    val hasBadge: Boolean = false,
    val notificationCardInfoText: String? = null
) : DisplayableAccountItem
