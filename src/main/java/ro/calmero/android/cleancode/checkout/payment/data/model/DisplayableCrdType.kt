/*
 * Parcelable display model for a card category, built from the Gson CardType through create and
 * passed between Android components in a Parcel. writeToParcel writes tag and then title, and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package ro.calmero.android.cleancode.checkout.payment.data.model

import android.os.Parcel
import android.os.Parcelable

data class DisplayableCrdType(
    val tag: String? = null,
    val title: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(title)
    }
    companion object {
        const val typeDebit: String = "DEBIT"
        const val typeCredit: String = "CREDIT"

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayableCrdType> = object : Parcelable.Creator<DisplayableCrdType> {
            override fun createFromParcel(p0: Parcel): DisplayableCrdType {
                val tag =  p0.readString()
                val title = p0.readString()
                return  DisplayableCrdType( tag, title)
            }

            override fun newArray(p0: Int): Array<DisplayableCrdType?> {
                return arrayOfNulls(p0)
            }
        }

        /**
         * A null entity still yields an instance, with both fields null, so callers never receive
         * null from here.
         */
        fun create(entity: CardType?): DisplayableCrdType {
            return DisplayableCrdType(entity?.tag, entity?.title)
        }
    }
}
