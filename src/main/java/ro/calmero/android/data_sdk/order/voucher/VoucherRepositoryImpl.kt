/*
 * Voucher data reaches callers here from a local store and a remote service. List reads publish
 * their outcome to one replayed shared flow, so screens that observe the flow see the latest list.
 * The flow's subscription hook triggers a list fetch. Single-voucher reads go through
 * fetchWithFallback and store a fetched voucher locally. Add, apply and remove calls go to the
 * remote source only and touch neither the local store nor the flow.
 */
package ro.calmero.android.data_sdk.order.voucher

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onSubscription
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk._common.fetchListsWithFallback
import ro.calmero.android.data_sdk._common.fetchWithFallback
import ro.calmero.android.data_sdk._common.mapData
import ro.calmero.android.data_sdk.order.voucher.domain.AddVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.ApplyVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.domain.GetVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.GetVouchersRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.RemoveVoucherResponse
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.data_sdk.order.voucher.domain.VouchersResponse
import ro.calmero.android.data_sdk.order.voucher.domain.toDomain
import ro.calmero.android.data_sdk.order.voucher.local.VoucherLocalDS
import ro.calmero.android.data_sdk.order.voucher.remote.VoucherRemoteDS

@Singleton
class VoucherRepositoryImpl @Inject constructor(
    private val localDS: VoucherLocalDS,
    private val remoteDS: VoucherRemoteDS
) : VoucherRepository {

    /**
     * With replay = 1 a new collector gets the last list at once, and DROP_OLDEST means emit never
     * suspends: each emit replaces the replayed value.
     */
    private val _vouchersSharedFlow =
        MutableSharedFlow<List<Voucher>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Only the local source is cleaned; the list replayed by the shared flow is not reset here.
     */
    override suspend fun cleanup() {
        localDS.cleanup()
    }

    /**
     * The fetch goes through fetchListsWithFallback, with localDS and remoteDS as sources, and the
     * outcome is pushed to the shared flow either way. Stored entities are already domain
     * Vouchers, so localToDomain passes them through unchanged.
     */
    override suspend fun getVouchers(request: GetVouchersRequest): Result<List<Voucher>> {
        return fetchListsWithFallback(
            localFetch = { localDS.getVouchers(request) },
            remoteFetch = { remoteDS.getVouchers(request) },
            remoteToDomain = { voucher -> voucher.toDomain() },
            localToDomain = { voucher -> voucher },
            updateLocal = { entityList -> localDS.setAllVouchers(entityList) }
        ).onSuccess { voucherList ->
            _vouchersSharedFlow.emit(voucherList)
        }.onFailure {
            // On failure subscribers get an empty list rather than the previous one, while the
            // caller still receives the failed Result.
            _vouchersSharedFlow.emit(emptyList())
        }
    }

    /**
     * All callers share one flow whatever their request; the request only drives the fetch each
     * new collector starts. Two collectors cause two fetches, and both collectors receive each
     * result.
     */
    override fun getVouchersSharedFlow(request: GetVouchersRequest): SharedFlow<List<Voucher>> {
        return _vouchersSharedFlow
            .asSharedFlow()
            .onSubscription {
                // onSubscription runs after the collector is registered, so this fetch's emit
                // reaches it; the collector may first see the replayed older list.
                getVouchers(request)
            }
    }

    /**
     * The remote source is always used here, without fallback. A successful response with null
     * data becomes an empty list, which replaces the stored vouchers and is emitted.
     */
    override suspend fun getVouchersResponse(request: GetVouchersRequest): Result<ApiResponse<VouchersResponse>> {
        return remoteDS.getVouchersResponse(request)
            .map { it.mapData { remoteEntity -> remoteEntity.toDomain() } }
            .onSuccess { vouchersResponse ->
                val vouchersList = vouchersResponse.data?.vouchers.orEmpty()
                localDS.setAllVouchers(vouchersList)
                _vouchersSharedFlow.emit(vouchersList)
            }.onFailure {
                _vouchersSharedFlow.emit(emptyList())
            }
    }

    override suspend fun getVoucher(request: GetVoucherRequest): Result<ApiResponse<Voucher>> {
        // updateLocal stores the voucher only when the response carries data; a null payload
        // leaves the local store unchanged.
        return fetchWithFallback(
            localFetch = { localDS.getVoucher(request) },
            remoteFetch = { remoteDS.getVoucher(request) },
            remoteToDomain = { apiResponse ->
                apiResponse.mapData { remoteEntity -> remoteEntity.toDomain() }
            },
            // wraps the locally stored voucher into a response
            localToDomain = { voucher -> ApiResponse(voucher) },
            updateLocal = { apiResponse ->
                apiResponse.data?.let { voucherEntity ->
                    localDS.setVoucher(voucherEntity)
                }
            }
        )
    }

    /**
     * The new voucher is not stored locally or emitted, so flow collectors see it only after the
     * next list fetch.
     */
    override suspend fun addVoucher(request: AddVoucherRequest): Result<ApiResponse<Voucher>> {
        return remoteDS.addVoucher(request)
            .map { it.mapData { remoteEntity -> remoteEntity.toDomain() } }
    }

    /**
     * mapData { it } keeps the payload as is; this method, applyVoucher and removeVoucher only
     * rewrap the remote result.
     */
    override suspend fun applyVoucherSeries(request: ApplyVoucherRequest): Result<ApiResponse<ApplyVoucherResponse>> {
        return remoteDS.applyVoucherSeries(request)
            .map { apiResponse ->
                apiResponse.mapData { it }
            }
    }

    override suspend fun applyVoucher(request: ApplyVoucherRequest): Result<ApiResponse<ApplyVoucherResponse>> {
        return remoteDS.applyVoucher(request)
            .map { apiResponse ->
                apiResponse.mapData { it }
            }
    }

    override suspend fun removeVoucher(request: RemoveVoucherRequest): Result<ApiResponse<RemoveVoucherResponse>> {
        return remoteDS.removeVoucher(request)
            .map { apiResponse ->
                apiResponse.mapData { it }
            }
    }
}
