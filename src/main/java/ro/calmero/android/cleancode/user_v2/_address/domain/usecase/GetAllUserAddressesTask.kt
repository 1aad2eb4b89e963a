/*
 * Loads all of the user's addresses as a Single use case. When Params.forceFromRemote is true, the
 * data source's cache is cleared at subscription, and the result passes through the base class's
 * doChecks.
 */
package ro.calmero.android.cleancode.user_v2._address.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.user_v2._address.data.model.response.GetAllAddressesResponse
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressDataSource

class GetAllUserAddressesTask(
	private val repo: UserAddressDataSource,
	errorHandler: ErrorHandler?,
) : SingleUseCaseWithErrorHandler<GetAllAddressesResponse, GetAllUserAddressesTask.Params>(errorHandler) {

	data class Params(
		val forceFromRemote: Boolean
	)

	override fun buildUseCaseSingle(params: Params?): Single<GetAllAddressesResponse> {
		val p = requireNotNull(params) { "Params cannot be null" }
		return repo.getAll()
				.doOnSubscribe {
					if (p.forceFromRemote)
						repo.clearCache()
				}
				.doChecks()
	}
}
