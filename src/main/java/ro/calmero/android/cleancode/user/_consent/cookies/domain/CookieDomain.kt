/*
 * Models one cookie with its id, name, description, type, platform, optional version and the
 * mandatory, checked and new flags. isChecked is the only mutable field. The from factory builds
 * an instance from a Cookie plus caller-supplied isMandatory and isNew values. The Parcelable
 * methods serialize the nine fields in a fixed order that Creator reads back one to one.
 */
package ro.calmero.android.cleancode.user._consent.cookies.domain

import android.os.Parcel
import android.os.Parcelable

import ro.calmero.android.cleancode.user_v2.data.model.Cookie

data class CookieDomain(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val type: String? = null,
    val platform: String? = null,
    val version: Int? = null,
    val isMandatory: Boolean = false,
    var isChecked: Boolean = true,
    val isNew: Boolean = false
) : Parcelable, DisplayableCookieItem {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(type)
        dest.writeString(platform)
        // Presence flag first, then the value when not null
        if (version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(version)
        }
        dest.writeInt(if (isMandatory) 1 else 0)
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(if (isNew) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * String constants for cookie types; nothing in this class compares type against them.
         */
        const val typeFunctional = "functional"
        const val typeAnalytics = "analytics"
        const val typeAdvertising = "advertising"

        @JvmField
        val CREATOR: Parcelable.Creator<CookieDomain> = Creator()

        /**
         * Returns null for a null entity. Mandatory and new status come from the arguments rather
         * than from the Cookie, and isChecked stays true, so every item built here starts out
         * checked.
         */
        fun from(
            entity: Cookie?,
            isMandatory: Boolean,
            isNew: Boolean
        ): CookieDomain? {
            // isChecked keeps its default value
            return entity?.let {
                CookieDomain(
                    it.id,
                    it.name,
                    it.description,
                    it.type,
                    it.platform,
                    it.version,
                    isMandatory,
                    isNew = isNew
                )
            }
        }
    }

    class Creator : Parcelable.Creator<CookieDomain> {
        /**
         * Mirrors writeToParcel: five strings first, then version as a presence flag plus its
         * value, then isMandatory, isChecked and isNew as 1 or 0 ints. A version of 42 is written
         * as 1,42, and a null version as a single 0.
         */
        override fun createFromParcel(parcel: Parcel) = CookieDomain(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<CookieDomain?>(size)
    }
}
