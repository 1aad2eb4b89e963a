/*
 * Turns Params into the repository's applyVoucherSeries Single and passes it through doChecks from
 * SingleUseCaseWithErrorHandler. Unlike AddVoucherTask, the ErrorHandler here must be non-null. A
 * null Params makes buildUseCaseSingle throw IllegalArgumentException.
 */
package ro.calmero.android.cleancode.vouchers.domain.usecase

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.vouchers.data.model.VoucherByHashResponse
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea

/**
 * Task for validating a Voucher Series
 */
class ApplyVoucherSeriesTask(private val repo: VouchersDataSource,
                     errorHandler: ErrorHandler) : SingleUseCaseWithErrorHandler<VoucherByHashResponse, ApplyVoucherSeriesTask.Params>(errorHandler) {

  /**
   * Executes the current use case.
   *
   * @param params Parameters (Optional) used to build/execute this use case.
   */
  override fun buildUseCaseSingle(params: Params?) = params?.let {
      repo.applyVoucherSeries(it.voucherSeries, it.headerReferer, it.voucherSourceArea?.value)
              .doChecks()
  } ?: throw IllegalArgumentException("Params cannot be null.")

  /**
   * headerReferer has no default, so every caller must pass it, even as null; only
   * voucherSourceArea may be left out.
   */
  data class Params(val voucherSeries: String,
                    val headerReferer: String?,
                    val voucherSourceArea: VoucherSourceArea? = null)
}
