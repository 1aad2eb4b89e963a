/*
 * Carries a savings estimate, its display texts and a currency price, which Gson fills from JSON
 * and which is sent between Android components as a Parcel. For the three nullable parcelable
 * fields, writeToParcel first writes an int flag (0 for null, 1 for present) and then the payload.
 * The CREATOR reads the flags and payloads back in the same sequence, so the two sides must change
 * together.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ro.calmero.android.holders.CurrencyTransitionPrice

data class GeniusSavingsData(
    @SerializedName(value = "estimated_savings")
    val estimatedSavings: Int? = null,
    @SerializedName(value = "display_texts")
    val displayTexts: DisplayTexts? = null,
    @SerializedName(value = "display_savings_texts")
    val displaySavingTexts: DisplaySavingTexts? = null,
    @SerializedName(value = "currency_transition_price")
    val currencyTransitionPrice: CurrencyTransitionPrice? = null
) : Parcelable {
    /** Whether any savings are estimated for the user. */
    val hasSavings: Boolean
        get() = (estimatedSavings ?: 0) > 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeniusSavingsData> = object : Parcelable.Creator<GeniusSavingsData> {
            override fun createFromParcel(parcel: Parcel): GeniusSavingsData {
                return GeniusSavingsData(
                    estimatedSavings = if (parcel.readInt() == 0) null else parcel.readInt(),
                    displayTexts = if (parcel.readInt() == 0) null else DisplayTexts.CREATOR.createFromParcel(parcel),
                    displaySavingTexts = if (parcel.readInt() == 0) null else parcelableCreator<DisplaySavingTexts>().createFromParcel(parcel),
                    currencyTransitionPrice = (parcel.readSerializable() as CurrencyTransitionPrice?)
                )
            }

            override fun newArray(size: Int): Array<GeniusSavingsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (estimatedSavings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(estimatedSavings)
        }
        if (displayTexts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object is written inline without its class name, so the reader must know
            // its type from its position alone.
            displayTexts.writeToParcel(dest, flags)
        }
        if (displaySavingTexts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            displaySavingTexts.writeToParcel(dest, flags)
        }
        // This value is written last to match the final read in createFromParcel.
        dest.writeSerializable(currencyTransitionPrice)
    }
}
