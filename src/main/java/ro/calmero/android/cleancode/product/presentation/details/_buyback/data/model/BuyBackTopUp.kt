/*
 * Holds an optional top-up total, nested inside BuybackV2 under the top_up key.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BuyBackTopUp (
    @SerializedName("total") val total : Double? = null) : Serializable
