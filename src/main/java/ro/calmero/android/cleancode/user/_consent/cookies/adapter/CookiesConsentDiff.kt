/*
 * Supplies the DiffUtil item callback for the cookie consent list, which mixes CookieDomain and
 * CookieGroupInfoDomain rows. Rows are matched by identity fields for each type and compared by
 * equality. When only isChecked differs, the callback returns the UpdateSwitch payload, which both
 * view holders handle by setting just the switch, so the rest of the row is not rebound.
 */
package ro.calmero.android.cleancode.user._consent.cookies.adapter

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieGroupInfoDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.DisplayableCookieItem

class CookiesConsentDiff {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DisplayableCookieItem>() {
            // Cookies keep their identity through id plus name, groups through title plus
            // description, and rows of differing types fall back to equals.
            override fun areItemsTheSame(oldItem: DisplayableCookieItem, newItem: DisplayableCookieItem) =
                if (oldItem is CookieDomain && newItem is CookieDomain)
                    oldItem.id == newItem.id && oldItem.name == newItem.name
                else if (oldItem is CookieGroupInfoDomain && newItem is CookieGroupInfoDomain)
                    oldItem.title == newItem.title && oldItem.description == newItem.description
                else oldItem == newItem

            override fun areContentsTheSame(oldItem: DisplayableCookieItem, newItem: DisplayableCookieItem) =
                oldItem == newItem

            override fun getChangePayload(oldItem: DisplayableCookieItem, newItem: DisplayableCookieItem): Any? {

                return if (oldItem is CookieDomain && newItem is CookieDomain) {
                    // The copy check proves that isChecked is the only change. For example, old
                    // isChecked=false and new isChecked=true with everything else equal gives
                    // UpdateSwitch. If the description also changed, the default null payload
                    // makes the adapter rebind the whole row.
                    if (oldItem.isChecked != newItem.isChecked && oldItem.copy(isChecked = newItem.isChecked) == newItem)
                        CookiesConsentItemVH.Payload.UpdateSwitch
                    else super.getChangePayload(oldItem, newItem)
                } else if (oldItem is CookieGroupInfoDomain && newItem is CookieGroupInfoDomain) {
                    if (oldItem.isChecked != newItem.isChecked && oldItem.copy(isChecked = newItem.isChecked) == newItem)
                        CookiesConsentItemVH.Payload.UpdateSwitch
                    else super.getChangePayload(oldItem, newItem)
                } else super.getChangePayload(oldItem, newItem)
            }
        }
    }
}
