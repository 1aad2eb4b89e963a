/*
 * Singleton repository that forwards setGuestUserPassword unchanged to ThankYouPageRemoteDS and
 * returns its Result as is; no caching, mapping or error handling happens at this layer.
 */
package ro.calmero.android.data_sdk.order.thankyoupage

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.data_sdk.order.thankyoupage.domain.GuestUserPassword
import ro.calmero.android.data_sdk.order.thankyoupage.remote.ThankYouPageRemoteDS

@Singleton
class ThankYouPageRepositoryImpl @Inject constructor(
    private val remoteDS: ThankYouPageRemoteDS
) : ThankYouPageRepository {

    override suspend fun setGuestUserPassword(request: GuestUserPassword): Result<Any> =
        remoteDS.setGuestUserPassword(request)

}
