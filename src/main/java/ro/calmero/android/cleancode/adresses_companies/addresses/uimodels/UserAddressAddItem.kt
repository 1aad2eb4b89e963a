/*
 * Address list item holding only a label string resource id, compared by value.
 */
package ro.calmero.android.cleancode.adresses_companies.addresses.uimodels

import ro.calmero.android.utils.objects.DisplayableAddressItem

data class UserAddressAddItem(
    val labelResId: Int
) : DisplayableAddressItem
