/*
 * Wraps a wallet Badge's icon URL and description in a serializable value, and create returns null
 * when it is given no Badge.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import java.io.Serializable

import ro.calmero.android.cleancode.wallet.data.model.Badge

data class WalletBadge(
    val iconUrl: String? = null,
    val description: CharSequence? = null
) : Serializable {
    companion object {
        fun create(entity: Badge?): WalletBadge? {
            entity ?: return null
            return WalletBadge(entity.iconUrl, entity.description)
        }
    }
}
