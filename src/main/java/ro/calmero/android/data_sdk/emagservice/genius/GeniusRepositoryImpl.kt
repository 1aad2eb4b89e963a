/*
 * Singleton repository that passes both modal checks straight to the local data source. Each local
 * check increments a stored view counter. Calling these methods twice for one screen view
 * therefore counts two views and can trigger the modal early.
 */
package ro.calmero.android.data_sdk.emagservice.genius

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.data_sdk.emagservice.genius.domain.CheckGeniusRequest
import ro.calmero.android.data_sdk.emagservice.genius.local.GeniusLocalDS
import ro.calmero.android.data_sdk.emagservice.genius.remote.GeniusRemoteDS

@Singleton
internal class GeniusRepositoryImpl @Inject constructor(
    private val localDS: GeniusLocalDS,
    private val remoteDS: GeniusRemoteDS,
) : GeniusRepository {

    override suspend fun canDisplayGeniusFamilyModal(request: CheckGeniusRequest): Boolean {
        return localDS.canDisplayGeniusFamilyModal(request)
    }

    override suspend fun canDisplayGeniusOfferModal(request: CheckGeniusRequest): Boolean {
        return localDS.canDisplayGeniusOfferModal(request)
    }
}
