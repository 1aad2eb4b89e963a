/*
 * Declares the contract for fetching microsite data. Sections and categories come back as RxJava
 * Single streams wrapped in DataSourceResponse, while the label campaign and the live feed are
 * suspend calls that return ApiResult. The repository and the remote source both implement it, so
 * callers can hold either one through this type.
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

interface MicrositeDataSource {

    fun getMicrositeSections(campaignId: Int, referer: String?, ref: String?): Single<DataSourceResponse<GetMicrositeSectionsResponse>>

    fun getMicrositeCategories(campaignId: Int, referer: String?, sectionId: Int): Single<DataSourceResponse<GetMicrositeCategoriesResponse>>

    /**
     * referer and refParam default to null, so a caller may pass only the label; implementations
     * inherit these defaults and cannot redeclare them.
     */
    suspend fun getLabelCampaign(
        label: String?,
        referer: String? = null,
        refParam: String? = null
    ): ApiResult<ApiResponse<LabelCampaignData>>

    suspend fun getLiveFeed(): ApiResult<ApiResponse<MicrositeLiveFeedData>>
}
