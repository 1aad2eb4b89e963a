/*
 * Holds the Room table name constant, which Java sees on a class named GeniusDaoKt.
 */
@file:JvmName("GeniusDaoKt")

package ro.calmero.android.data_sdk.emagservice.genius.local

internal const val GENIUS_TABLE_NAME = "genius_table"
