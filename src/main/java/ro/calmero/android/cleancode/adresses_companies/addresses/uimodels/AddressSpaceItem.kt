/*
 * Address list item with no data; as a plain class, two instances never compare equal.
 */
package ro.calmero.android.cleancode.adresses_companies.addresses.uimodels

import ro.calmero.android.utils.objects.DisplayableAddressItem

class AddressSpaceItem : DisplayableAddressItem
