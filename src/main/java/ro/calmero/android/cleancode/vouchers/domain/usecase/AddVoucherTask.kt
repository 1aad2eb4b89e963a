/*
 * Turns Params into the repository's addVoucher Single and passes it through doChecks from
 * SingleUseCaseWithErrorHandler, whose ErrorHandler may be null here. A null Params makes
 * buildUseCaseSingle throw IllegalArgumentException instead of returning a Single.
 */
package ro.calmero.android.cleancode.vouchers.domain.usecase

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.vouchers.data.model.VoucherDetailsResponse
import ro.calmero.android.cleancode.vouchers.data.source.VouchersDataSource
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea

/**
 * Task for adding a Voucher in the user account
 */
class AddVoucherTask(private val repo: VouchersDataSource,
                     errorHandler: ErrorHandler?) : SingleUseCaseWithErrorHandler<VoucherDetailsResponse, AddVoucherTask.Params>(errorHandler) {

  /**
   * Executes the current use case.
   *
   * @param params Parameters (Optional) used to build/execute this use case.
   */
  override fun buildUseCaseSingle(params: Params?) = params?.let {
      // Arguments go by position: code, referer, source area string and offer id. A null
      // voucherSourceArea is sent as null, not as some default area.
      repo.addVoucher(
              it.voucherCode,
              it.headerReferer,
              it.voucherSourceArea?.value,
              it.offerId)
              .doChecks()
  } ?: throw IllegalArgumentException("Params cannot be null.")

  data class Params(val voucherCode: String,
                    val headerReferer: String? = null,
                    val voucherSourceArea: VoucherSourceArea? = null,
                    val offerId: String? = null)

}
