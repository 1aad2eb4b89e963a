/*
 * Holds the texts and close-button flags for a cookie consent modal, built from a CookiesModalInfo
 * and passed between Android components as a Parcelable. The from factory chooses between the
 * regular wording and the "changes" wording depending on hasNewCookies. writeToParcel and
 * Creator.createFromParcel must handle the seven fields in the same order.
 */
package ro.calmero.android.cleancode.user._consent.cookies.domain

import android.os.Parcel
import android.os.Parcelable

import ro.calmero.android.cleancode.user_v2.data.model.CookiesModalInfo

data class CookieConsentModalDomain(
    val title: String? = null,
    val description: String? = null,
    val buttonTextAccept: String? = null,
    val buttonTextReject: String? = null,
    val buttonTextDetails: String? = null,
    val showCloseButton: Boolean = false,
    val closeButtonAccept: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(buttonTextAccept)
        dest.writeString(buttonTextReject)
        dest.writeString(buttonTextDetails)
        // Booleans are written as the ints 1 or 0, and Creator reads any nonzero value back as
        // true.
        dest.writeInt(if (showCloseButton) 1 else 0)
        dest.writeInt(if (closeButtonAccept) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CookieConsentModalDomain> = Creator()

        /**
         * Returns null for a null entity. With hasNewCookies true, description and the accept and
         * reject texts come from descriptionUpdate, buttonTextAcceptChanges and
         * buttonTextRejectChanges. Title, details text and both flags are the same either way.
         */
        fun from(entity: CookiesModalInfo?, hasNewCookies: Boolean = false): CookieConsentModalDomain? {
            return entity?.let {
                CookieConsentModalDomain(
                    entity.title,
                    if (hasNewCookies) entity.descriptionUpdate else entity.description,
                    if (hasNewCookies) entity.buttonTextAcceptChanges else entity.buttonTextAccept,
                    if (hasNewCookies) entity.buttonTextRejectChanges else entity.buttonTextReject,
                    entity.buttonTextDetails,
                    entity.showCloseButton,
                    entity.closeButtonAccept
                )
            }
        }
    }

    class Creator : Parcelable.Creator<CookieConsentModalDomain> {
        /**
         * Reads in exactly the order writeToParcel writes: five strings, then showCloseButton,
         * then closeButtonAccept. Changing one side alone shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel) = CookieConsentModalDomain(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<CookieConsentModalDomain?>(size)
    }
}
