/*
 * Room data access for the voucher table and its extra-info table, whose rows are keyed by
 * voucherId. The annotated methods are generated single queries, while the default methods chain
 * them inside one transaction, so readers see a voucher together with the matching extra info. The
 * set methods replace rather than merge: REPLACE inserts overwrite rows that share a primary key,
 * and the bulk setters first delete every row of the tables they touch.
 */
package ro.calmero.android.data_sdk.order.voucher.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherExtraInfoLocalEntity
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherLocalEntity
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherLocalEntityWithExtraInfo

@Dao
internal interface VoucherDao {

    /*- Single Voucher Operations -*/
    @Query("SELECT * FROM $VOUCHER_TABLE_NAME WHERE id = :voucherId")
    suspend fun getVoucher(voucherId: Int): VoucherLocalEntity?

    @Transaction
    @Query("SELECT * FROM $VOUCHER_TABLE_NAME WHERE id = :voucherId")
    suspend fun getVoucherWithExtraInfoById(voucherId: Int): VoucherLocalEntityWithExtraInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVoucher(voucher: VoucherLocalEntity): Long

    /**
     * Returns an empty list, not null, when the voucher has no extra info.
     */
    @Query("SELECT * FROM $VOUCHER_EXTRA_INFO_TABLE_NAME WHERE voucherId = :voucherId")
    suspend fun getExtraInfoForVoucher(voucherId: Int): List<VoucherExtraInfoLocalEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertExtraInfo(extraInfo: VoucherExtraInfoLocalEntity)

    @Query("DELETE FROM $VOUCHER_EXTRA_INFO_TABLE_NAME WHERE voucherId = :voucherId")
    suspend fun deleteExtraInfoForVoucher(voucherId: Int)

    @Update
    suspend fun updateVoucher(voucher: VoucherLocalEntity)

    // Get all vouchers with their extra information
    @Transaction
    @Query("SELECT * FROM $VOUCHER_TABLE_NAME")
    suspend fun getAllVouchersWithExtraInfo(): List<VoucherLocalEntityWithExtraInfo>

    @Delete
    suspend fun deleteVoucher(voucher: VoucherLocalEntity)

    @Transaction
    suspend fun setVoucherWithExtraInfo(voucherLocalEntityWithExtraInfo: VoucherLocalEntityWithExtraInfo) {
        insertVoucher(voucherLocalEntityWithExtraInfo.voucher)
        // Deleting the old extra info before inserting ensures rows missing from the new list do
        // not linger, since REPLACE only overwrites rows with matching keys.
        deleteExtraInfoForVoucher(voucherLocalEntityWithExtraInfo.voucher.id)
        insertAllExtraInfo(voucherLocalEntityWithExtraInfo.extraInfo)
    }

    /*- All Voucher Operations -*/
    @Query("SELECT * FROM $VOUCHER_TABLE_NAME")
    suspend fun getAllVouchers(): List<VoucherLocalEntity>

    @Query("DELETE FROM $VOUCHER_TABLE_NAME")
    suspend fun deleteAllVouchers()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllVouchers(vouchers: List<VoucherLocalEntity>)

    @Query("DELETE FROM $VOUCHER_EXTRA_INFO_TABLE_NAME")
    suspend fun deleteAllExtraInfo()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllExtraInfo(extraInfo: List<VoucherExtraInfoLocalEntity>)

    @Transaction
    suspend fun setAllVouchersWithExtraInfo(vouchersWithExtraInfo: List<VoucherLocalEntityWithExtraInfo>) {
        // Both tables are cleared before inserting, so an empty list leaves both empty; flatMap
        // merges every voucher's extra info into one bulk insert.
        deleteAllVouchers() // Clear old data
        deleteAllExtraInfo()
        insertAllVouchers(vouchersWithExtraInfo.map { it.voucher })
        insertAllExtraInfo(vouchersWithExtraInfo.flatMap { it.extraInfo })
    }

    /**
     * Only the voucher table is cleared and refilled here; no delete is issued on the extra-info
     * table.
     */
    @Transaction
    suspend fun setAllVouchers(vouchers: List<VoucherLocalEntity>) {
        deleteAllVouchers() // Clear old data
        insertAllVouchers(vouchers)
    }

    /**
     * Does for the extra-info table alone what setAllVouchers does for vouchers.
     */
    @Transaction
    suspend fun setAllExtraInfo(extraInfo: List<VoucherExtraInfoLocalEntity>) {
        deleteAllExtraInfo()
        insertAllExtraInfo(extraInfo)
    }

}
