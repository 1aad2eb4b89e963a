/*
 * Value wrapper around a single Address, equal when the wrapped addresses are equal.
 */
package ro.calmero.android.cleancode.adresses_companies.addresses.uimodels

import ro.calmero.android.cleancode.user_v2._address.data.model.Address

data class UserAddressDomainParams(
    val address: Address
)
