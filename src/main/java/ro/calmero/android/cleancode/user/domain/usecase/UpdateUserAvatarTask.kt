/*
 * Builds the Single that uploads a new avatar, given as a name string and a content string,
 * through the user data source.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.responses.UpdateUserDetailsResponse

class UpdateUserAvatarTask(
    private val repo: UserDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<UpdateUserDetailsResponse>, UpdateUserAvatarTask.Params>(responseChecks,failureChecks) {
    /**
     * The repository Single is returned as is, with no doChecks() call in this method. Null params
     * throw IllegalArgumentException when the Single is built, so the repository is never reached.
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<UpdateUserDetailsResponse>> =
        params?.let { params ->
            val useCaseSingle =
                repo.updateUserAvatar(
                    params.avatarName,
                    params.avatarContent
                )
            useCaseSingle
        } ?: throw IllegalArgumentException("Params cannot be null")

    /**
     * Both fields go to the repository in declaration order, name first and content second.
     */
    data class Params(val avatarName: String, val avatarContent: String)
}
