/*
 * Declares Retrofit suspend endpoints that read a user's addresses, company entries, address form
 * fields and the localities for a postal code, each returning its list wrapped in ApiResponse.
 * Every path starts with VERSION, and getLocalitiesByZipCode puts its argument into the path
 * segment.
 */
package ro.calmero.android.cleancode.user_v2._address.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField
import ro.calmero.android.holders.CompanyDetails

interface UserAddressApiService {

    companion object {
        /**
         * This must be a compile-time constant so it can be interpolated into the annotation
         * paths, and changing it moves every endpoint here at once.
         */
        const val VERSION = "v2.0"
    }

    /***** ADDRESS *****/
    @GET("$VERSION/addresses")
    suspend fun getUserAddress(): ApiResponse<List<Address>>

    /***** COMPANY *****/
    @GET("$VERSION/companies")
    suspend fun getUserCompanyAddress(): ApiResponse<List<CompanyDetails>>

    /***** FORM *****/
    @GET("$VERSION/form-fields/address")
    suspend fun getFormFields(): ApiResponse<List<AddressField>>

    /***** POSTAL CODE *****/
    @GET("$VERSION/postal-code/{zip_code}")
    suspend fun getLocalitiesByZipCode(
        @Path("zip_code") zipCode: String
    ): ApiResponse<List<Locality>>

}
