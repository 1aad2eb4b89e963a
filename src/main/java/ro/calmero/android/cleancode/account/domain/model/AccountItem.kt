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
) : DisplayableAccountItem {

    /**
     * The presenter's form: a left icon, a label and the row type, with an optional text on the
     * right or a genius label shown only when it is marked visible, and the card info text.
     */
    constructor(
        leftImage: Int?,
        label: Int? = null,
        viewType: AccountType,
        right: String? = null,
        geniusLabel: String? = null,
        geniusLabelVisible: Boolean = false,
        notification: String? = null
    ) : this(
        imageResId = leftImage,
        titleResId = label,
        type = viewType,
        subtitle = right ?: geniusLabel?.takeIf { geniusLabelVisible },
        notificationCardInfoText = notification
    )
}
