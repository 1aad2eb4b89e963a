/*
 * Declares two suspend checks that decide whether a Genius family or offer modal may be shown for
 * a request.
 */
package ro.calmero.android.data_sdk.emagservice

import ro.calmero.android.data_sdk.emagservice.genius.domain.CheckGeniusRequest

interface EmagServiceGatewayApi {

    suspend fun canDisplayGeniusFamilyModal(request: CheckGeniusRequest): Boolean

    suspend fun canDisplayGeniusOfferModal(request: CheckGeniusRequest): Boolean
}
