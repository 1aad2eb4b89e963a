/*
 * Remote implementation of the data source: it hands the Retrofit service call to makeApiCall and
 * returns that ApiResult as is.
 */
package ro.calmero.android.cleancode.account.chat_options.data.source.remote

import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatOptionsData
import ro.calmero.android.cleancode.account.chat_options.data.source.PreChatOptionsDataSource
import ro.calmero.android.core.network.ApiResult

class PreChatOptionsRemoteDataSource(val apiService: PreChatOptionsApiService): PreChatOptionsDataSource {

    override suspend fun getPreChatOptions(): ApiResult<ApiResponse<PreChatOptionsData>> {
        // The call is passed as a lambda, so it runs inside makeApiCall rather than before it.
        return makeApiCall { apiService.getPreChatOptions() }
    }
}
