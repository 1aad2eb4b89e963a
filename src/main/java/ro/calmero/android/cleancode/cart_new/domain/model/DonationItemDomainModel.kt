/*
 * Models one donation choice in the cart, either a predefined amount or a custom one, together
 * with the vendor line that currently holds the donation. Selection is derived by comparing that
 * line's total, converted with toInt, against the choice's value.
 */
package ro.calmero.android.cleancode.cart_new.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.cart.data.model.DonationEntity
import ro.calmero.android.cleancode.cart_new.domain.DisplayableVendorLine
import ro.calmero.android.utils.NumberUtils

data class DonationItemDomainModel(
    val value: Int,
    val donationType: String = typeRegularDonation,
    var isSelected: Boolean = false,
    val donationLine: DisplayableVendorLine? = null,
) : Serializable {
    companion object {
        const val typeRegularDonation = "regular"
        const val typeCustomDonation = "donation"
        /**
         * Placeholder value for a custom entry that has no amount of its own.
         */
        private const val invalidCustomDonationValue = -1
        private const val serialVersionUID = -5303084933611414272L
        
        /**
         * Example: with a line total of 20, the entry valued 20 is selected and all others are
         * not. A null line leaves every entry unselected.
         */
        @JvmStatic
        fun create(
            donationEntity: DonationEntity,
            donationLine: DisplayableVendorLine?
        ): DonationItemDomainModel = DonationItemDomainModel(
            value = donationEntity.value,
            isSelected = donationLine?.lineTotal?.toInt() == donationEntity.value,
            donationLine = donationLine
        )
        
        // A custom donation only keeps the line total when it matches none of the predefined donations
        fun createCustomDonation(
            donationVendorLine: DisplayableVendorLine?,
            donations: List<DonationEntity>
        ): DonationItemDomainModel {
            // find yields null whenever the line is null, so the first when branch fires only when
            // the line total equals a predefined value.
            val existingDonation = donations.find {
                donationVendorLine != null && it.value == donationVendorLine.lineTotal.toInt()
            }
            // Example: with predefined values 5, 10 and 20, a line total of 15 gives value 15 and
            // a selected entry. A total of 10, or no line, gives -1 and an unselected entry.
            val value = when {
                existingDonation != null -> invalidCustomDonationValue
                donationVendorLine != null -> donationVendorLine.lineTotal.toInt()
                else -> invalidCustomDonationValue
            }
            
            return DonationItemDomainModel(
                value = value,
                donationType = typeCustomDonation,
                isSelected = value != invalidCustomDonationValue,
                donationLine = donationVendorLine
            )
        }
    }
    
    /**
     * The -1 placeholder makes a custom entry with no amount report as invalid through
     * NumberUtils.isNegative.
     */
    val isValid: Boolean
        get() = !NumberUtils.isNegative(value)
}
