/*
 * One contract is shared by the repository and the sources it combines: fetching stories with
 * full/shuffled flags and query parameters, and supplying a shuffle seed.
 */
package ro.calmero.android.cleancode.stories.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.stories.data.model.StoriesResponseData
import ro.calmero.android.core.network.ApiResult

interface StoriesDataSource {
    suspend fun getStories(
        full: Boolean,
        shuffled: Boolean,
        params: Map<String, String>
    ): ApiResult<ApiResponse<StoriesResponseData>>

    fun getShuffleSeed(): Long
}
