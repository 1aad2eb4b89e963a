package ro.calmero.android.cleancode.push.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.push.data.source.PushRepository

/**
 * Sends the device's push registration token to the server, throwing when Params is null.
 */
class UpdateRegistrationTokenTask(private val pushRepository: PushRepository) :
    CompletableUseCase<UpdateRegistrationTokenTask.Params>() {

    data class Params(val token: String)

    override fun buildUseCaseCompletable(params: Params?): Completable {
        return params?.let { pushRepository.updateToken(it.token) }
            ?: throw IllegalArgumentException("Params cannot be null.")
    }
}
