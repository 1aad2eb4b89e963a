/*
 * Holds optional product ids, order ids, rec zone, title and ref for the screen. It converts them
 * to and from a `Bundle` using the companion's keys, and to and from a `Parcel` through
 * `writeToParcel` and `Creator`. The two parcel paths depend on one order: both string lists
 * first, then `recZone`, `title` and `ref`.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.tgt

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class TgtArgs(
    val productIds: ArrayList<String>? = null,
    val orderIds: ArrayList<String>? = null,
    val recZone: String? = null,
    val title: String? = null,
    val ref: String? = null
) : Parcelable {

    companion object {
        private const val keyProductIds = "productIds"
        private const val keyOrderIds = "orderIds"
        private const val keyRecZone = "recZone"
        private const val keyTitle = "title"
        private const val keyRef = "ref"

        @JvmField
        val CREATOR: Parcelable.Creator<TgtArgs> = Creator()

        /**
         * A null bundle gives an instance with every field null, and any missing key also reads
         * back as null.
         */
        fun fromBundle(bundle: Bundle?): TgtArgs {
            return bundle?.let {
                val recZone = bundle.getString(keyRecZone)
                val productIds = bundle.getStringArrayList(keyProductIds)
                val orderIds = bundle.getStringArrayList(keyOrderIds)
                val title = bundle.getString(keyTitle)
                val ref = bundle.getString(keyRef)
                TgtArgs(productIds, orderIds, recZone, title, ref)
            } ?: TgtArgs()
        }

    }

    /**
     * Null fields are still stored under their keys, and `fromBundle` reads them back as null.
     */
    fun toBundle() = Bundle().apply {
        putStringArrayList(keyProductIds, productIds)
        putStringArrayList(keyOrderIds, orderIds)
        putString(keyRecZone, recZone)
        putString(keyTitle, title)
        putString(keyRef, ref)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(productIds)
        dest.writeStringList(orderIds)
        dest.writeString(recZone)
        dest.writeString(title)
        dest.writeString(ref)
    }

    class Creator : Parcelable.Creator<TgtArgs> {
        /**
         * Values are read by position, in exactly the order `writeToParcel` writes them.
         * Reordering either side would put values into the wrong fields, because the two lists and
         * the three strings are each of the same type.
         */
        override fun createFromParcel(source: Parcel): TgtArgs = TgtArgs(
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<TgtArgs?> = arrayOfNulls(size)
    }
}
