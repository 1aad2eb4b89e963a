/*
 * Submits a phone number for verification with an optional reference value, then converts the
 * response data into MFAData after doChecks. The flow matches MFA phone setup but calls
 * validateVerifiedPhoneNumber.
 */
package ro.calmero.android.cleancode.login.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.login.data.source.UserLoginDataSource
import ro.calmero.android.cleancode.login.domain.model.MFAData

class SetVerifiedPhoneNumberTask(
    private val repo: UserLoginDataSource,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<MFAData, SetVerifiedPhoneNumberTask.Params>(errorHandler) {

    override fun buildUseCaseSingle(params: Params?): Single<MFAData> {
        // Null params throw at build time, before the repository is called; null data fails later
        // inside map.
        return params?.let { p ->
            repo.validateVerifiedPhoneNumber(p.phoneNumber, p.refParam).doChecks()
                .map {
                    val response = it.data

                    response?.let {
                        MFAData.create(it)
                    } ?: throw IllegalStateException("Response data is null")
                }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * refParam defaults to null, so callers can omit it and the repository then receives null.
     */
    data class Params(val phoneNumber: String, val refParam: String? = null)
}
