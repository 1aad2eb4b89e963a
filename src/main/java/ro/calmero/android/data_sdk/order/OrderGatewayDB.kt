/*
 * Declares the Room database that stores vouchers and their extra-info rows, with voucherDao as
 * its one access point to the data.
 */
package ro.calmero.android.data_sdk.order

import androidx.room.Database
import androidx.room.RoomDatabase
import ro.calmero.android.data_sdk.order.voucher.local.VoucherDao
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherExtraInfoLocalEntity
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherLocalEntity

/**
 * Database for saving
 * - remote Voucher data
 */
@Database(
    version = 5,
    entities = [
        VoucherLocalEntity::class,
        VoucherExtraInfoLocalEntity::class
    ],
    autoMigrations = [
    ]
)
/**
 * Version 5 with no auto-migrations; because the module builds it with a destructive fallback,
 * raising the version without a Migration wipes stored vouchers.
 */
internal abstract class OrderGatewayDB : RoomDatabase() {
    abstract fun voucherDao(): VoucherDao
}
