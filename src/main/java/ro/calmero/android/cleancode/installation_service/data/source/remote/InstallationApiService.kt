/*
 * Retrofit declaration of the endpoint that fetches the regions for one offer.
 */
package ro.calmero.android.cleancode.installation_service.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.installation_service.data.model.InstallationServiceData

interface InstallationApiService {

    /**
     * The offer id fills the {offer_id} path segment; as a suspend function, Retrofit returns the
     * parsed body or throws on failure.
     */
    @GET("/extraservice/regions-by-offer/{offer_id}")
    suspend fun getRegions(
        @Path("offer_id") offerId: String
    ): ApiResponse<InstallationServiceData>
}
