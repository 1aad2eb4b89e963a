/*
 * Remote source that unpacks a GuestUserPassword into the two form fields of
 * ThankYouPageApiService's PUT. It hands that suspend call to GenericResultApiHelper.makeApiCall,
 * and whatever Result that helper produces is returned to callers.
 */
package ro.calmero.android.data_sdk.order.thankyoupage.remote

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.order.thankyoupage.domain.GuestUserPassword

@Singleton
internal class ThankYouPageRemoteDsImpl @Inject constructor(
    private val thankYouPageApiService: ThankYouPageApiService,
) : ThankYouPageRemoteDS {


    override suspend fun setGuestUserPassword(request: GuestUserPassword): Result<Any> =
        GenericResultApiHelper.makeApiCall {
            thankYouPageApiService.setGuestUserPassword(
                password = request.password,
                passwordConfirmation = request.passwordConfirmation
            )
        }


}
