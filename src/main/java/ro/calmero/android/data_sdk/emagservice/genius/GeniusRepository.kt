/*
 * Public contract that answers whether the genius family modal or the genius offer modal may be
 * shown for a CheckGeniusRequest.
 */
package ro.calmero.android.data_sdk.emagservice.genius

import ro.calmero.android.data_sdk.emagservice.genius.domain.CheckGeniusRequest

interface GeniusRepository {
    suspend fun canDisplayGeniusFamilyModal(request: CheckGeniusRequest): Boolean
    suspend fun canDisplayGeniusOfferModal(request: CheckGeniusRequest): Boolean
}
