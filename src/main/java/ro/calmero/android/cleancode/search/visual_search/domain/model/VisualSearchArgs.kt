/*
 * Carries an optional visual search zone and referer between screens, either as a Bundle through
 * toBundle and fromBundle or as a Parcelable through Creator and writeToParcel. The two paths use
 * different formats: the Bundle stores both values under string keys, while the parcel holds a
 * presence flag, then the zone if present, then the referer. createFromParcel must read in exactly
 * that order.
 */
package ro.calmero.android.cleancode.search.visual_search.domain.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.utils.objects.tracking.interfaces.VisualSearchZone

data class VisualSearchArgs(
    val zone: VisualSearchZone? = null,
    val referer: String? = null
) : Parcelable {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString(keyReferer, referer)
            putParcelable(keyZone, zone)
        }
    }

    companion object {
        private const val keyReferer = "referer"
        private const val keyZone = "zone"

        fun fromBundle(bundle: Bundle?): VisualSearchArgs {
            // A null bundle gives an instance with both fields null instead of failing.
            return if (bundle != null) {
                val referer = bundle.getString(keyReferer)
                val zone = bundle.getParcelable<VisualSearchZone>(keyZone)
                VisualSearchArgs(zone, referer)
            } else {
                VisualSearchArgs()
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VisualSearchArgs> = Creator()
    }

    class Creator : Parcelable.Creator<VisualSearchArgs> {
        // A leading int flags whether a zone was written
        override fun createFromParcel(`in`: Parcel) = VisualSearchArgs(
            if (`in`.readInt() == 0) null else VisualSearchZone.CREATOR.createFromParcel(`in`),
            `in`.readString()
        )

        override fun newArray(size: Int): Array<VisualSearchArgs?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0 or 1 flag tells createFromParcel whether zone bytes follow; referer is written
        // last so it lines up with the final readString there.
        if (zone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            zone.writeToParcel(dest, flags)
        }
        dest.writeString(referer)
    }

    override fun describeContents() = 0
}
