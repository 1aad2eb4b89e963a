/*
 * Holds the postal code table name used in PostalCodeDao's queries.
 */
@file:JvmName("PostalCodeDaoKt")

package ro.calmero.android.data_sdk.delivery.location.local

const val POSTAL_CODE_TABLE_NAME = "postal_code_table"
