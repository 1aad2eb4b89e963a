/*
 * Carries an optional SizeGuideModel between screens, either as a Bundle under one fixed key or as
 * a Parcel with a presence flag.
 */
package ro.calmero.android.cleancode.product.presentation.details._size_guide.domain

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class ArgsSizeGuide(
    val data: SizeGuideModel?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ArgsSizeGuide> = object : Parcelable.Creator<ArgsSizeGuide> {
            override fun createFromParcel(parcel: Parcel): ArgsSizeGuide {
                // Reads the flag written by writeToParcel: 0 means no model, any other value means
                // the model's fields follow in the same parcel.
                return ArgsSizeGuide(
                    if (parcel.readInt() == 0) null else SizeGuideModel.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<ArgsSizeGuide?> {
                return arrayOfNulls(size)
            }
        }

        private const val keyTableData = "tableData"
        /**
         * A null bundle, a missing key or a value of another type each yield an ArgsSizeGuide with
         * null data instead of failing.
         */
        fun fromBundle(bundle: Bundle?): ArgsSizeGuide {
            return ArgsSizeGuide(
                data = bundle?.getParcelable<Parcelable>(keyTableData) as? SizeGuideModel
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable(keyTableData, data)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The leading int tells createFromParcel whether model fields follow; without it every
        // later read would be misaligned.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }
}
