/*
 * Holds a wallet link, whether it applies without a card, and an optional button type.
 */
package ro.calmero.android.cleancode.vendor.presentation.model

data class TrackWalletLink(
    val link: String,
    val isWithoutCard: Boolean = false,
    val buttonType: String? = null
)
