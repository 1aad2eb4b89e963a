/*
 * Sends an edited address to the data source's update as a Single use case. The address comes from
 * the params the base class passes to buildUseCaseSingle, and the result goes through the base
 * class's doChecks.
 */
package ro.calmero.android.cleancode.user_v2._address.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressDomainParams
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EditAddressResponse
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressDataSource

class UpdateUserAddressTask(
	private val repo: UserAddressDataSource,
	errorHandler: ErrorHandler?
): SingleUseCaseWithErrorHandler<EditAddressResponse, UserAddressDomainParams>(errorHandler) {

  override fun buildUseCaseSingle(params: UserAddressDomainParams?): Single<EditAddressResponse> {
	// Null params throw IllegalArgumentException before update runs.
	val p = requireNotNull(params) { "Params cannot be null." }
	return repo
			.update(p.address)
			.doChecks()
  }

}
