/*
 * Wraps the campaign found under the uppercase JSON key CAMPAIGN; the field stays null when that
 * key is absent.
 */
package ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FlashDealsItemEntity(
    @SerializedName("CAMPAIGN")
    val campaignData: FlashDealsCampaignDetails? = null

) : Serializable {
    companion object {
        private const val serialVersionUID = -2949840764205516762L
    }
}
