/*
 * An injected singleton implements EmagServiceGatewayApi by passing each Genius modal check
 * straight to GeniusRepository and returning its Boolean unchanged, adding no logic of its own, so
 * callers must invoke both checks from a coroutine.
 */
package ro.calmero.android.data_sdk.emagservice

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.data_sdk.emagservice.genius.GeniusRepository
import ro.calmero.android.data_sdk.emagservice.genius.domain.CheckGeniusRequest

@Singleton
class EmagServiceGateway @Inject constructor(
    private val geniusRepository: GeniusRepository
) : EmagServiceGatewayApi {

    override suspend fun canDisplayGeniusFamilyModal(request: CheckGeniusRequest): Boolean {
        return geniusRepository.canDisplayGeniusFamilyModal(request)
    }

    override suspend fun canDisplayGeniusOfferModal(request: CheckGeniusRequest): Boolean {
        return geniusRepository.canDisplayGeniusOfferModal(request)
    }

}
