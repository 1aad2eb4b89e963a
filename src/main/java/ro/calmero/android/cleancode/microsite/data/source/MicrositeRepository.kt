/*
 * Wraps one MicrositeDataSource and forwards every call to it unchanged, so callers depend on the
 * interface rather than on the remote class. The companion's getInstance lazily creates one
 * process-wide instance, which keeps the first data source it is given.
 */
package ro.calmero.android.cleancode.microsite.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.microsite._labelcampaign.data.LabelCampaignData
import ro.calmero.android.cleancode.microsite.data.model.MicrositeLiveFeedData
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeCategoriesResponse
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeSectionsResponse
import ro.calmero.android.core.network.ApiResult

class MicrositeRepository private constructor(
    private val remoteDataSource: MicrositeDataSource
) : MicrositeDataSource {

    override fun getMicrositeSections(campaignId: Int, referer: String?, ref: String?): Single<DataSourceResponse<GetMicrositeSectionsResponse>> =
        remoteDataSource.getMicrositeSections(campaignId, referer, ref)

    override fun getMicrositeCategories(campaignId: Int, referer: String?, sectionId: Int): Single<DataSourceResponse<GetMicrositeCategoriesResponse>> =
        remoteDataSource.getMicrositeCategories(campaignId, referer, sectionId)

    override suspend fun getLabelCampaign(
        label: String?,
        referer: String?,
        refParam: String?
    ): ApiResult<ApiResponse<LabelCampaignData>> =
        remoteDataSource.getLabelCampaign(label, referer, refParam)

    override suspend fun getLiveFeed(): ApiResult<ApiResponse<MicrositeLiveFeedData>> =
        remoteDataSource.getLiveFeed()

    companion object {
        // Volatile makes the write from one thread visible to threads that read the field without
        // taking the lock.
        @Volatile
        private var INSTANCE: MicrositeDataSource? = null

        fun getInstance(dataSource: MicrositeDataSource): MicrositeDataSource {
            // Double-checked locking: the unlocked read is the fast path, and the second read
            // inside the lock keeps two racing threads from creating two repositories. Once the
            // field is set, later dataSource arguments are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: MicrositeRepository(dataSource).also { INSTANCE = it }
            }
        }
    }
}
