/*
 * Subscribes to the trial auth with a request body and an optional appId, returning the
 * repository's Completable directly with no checks or mapping.
 */
package ro.calmero.android.cleancode.login.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.login.data.source.UserLoginDataSource
import ro.calmero.android.cleancode.login.domain.model.SubscribeGeniusTrialAuthRequestBody

class SubscribeGeniusTrialAuthTask(private val repo: UserLoginDataSource) :
    CompletableUseCase<SubscribeGeniusTrialAuthTask.Params>() {


    override fun buildUseCaseCompletable(params: Params?): Completable {
        // Null params are not rejected here: body and appId both reach the repository as null.
        return repo.subscribeGeniusTrialAuth(params?.body, params?.appId)
    }

    data class Params(
        val body: SubscribeGeniusTrialAuthRequestBody,
        val appId: String?
    )
}
