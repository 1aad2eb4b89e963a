/*
 * Holds the Room table name that the queries in AddressDao interpolate, such as "SELECT * FROM
 * addresses_table".
 */
@file:JvmName("AddressDaoKt")

package ro.calmero.android.data_sdk.user.address.local

const val ADDRESS_TABLE_NAME = "addresses_table"
