/*
 * Implements MicrositeDataSource over the network using two APIs. The shared ApiService serves
 * sections and categories, and their results are converted to DataSourceResponse streams.
 * MicrositeApiService serves the label campaign and the live feed, and each of those calls runs
 * inside makeApiCall to produce an ApiResult. The live feed address is read from remote config
 * once, when the instance is built, and reused for every call. A lazily created singleton supplies
 * the instance and builds MicrositeApiService through ApiServiceBuilder.
 */
package ro.calmero.android.cleancode.microsite.data.source.remote

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.microsite._labelcampaign.data.LabelCampaignData
import ro.calmero.android.cleancode.microsite.data.model.MicrositeLiveFeedData
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeCategoriesResponse
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeSectionsResponse
import ro.calmero.android.cleancode.microsite.data.source.MicrositeDataSource
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder

class MicrositeRemoteDataSource(
    private val apiService: ApiService,
    private val micrositeApi: MicrositeApiService,
    private val remoteConfigAdapter: RemoteConfigAdapter
) : MicrositeDataSource {

    /**
     * Read once at construction, so a later change in remote config reaches getLiveFeed only
     * through a new instance. The singleton below never creates a second one.
     */
    private val liveFeedUrl: String = remoteConfigAdapter.getString("live_feed_url")

    /**
     * These two calls go through ApiService and mapToDataSourceResponse rather than makeApiCall,
     * so they stay RxJava Singles while the suspend methods return ApiResult.
     */
    override fun getMicrositeSections(campaignId: Int, referer: String?, ref: String?): Single<DataSourceResponse<GetMicrositeSectionsResponse>> =
        apiService.getMicrositeSections(campaignId, referer, ref).mapToDataSourceResponse()

    override fun getMicrositeCategories(campaignId: Int, referer: String?, sectionId: Int): Single<DataSourceResponse<GetMicrositeCategoriesResponse>> =
        apiService.getMicrositeCategories(campaignId, referer, sectionId).mapToDataSourceResponse()

    override suspend fun getLabelCampaign(
        label: String?,
        referer: String?,
        refParam: String?
    ): ApiResult<ApiResponse<LabelCampaignData>> =
        makeApiCall { micrositeApi.getLabelCampaign(label, referer, refParam) }

    override suspend fun getLiveFeed(): ApiResult<ApiResponse<MicrositeLiveFeedData>> =
        makeApiCall { micrositeApi.getLiveFeed(liveFeedUrl) }

    companion object {
        @Volatile
        private var INSTANCE: MicrositeDataSource? = null

        fun getInstance(
            apiService: ApiService,
            remoteConfigAdapter: RemoteConfigAdapter
        ): MicrositeDataSource {
            // The same double-checked locking as the repository: MicrositeApiService is built only
            // while no instance exists yet. The arguments of any later call are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: MicrositeRemoteDataSource(
                        apiService,
                        ApiServiceBuilder.getInstance().create(MicrositeApiService::class.java),
                        remoteConfigAdapter
                    )
                        .also { INSTANCE = it }
            }
        }
    }
}
