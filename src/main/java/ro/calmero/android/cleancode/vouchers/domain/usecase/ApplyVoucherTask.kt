/*
 * Turns Params into the repository's applyVoucher Single, sending the hash, the referer and the
 * source area's value, and passes it through doChecks from SingleUseCaseWithErrorHandler. A null
 * Params makes buildUseCaseSingle throw IllegalArgumentException.
 */
package ro.calmero.android.cleancode.vouchers.domain.usecase

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.vouchers.data.model.VoucherByHashResponse
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea

/**
 * Task for validating a Voucher
 */
class ApplyVoucherTask(private val repo: VouchersDataSource,
                       errorHandler: ErrorHandler) : SingleUseCaseWithErrorHandler<VoucherByHashResponse, ApplyVoucherTask.Params>(errorHandler) {

  /**
   * Executes the current use case.
   *
   * @param params Parameters (Optional) used to build/execute this use case.
   */
  override fun buildUseCaseSingle(params: Params?) = params?.let {
      repo.applyVoucher(it.voucherHash, it.headerReferer, it.sourceArea?.value).doChecks()
  } ?: throw IllegalArgumentException("Params cannot be null.")

  /**
   * sourceArea has no default even though headerReferer does, so a caller who skips the referer
   * must name sourceArea, e.g. Params(hash, sourceArea = null).
   */
  data class Params(val voucherHash: String,
                    val headerReferer: String? = null,
                    val sourceArea: VoucherSourceArea?)
}
