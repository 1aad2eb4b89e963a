/*
 * Holds one cookie group for the consent screens, built from the data-layer CookiesGroupInfo and
 * passed between components as a Parcelable. from() keeps only the group's Android cookies, flags
 * cookies missing from an earlier saved list as new, and restores each cookie's checked state;
 * isNew() then reports whether any such cookie exists. writeToParcel and CREATOR must handle the
 * fields in the same order, with the cookie list prefixed by a null flag and a count.
 */
package ro.calmero.android.cleancode.user._consent.cookies.domain

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.cleancode.user_v2.data.model.Cookie
import ro.calmero.android.cleancode.user_v2.data.model.CookiesGroupInfo

data class CookieGroupInfoDomain(
    val title: String? = null,
    val description: String? = null,
    val longDescription: String? = null,
    val isMandatory: Boolean = false,
    val cookies: List<CookieDomain>? = null,
    var isChecked: Boolean = true
) : Parcelable, DisplayableCookieItem {

    /**
     * False when cookies is null or empty, since orEmpty turns null into an empty list.
     */
    fun isNew(): Boolean = cookies.orEmpty().any { it.isNew }

    companion object {
        /**
         * A cookie whose platform matches neither constant exactly, including a null platform, is
         * dropped by from.
         */
        const val platformAndroid = "android"
        const val platformBoth = "both"

        /**
         * Converts a [CookiesGroupInfo] to a [CookieGroupInfoDomain], keeping only the cookies
         * meant for Android and restoring their checked state from [savedCookies].
         * @param entity [CookiesGroupInfo]
         */
        fun from(
            entity: CookiesGroupInfo?,
            savedCookies: List<CookieDomain> = ArrayList(),
            defaultValue: Boolean
        ): CookieGroupInfoDomain? {
            // A null entity yields null rather than an empty group; the group's own isChecked
            // stays at its default.
            entity ?: return null
            return CookieGroupInfoDomain(
                title = entity.title,
                description = entity.description,
                longDescription = entity.longDescription,
                isMandatory = entity.isMandatory,
                cookies = entity.cookies
                    ?.filter { it.platform == platformAndroid || it.platform == platformBoth }
                    ?.mapNotNull { cookie ->
                        CookieDomain.from(
                            entity = cookie,
                            isMandatory = entity.isMandatory,
                            isNew = savedCookies.isNotEmpty() && savedCookies.none { it.id == cookie.id }
                        )?.apply {
                            // Mandatory cookies are always checked; otherwise a saved cookie with
                            // the same id keeps its choice, and defaultValue covers the rest.
                            // Example: saved holds id 1 unchecked, the entity has ids 1 and 2,
                            // defaultValue is true: cookie 1 ends unchecked, and cookie 2 is
                            // checked and flagged new. With an empty saved list, no cookie is
                            // flagged new.
                            isChecked = if (isMandatory) {
                                true
                            } else {
                                savedCookies.find { it.id == id }?.isChecked ?: defaultValue
                            }
                        }
                    }
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CookieGroupInfoDomain> =
            object : Parcelable.Creator<CookieGroupInfoDomain> {
                override fun createFromParcel(parcel: Parcel): CookieGroupInfoDomain =
                    CookieGroupInfoDomain(
                        title = parcel.readString(),
                        description = parcel.readString(),
                        longDescription = parcel.readString(),
                        isMandatory = parcel.readInt() != 0,
                        cookies = if (parcel.readInt() == 0) null else ArrayList<CookieDomain>()
                            .apply {
                                // The flag read just before separates a null list from an empty
                                // one; this count sets how many CookieDomain entries are read
                                // back.
                                repeat(parcel.readInt()) {
                                    add(CookieDomain.CREATOR.createFromParcel(parcel))
                                }
                            },
                        isChecked = parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<CookieGroupInfoDomain?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must mirror createFromParcel exactly, with isChecked written last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(longDescription)
        dest.writeInt(if (isMandatory) 1 else 0)
        if (cookies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cookies.size)
            cookies.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (isChecked) 1 else 0)
    }
}
