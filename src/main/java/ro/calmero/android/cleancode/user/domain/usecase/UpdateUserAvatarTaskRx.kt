/*
 * Wraps the repository's avatar update as an Rx Single use case. The optional response and failure
 * checks go straight to the base class, and buildUseCaseSingle forwards the name and content from
 * Params to UserDataSource.updateUserAvatar.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.responses.UpdateUserDetailsResponse

class UpdateUserAvatarTaskRx(
    private val repo: UserDataSource,
    responseChecks: ResponseChecks? = null, failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<UpdateUserDetailsResponse>, UpdateUserAvatarTaskRx.Params>(
    responseChecks, failureChecks
) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<UpdateUserDetailsResponse>> {
        // Null params throw IllegalArgumentException while the Single is being built, not as an
        // error emitted through it.
        return params?.run {
            repo.updateUserAvatar(avatarName, avatarContent)
        }
        ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(val avatarName: String, val avatarContent: String)
}
