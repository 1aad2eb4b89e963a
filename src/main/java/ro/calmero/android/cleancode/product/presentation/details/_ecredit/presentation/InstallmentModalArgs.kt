/*
 * Holds the installment modal's arguments and converts them to and from an Android Bundle.
 * toBundle writes each of the five fields under its own private key, and fromBundle reads them
 * back with the same keys, so a key renamed or added on one side must be matched on the other.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation

import android.os.Bundle
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product

data class InstallmentModalArgs(
    val offer: Offer? = null,
    val product: Product? = null,
    val isWalletActive: Boolean = false,
    val installmentMethodSelected: String? = null,
    val walletTracking: String? = null
) {

    companion object {

        private const val KEY_OFFER = "KEY_OFFER"
        private const val KEY_PRODUCT = "KEY_PRODUCT"
        private const val KEY_WALLET_ACTIVE = "KEY_WALLET_ACTIVE"
        private const val KEY_INSTALLMENT_METHOD_SELECTED = "KEY_INSTALLMENT_METHOD_SELECTED"
        private const val KEY_WALLET_TRACKING = "KEY_WALLET_TRACKING"

        /**
         * A null bundle yields all defaults; a missing wallet key reads as false, and a stored
         * offer or product of another type becomes null through the safe cast.
         */
        fun fromBundle(bundle: Bundle?): InstallmentModalArgs = bundle?.let {
            InstallmentModalArgs(
                offer = it.getSerializable(KEY_OFFER) as? Offer,
                product = it.getSerializable(KEY_PRODUCT) as? Product,
                isWalletActive = it.getBoolean(KEY_WALLET_ACTIVE),
                installmentMethodSelected = it.getString(KEY_INSTALLMENT_METHOD_SELECTED),
                walletTracking = it.getString(KEY_WALLET_TRACKING)
            )
        } ?: InstallmentModalArgs()
    }

    fun toBundle() = Bundle().apply {
        // A null offer is stored as null.
        putSerializable(KEY_OFFER, offer)
        putSerializable(KEY_PRODUCT, product)
        putBoolean(KEY_WALLET_ACTIVE, isWalletActive)
        putString(KEY_INSTALLMENT_METHOD_SELECTED, installmentMethodSelected)
        putString(KEY_WALLET_TRACKING, walletTracking)
    }

}
