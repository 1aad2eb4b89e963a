/*
 * Pairs a wallet budget with a price read from the JSON key total, in a given currency. Any field
 * may be null.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

data class WalletCurrencyTransitionPrice(
        @SerializedName("budget")
        val budget: Double? = null,
        @SerializedName("total")
        val price: Double? = null,
        @SerializedName("currency")
        val currency: Currency? = null)
