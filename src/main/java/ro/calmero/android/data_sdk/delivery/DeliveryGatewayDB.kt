/*
 * Room database base for the delivery data; it exposes one DAO per table, and
 * DeliveryGatewayDB_Impl supplies the concrete tables and DAOs.
 */
package ro.calmero.android.data_sdk.delivery

import androidx.room.RoomDatabase
import ro.calmero.android.data_sdk.delivery.location.local.LocalityDao
import ro.calmero.android.data_sdk.delivery.location.local.PostalCodeDao
import ro.calmero.android.data_sdk.delivery.location.local.RegionDao

abstract class DeliveryGatewayDB : RoomDatabase() {

    abstract fun localityDao(): LocalityDao
    abstract fun regionDao(): RegionDao
    abstract fun postalCodeDao(): PostalCodeDao
}
