/*
 * Reads the verified phone status in the same steps as the MFA status read and returns the same
 * MfaStatusData type: repository call, doChecks, then unwrap of the data field. Params are
 * ignored.
 */
package ro.calmero.android.cleancode.login.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.login.data.model.response.MfaStatusData
import ro.calmero.android.cleancode.login.data.source.UserLoginDataSource

class GetVerifiedPhoneStatusTask(
    private val repo: UserLoginDataSource,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<MfaStatusData, Any>(errorHandler) {
    override fun buildUseCaseSingle(params: Any?): Single<MfaStatusData> {
        // Null data becomes an IllegalStateException, so subscribers only receive a non-null
        // value.
        return repo.getVerifiedPhoneStatus().doChecks()
            .map { response ->
                response.data ?: throw IllegalStateException("Response data is null")
            }
    }
}
