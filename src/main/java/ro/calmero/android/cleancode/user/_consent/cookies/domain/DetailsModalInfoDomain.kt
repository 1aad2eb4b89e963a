/*
 * Carries the texts of the cookie details modal, a title, a description and two button labels,
 * mapped from CookiesDetailsModalInfo and passed on as a Parcelable. from() returns null for a
 * null entity and otherwise copies the four fields, renaming the button texts. writeToParcel
 * writes the four strings in the order createFromParcel reads them, so a new field must go in at
 * the same position on both sides.
 */
package ro.calmero.android.cleancode.user._consent.cookies.domain

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.cleancode.user_v2.data.model.CookiesDetailsModalInfo

data class DetailsModalInfoDomain(
    val title: String? = null,
    val description: String? = null,
    val btnAcceptAll: String? = null,
    val btnSaveCustom: String? = null,
) : Parcelable {

    companion object {
        /**
         * Converts a [CookiesDetailsModalInfo] to a [DetailsModalInfoDomain]
         * @param entity [CookiesDetailsModalInfo]
         */
        fun from(entity: CookiesDetailsModalInfo?): DetailsModalInfoDomain? =
            entity?.let {
                DetailsModalInfoDomain(
                    title = it.title,
                    description = it.description,
                    btnAcceptAll = it.buttonTextAcceptAll,
                    btnSaveCustom = it.buttonTextSaveCustom,
                )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<DetailsModalInfoDomain> =
            object : Parcelable.Creator<DetailsModalInfoDomain> {
                override fun createFromParcel(parcel: Parcel): DetailsModalInfoDomain =
                    DetailsModalInfoDomain(
                        title = parcel.readString(),
                        description = parcel.readString(),
                        btnAcceptAll = parcel.readString(),
                        btnSaveCustom = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<DetailsModalInfoDomain?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(btnAcceptAll)
        dest.writeString(btnSaveCustom)
    }
}
