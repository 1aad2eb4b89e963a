/*
 * Serves vouchers from a local DAO cache, gated by time-to-live checks. List reads consult the
 * shared CacheGuard, which setAllVouchers refreshes and cleanup invalidates. Single-voucher reads
 * instead compare the request ttl against each row's lastUpdated. Reads return Result, turning DAO
 * exceptions and stale or missing data into failures, with InvalidCacheException for the cache
 * cases.
 */
package ro.calmero.android.data_sdk.order.voucher.local

import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.InvalidCacheException
import ro.calmero.android.data_sdk._common.isValid
import ro.calmero.android.data_sdk.order.voucher.domain.GetVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.GetVouchersRequest
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.data_sdk.order.voucher.domain.toDomain
import ro.calmero.android.data_sdk.order.voucher.domain.toLocal
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherLocalEntity
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherLocalEntityWithExtraInfo

internal class VoucherLocalDsImpl(
    private val voucherDao: VoucherDao,
    private val voucherCacheGuard: CacheGuard,
) : VoucherLocalDS {

    /**
     * Clears voucher rows and extra info, then invalidates the guard so that later list reads are
     * judged against an invalidated guard.
     */
    override suspend fun cleanup() {
        voucherDao.deleteAllVouchers()
        voucherDao.deleteAllExtraInfo()
        voucherCacheGuard.invalidate()
    }

    override suspend fun getVouchers(request: GetVouchersRequest): Result<List<Voucher>> {
        // When the guard check fails for request.ttl, the DAO is not queried at all.
        if (!voucherCacheGuard.isValid(request.ttl)) {
            return Result.failure(InvalidCacheException())
        }

        // DAO exceptions become a failed Result instead of propagating to the caller.
        return runCatching {
            if (request.withExtraInfoFields) {
                voucherDao
                    .getAllVouchersWithExtraInfo()
                    .map(VoucherLocalEntityWithExtraInfo::toDomain)
            } else {
                voucherDao
                    .getAllVouchers()
                    .map(VoucherLocalEntity::toDomain)
            }
        }
    }

    override suspend fun getVoucher(request: GetVoucherRequest): Result<Voucher> {
        return if (request.withExtraInfoFields) {
            getVoucherWithExtraFieldsFromDao(request)
        } else {
            getVoucherFromDao(request)
        }
    }

    override suspend fun setAllVouchers(vouchers: List<Voucher>) {
        val entities = vouchers.map { it.toLocal() }
        voucherDao.setAllVouchers(entities)
        // The guard is refreshed only after the DAO write returns, so a throwing write leaves the
        // guard unchanged.
        voucherCacheGuard.refresh()
    }

    /**
     * Inserts one voucher without refreshing the guard; single reads judge freshness by the row's
     * lastUpdated instead.
     */
    override suspend fun setVoucher(voucher: Voucher) {
        voucherDao.insertVoucher(voucher.toLocal())

    }

    /**
     * A null row (unknown id) and a row older than ttl both end as InvalidCacheException, so
     * callers cannot tell missing from stale.
     */
    private suspend fun getVoucherFromDao(request: GetVoucherRequest): Result<Voucher> {
        return voucherDao
            .runCatching { getVoucher(voucherId = request.voucherId) }
            .mapCatching { voucherEntity ->
                voucherEntity
                    ?.takeIf { request.ttl.isValid(it.lastUpdated) }
                    ?.let(VoucherLocalEntity::toDomain)
                    ?: throw InvalidCacheException()
            }
    }

    /**
     * Same flow as getVoucherFromDao, but the age is read from the nested voucher entity.
     */
    private suspend fun getVoucherWithExtraFieldsFromDao(request: GetVoucherRequest): Result<Voucher> {
        return voucherDao
            .runCatching { getVoucherWithExtraInfoById(voucherId = request.voucherId) }
            .mapCatching { voucherWithExtra ->
                voucherWithExtra
                    ?.takeIf { request.ttl.isValid(it.voucher.lastUpdated) }
                    ?.let(VoucherLocalEntityWithExtraInfo::toDomain)
                    ?: throw InvalidCacheException()
            }
    }

    internal companion object {
        const val VOUCHER_CACHE_KEY = "VoucherLocalDsImpl_VOUCHER_CACHE_KEY"
    }
}
