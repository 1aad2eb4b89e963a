/*
 * Room DAO for genius data, which currently declares no queries.
 */
package ro.calmero.android.data_sdk.emagservice.genius.local

import androidx.room.Dao

@Dao
internal interface GeniusDao {}
