/*
 * Registers a phone number for MFA. The number from Params goes to the repository, the result
 * passes doChecks, and the response data is converted with MFAData.create. Null params throw
 * IllegalArgumentException when the Single is built, not inside the stream.
 */
package ro.calmero.android.cleancode.login.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.login.data.source.UserLoginDataSource
import ro.calmero.android.cleancode.login.domain.model.MFAData

class SetMFAPhoneTask(
    private val repo: UserLoginDataSource,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<MFAData, SetMFAPhoneTask.Params>(errorHandler) {
    override fun buildUseCaseSingle(params: Params?): Single<MFAData> {
        return params?.run {
            repo.setMFAPhone(phoneNumber).doChecks()
                .map {
                    val response = it.data

                    // Null data throws inside map, so it surfaces as a stream error rather than at
                    // build time.
                    response?.let {
                        MFAData.create(it)
                    } ?: throw IllegalStateException("Response data is null")
                }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(val phoneNumber: String)
}
