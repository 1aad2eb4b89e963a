/*
 * Builds a displayable cart donation from a CartDonationEntity: the options, title, info message
 * and icon. The result is Parcelable, so it can be written into a Bundle or Intent.
 */
package ro.calmero.android.cleancode.cart_new.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ro.calmero.android.cleancode.cart.data.model.CartDonationEntity
import ro.calmero.android.cleancode.cart_new.domain.model.DonationItemDomainModel

@Parcelize
data class DisplayableCartDonation(
    val donation: List<DonationItemDomainModel>,
    val title: String?,
    val infoMessage: String?,
    val icon: String? = null
) : CartDisplayableItem, Parcelable {

    companion object {

        fun create(
            cartDonation: CartDonationEntity?,
            isCustomDonationEnabled: Boolean,
            donationLine: DisplayableVendorLine? = null
        ): DisplayableCartDonation? {
            // A null entity yields null, so no donation item is shown. An entity whose items are
            // null still yields an item, but with an empty options list.
            return cartDonation?.let {
                val items =
                    cartDonation.items?.toMutableList() ?: mutableListOf()
                // Only items flagged as main become predefined options; for example, three items
                // with one main item produce a single option.
                val mutableDonation =
                    items.filter { item -> item.isMain }
                val predefinedDonation =
                    mutableDonation.map { item -> DonationItemDomainModel.create(item, donationLine) }
                        .toMutableList()
                // The custom option is appended last, and only when the flag is on and at least
                // one main option exists. With no main items, the list stays empty even when
                // custom donation is enabled.
                if (predefinedDonation.isNotEmpty() && isCustomDonationEnabled) {
                    predefinedDonation.add(
                        DonationItemDomainModel.createCustomDonation(
                            donationLine,
                            mutableDonation
                        )
                    )
                }
                DisplayableCartDonation(
                    predefinedDonation,
                    cartDonation.title,
                    cartDonation.info,
                    cartDonation.icon
                )
            }
        }
    }
}
