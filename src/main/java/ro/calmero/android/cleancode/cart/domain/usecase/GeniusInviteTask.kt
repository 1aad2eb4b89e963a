package ro.calmero.android.cleancode.cart.domain.usecase

import io.reactivex.Completable

import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.cart.data.source.CartDataSource

class GeniusInviteTask(
    private val repo: CartDataSource
    ):
    CompletableUseCase<GeniusInviteTask.Params?>() {

    /**
     * The class containing the parameters for the GeniusInviteTask by Completable
     */
    data class Params (
        val uuid:String
    )
    /**
     * Builds the Completable from the useCase
     * @param params The Params needed to call the repository method
     * @return A Completable that will be dispatched to subscribers after the repository method is called to execute logic
     */
    override fun buildUseCaseCompletable(params: GeniusInviteTask.Params?): Completable {
        /**
         * A null params fails here with IllegalArgumentException before the repository is touched,
         * so geniusInvite always receives a uuid.
         */
        requireNotNull(params) { "Params cannot be null!" }

        /**
         * A null Completable from the repository is also rejected, even though the message still
         * mentions params.
         */
        return requireNotNull(
            repo.geniusInvite(
                uuid = params.uuid
            )
        ) { "Params cannot be null!" }
    }

}
