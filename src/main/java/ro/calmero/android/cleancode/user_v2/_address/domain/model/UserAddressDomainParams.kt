/*
 * Wraps a single Address in a data class compared by value.
 */
package ro.calmero.android.cleancode.user_v2._address.domain.model

import ro.calmero.android.cleancode.user_v2._address.data.model.Address

data class UserAddressDomainParams(
    val address: Address
)
