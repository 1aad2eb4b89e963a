/*
 * Address list entry with no fields; instances compare by identity.
 */
package ro.calmero.android.cleancode.user_v2._address.domain.model

import ro.calmero.android.utils.objects.DisplayableAddressItem

class AddressSpaceItem : DisplayableAddressItem
