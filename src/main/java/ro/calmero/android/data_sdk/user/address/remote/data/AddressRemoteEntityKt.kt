/*
 * Extends AddressRemoteEntity with requestFields, which returns an empty map for every address.
 */
@file:JvmName("AddressRemoteEntityKt")

package ro.calmero.android.data_sdk.user.address.remote.data

val AddressRemoteEntity.requestFields: Map<String, String>
    get() {
        return mapOf()
    }
