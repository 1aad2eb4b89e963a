/*
 * Makes the start-point enum Parcelable by writing only the constant's name; the Creator reads
 * that string back and resolves it with valueOf, so renaming a constant breaks reading older
 * parcels.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius.utils

import android.os.Parcel
import android.os.Parcelable

enum class GeniusSavingsStartPoint : Parcelable {
    ProductDetail,
    LabelCampaign;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<GeniusSavingsStartPoint> {
        override fun createFromParcel(parcel: Parcel): GeniusSavingsStartPoint {
            return GeniusSavingsStartPoint.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GeniusSavingsStartPoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GeniusSavingsStartPoint> = GeniusSavingsStartPoint.Creator()
    }
}
