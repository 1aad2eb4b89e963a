/*
 * Address list entry holding a label string resource, compared by value.
 */
package ro.calmero.android.cleancode.user_v2._address.domain.model

import androidx.annotation.StringRes
import ro.calmero.android.utils.objects.DisplayableAddressItem

data class UserAddressAddItem(@StringRes val labelResId: Int) : DisplayableAddressItem
