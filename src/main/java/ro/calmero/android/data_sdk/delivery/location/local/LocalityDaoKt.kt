/*
 * Holds the locality table name used in LocalityDao's query strings.
 */
@file:JvmName("LocalityDaoKt")

package ro.calmero.android.data_sdk.delivery.location.local

const val LOCALITY_TABLE_NAME = "locality_table"
