/*
 * Wraps a donation amount as a serializable value, built from a DonationEntity by copying its
 * value.
 */
package ro.calmero.android.cleancode.cart.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.cart.data.model.DonationEntity
import ro.calmero.android.utils.NumberUtils

data class DonationItem(val value: Int) : Serializable {

    fun isValid(): Boolean {
        // Valid unless NumberUtils.isNegative reports the amount as negative.
        return !NumberUtils.isNegative(value)
    }

    companion object {

        private const val serialVersionUID = -5303084933611414272L

        @JvmStatic
        fun create(donationEntity: DonationEntity): DonationItem {
            return DonationItem(donationEntity.value)
        }
    }
}
