/*
 * Holds a campaign's list of triggers and makes it Parcelable by writing the list size and then
 * each trigger inline. Reading takes the count back and rebuilds each trigger through
 * TriggerData's creator, so the write order and the read order must match.
 */
package ro.calmero.android.data_sdk.innovation.campaign.domain

import android.os.Parcel
import android.os.Parcelable

data class CampaignOptionData(
    val triggers: List<TriggerData> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many triggers follow; an empty
        // list writes only 0.
        parcel.writeInt(triggers.size)
        triggers.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CampaignOptionData> {
        override fun createFromParcel(parcel: Parcel): CampaignOptionData {
            val size = parcel.readInt()
            val triggers = ArrayList<TriggerData>(size)
            // Triggers are written inline with writeToParcel, so they are read back through TriggerData's creator
            repeat(size) {
                triggers.add(TriggerData.createFromParcel(parcel))
            }
            return CampaignOptionData(triggers)
        }

        override fun newArray(size: Int): Array<CampaignOptionData?> = arrayOfNulls(size)
    }
}
