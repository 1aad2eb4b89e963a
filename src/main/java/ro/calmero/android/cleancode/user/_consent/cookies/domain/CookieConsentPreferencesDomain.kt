/*
 * Describes a cookie preference category with a title, short and long descriptions and a mandatory
 * flag. It is mapped from CookiesPreferences, can be parceled, and is usable wherever a
 * DisplayableCookieItem is expected. The nullable isMandatory is written with a leading presence
 * int so that null survives a parcel round trip.
 */
package ro.calmero.android.cleancode.user._consent.cookies.domain

import android.os.Parcel
import android.os.Parcelable

import ro.calmero.android.cleancode.user_v2.data.model.CookiesPreferences

data class CookieConsentPreferencesDomain(
    val title: String? = null,
    val description: String? = null,
    val longDescription: String? = null,
    val isMandatory: Boolean? = null
) : Parcelable, DisplayableCookieItem {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(longDescription)
        // Presence flag first, then the value when not null
        if (isMandatory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMandatory) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CookieConsentPreferencesDomain> = Creator()

        /**
         * Copies the four fields one to one, and a null entity gives null.
         */
        fun from(entity: CookiesPreferences?): CookieConsentPreferencesDomain? {
            return entity?.let {
                CookieConsentPreferencesDomain(
                    it.title,
                    it.description,
                    it.longDescription,
                    it.isMandatory
                )
            }
        }
    }

    class Creator : Parcelable.Creator<CookieConsentPreferencesDomain> {
        /**
         * The first readInt is the presence flag: 0 gives null, and otherwise a second readInt
         * gives the value. For example, true is written as 1,1 and read back as true, while null
         * is written as a single 0 and consumes only one int.
         */
        override fun createFromParcel(parcel: Parcel) = CookieConsentPreferencesDomain(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<CookieConsentPreferencesDomain?>(size)
    }
}
