package com.salesforce.android.smi.remote.internal.api.config

import com.salesforce.android.smi.network.internal.dto.response.agentavailability.AgentAvailabilityInfo
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursResponse
import com.salesforce.android.smi.remote.internal.dto.response.remoteconfig.RemoteConfigurationResponse
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Locale

/**
 * Each method is suspend, so a non-2xx response or network failure is thrown to the calling
 * coroutine rather than returned.
 */
internal interface RemoteConfigApi {

    /**
     * Resolved relative to the Retrofit base URL, giving embeddedservice/v1/businesshours with
     * orgId and esConfigName as query parameters.
     */
    @GET("$EMBEDDED_SERVICE_ENDPOINT/v1/$BUSINESS_HOURS_ENDPOINT")
    suspend fun getBusinessHours(
        @Query("orgId") orgId: String,
        @Query("esConfigName") esConfigName: String
    ): BusinessHoursResponse

    /**
     * @return [AgentAvailabilityInfo] The agent availability data.
     */
    @GET("$EMBEDDED_SERVICE_ENDPOINT/v1/$AGENT_AVAILABILITY_ENDPOINT")
    suspend fun getAgentAvailability(
        @Query("orgId") orgId: String,
        @Query("esConfigName") esConfigName: String
    ): AgentAvailabilityInfo

    /**
     * - endpoint: `[coreUrl]/embeddedservice/v1/embedded-service-config`
     *
     * @param esConfigName [String] The embedded service configuration name.
     * @param orgId [String] The Organization ID of the org.
     * @param language [String] The language tag; defaults to the device locale.
     * @param overrideLanguage [String] Optional, null by default.
     *
     * @return [RemoteConfigurationResponse] The returned data of remote config.
     */
    @GET("$EMBEDDED_SERVICE_ENDPOINT/v1/$CONFIG_ENDPOINT")
    suspend fun getRemoteConfiguration(
        @Query("esConfigName") esConfigName: String,
        @Query("orgId") orgId: String,
        @Query("language") language: String = Locale.getDefault().toLanguageTag(),
        @Query("overrideLanguage") overrideLanguage: String? = null
    ): RemoteConfigurationResponse

    /**
     * These segments are compile-time constants because Retrofit annotation paths must be constant
     * expressions; renaming one changes the request URL of every method using it.
     */
    companion object {
        const val EMBEDDED_SERVICE_ENDPOINT = "embeddedservice"
        const val CONFIG_ENDPOINT = "embedded-service-config"
        const val BUSINESS_HOURS_ENDPOINT = "businesshours"
        const val AGENT_AVAILABILITY_ENDPOINT = "agent-availability"
    }
}
