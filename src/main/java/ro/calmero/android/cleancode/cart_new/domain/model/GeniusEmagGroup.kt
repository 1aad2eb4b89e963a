/*
 * Defines three platform groups, each with a localized display name. getFrom picks the groups
 * whose flags are set in a Platform response.
 */
package ro.calmero.android.cleancode.cart_new.domain.model

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.cart_new.data.response.Platform

enum class GeniusEmagGroup(val displayableName: String) {
    /**
     * Each display name is resolved through Pocket.getString once, when the enum class is first
     * initialized.
     */
    Emag(Pocket.getString(R.string.emag)),
    FashionDays(Pocket.getString(R.string.fashion_days)),
    Freshful(Pocket.getString(R.string.freshful));

    companion object {
        fun getFrom(platform: Platform?): List<GeniusEmagGroup> = mutableListOf<GeniusEmagGroup>().apply {
            // A group is added only when normalize() on its nullable flag returns true. A null
            // platform sends null to every check.
            fun Boolean?.isValidThenAdd(group: GeniusEmagGroup) {
                if (normalize()) add(group)
            }
            // The call order fixes the list order as Emag, then FashionDays, then Freshful.
            platform?.emag.isValidThenAdd(Emag)
            platform?.fashionDays.isValidThenAdd(FashionDays)
            platform?.freshful.isValidThenAdd(Freshful)
        }
    }
}
