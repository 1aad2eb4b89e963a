/*
 * Internal contract for the modal checks that GeniusRepositoryImpl delegates to on the local side.
 */
package ro.calmero.android.data_sdk.emagservice.genius.local

import ro.calmero.android.data_sdk.emagservice.genius.domain.CheckGeniusRequest

internal interface GeniusLocalDS {
    suspend fun canDisplayGeniusFamilyModal(request: CheckGeniusRequest): Boolean
    suspend fun canDisplayGeniusOfferModal(request: CheckGeniusRequest): Boolean
}
