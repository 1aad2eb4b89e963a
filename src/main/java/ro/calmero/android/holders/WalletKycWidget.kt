/*
 * Bundles a KYC widget layout and a KYC dialog from the JSON keys widget and dialog. Either may be
 * absent.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WalletKycWidget(
        @SerializedName("widget")
        val kycWidget: KycLayout? = null,
        @SerializedName("dialog")
        val kycDialog: KycDialog? = null
) : Serializable
