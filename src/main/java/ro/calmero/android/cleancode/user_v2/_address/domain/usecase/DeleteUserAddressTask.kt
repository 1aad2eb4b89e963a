/*
 * Deletes a user address as a Completable use case, passing the address from the given params
 * straight to the data source's delete.
 */
package ro.calmero.android.cleancode.user_v2._address.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressDomainParams
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressDataSource

class DeleteUserAddressTask (
        private val repo: UserAddressDataSource,
): CompletableUseCase<UserAddressDomainParams>() {

    override fun buildUseCaseCompletable(params: UserAddressDomainParams?): Completable {
        val p = requireNotNull(params) { "Params cannot be null." }
        // Unlike the Single tasks here, no doChecks step is applied.
        return repo
                .delete(p.address)
    }
}
