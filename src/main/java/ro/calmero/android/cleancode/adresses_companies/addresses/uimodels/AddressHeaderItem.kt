/*
 * Serializable address list row that holds a string resource id for a header.
 */
package ro.calmero.android.cleancode.adresses_companies.addresses.uimodels

import java.io.Serializable
import ro.calmero.android.utils.objects.DisplayableAddressItem

data class AddressHeaderItem(
    val headerResId: Int
) : Serializable, DisplayableAddressItem
