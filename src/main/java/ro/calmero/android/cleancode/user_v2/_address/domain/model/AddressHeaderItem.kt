/*
 * Address list entry that holds a header string resource; it is serializable and compared by
 * value.
 */
package ro.calmero.android.cleancode.user_v2._address.domain.model

import androidx.annotation.StringRes
import java.io.Serializable
import ro.calmero.android.utils.objects.DisplayableAddressItem

data class AddressHeaderItem(@StringRes val headerResId: Int) : Serializable, DisplayableAddressItem
