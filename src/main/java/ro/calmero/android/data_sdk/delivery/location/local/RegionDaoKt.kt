/*
 * Holds the region table name that the DAO queries and the entity share.
 */
@file:JvmName("RegionDaoKt")

package ro.calmero.android.data_sdk.delivery.location.local

const val REGION_TABLE_NAME = "region_table"
