/*
 * Requests a multi-factor authentication code from the user data source for a given MFA type and
 * customer id, wrapping the repository Single with the response and failure checks given to the
 * constructor.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single

import java.util.Locale

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.login.domain.model.MFAType
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse
import ro.calmero.android.cleancode.user.data.source.UserDataSource

class GenerateMFACodeTask(
    private val repo: UserDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<SocialLoginResponse>, GenerateMFACodeTask.Params>(
    responseChecks,
    failureChecks
) {
    /**
     * The MFA type is sent as its enum constant name lowercased with the device's default locale;
     * null params throw at once instead of yielding an error Single.
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<SocialLoginResponse>> {
        return if (params != null) {
            repo.generateMFACode(
                    params.type.name.lowercase(Locale.getDefault()),
                    params.customerId
                ).doChecks()
        } else throw IllegalArgumentException("Params cannot be null")

    }

    data class Params(val type: MFAType, val customerId: Int)
}
