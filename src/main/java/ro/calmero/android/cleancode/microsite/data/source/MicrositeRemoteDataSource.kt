/*
 * Serves microsite data from the network along two paths. Section and category calls go through
 * the injected ApiService as Rx Singles, wrapped by mapToDataSourceResponse. Label-campaign and
 * live-feed calls are suspend functions on a MicrositeApiService, wrapped by makeApiCall. The
 * companion keeps one shared instance, created lazily under a lock, so callers should obtain it
 * through getInstance.
 */
package ro.calmero.android.cleancode.microsite.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.microsite._labelcampaign.data.LabelCampaignData
import ro.calmero.android.cleancode.microsite.data.model.MicrositeLiveFeedData
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeCategoriesResponse
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeSectionsResponse
import ro.calmero.android.cleancode.microsite.data.source.remote.MicrositeApiService
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigKeys.REMOTE_CONFIG_KEY_LIVE_FEED_URL
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder

class MicrositeRemoteDataSource(private val apiService: ApiService) : MicrositeDataSource {

    /**
     * Built once per instance from the shared ApiServiceBuilder. With getInstance holding a single
     * instance, the whole process shares this one service.
     */
    private val micrositeApi = ApiServiceBuilder.getInstance().create(MicrositeApiService::class.java)

    override fun getMicrositeSections(campaignId: Int, referer: String?, ref: String?): Single<DataSourceResponse<GetMicrositeSectionsResponse>> {
        return apiService.getMicrositeSections(campaignId, referer, ref).mapToDataSourceResponse()
    }

    override fun getMicrositeCategories(campaignId: Int, referer: String?, sectionId: Int): Single<DataSourceResponse<GetMicrositeCategoriesResponse>> {
        return apiService.getMicrositeCategories(campaignId, referer, sectionId).mapToDataSourceResponse()
    }

    override suspend fun getLabelCampaign(label: String?, referer: String?, refParam: String?): ApiResult<ApiResponse<LabelCampaignData>> {
        return makeApiCall { micrositeApi.getLabelCampaign(label, referer, refParam) }
    }

    override suspend fun getLiveFeed(): ApiResult<ApiResponse<MicrositeLiveFeedData>> {
        // The live-feed URL is read from remote config on every call, not cached, so a changed
        // config value applies from the next call.
        return makeApiCall { micrositeApi.getLiveFeed(RemoteConfigInjection.provideRemoteConfigAdapter().getString(REMOTE_CONFIG_KEY_LIVE_FEED_URL)) }
    }

    companion object {
        /**
         * Volatile makes the assignment visible to other threads that read instance outside the
         * lock.
         */
        @Volatile
        private var instance: MicrositeDataSource? = null

        /**
         * apiService is used only by the first successful call. Later calls return the existing
         * instance and ignore the argument.
         */
        fun getInstance(apiService: ApiService): MicrositeDataSource {
            return instance ?: synchronized(this) {
                // Checked again inside the lock, so two threads that both saw null before locking
                // still create only one instance.
                instance ?: MicrositeRemoteDataSource(apiService).also { instance = it }
            }
        }
    }
}
