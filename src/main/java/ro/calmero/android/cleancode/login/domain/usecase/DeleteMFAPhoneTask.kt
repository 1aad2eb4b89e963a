/*
 * Wraps the repository's MFA phone deletion as a completable use case; the params value is ignored
 * and the repository's Completable is returned unchanged.
 */
package ro.calmero.android.cleancode.login.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.login.data.source.UserLoginDataSource

class DeleteMFAPhoneTask(private val repo: UserLoginDataSource) : CompletableUseCase<Any>() {
    override fun buildUseCaseCompletable(params: Any?): Completable {
        return repo.deleteMFAPhone()
    }
}
