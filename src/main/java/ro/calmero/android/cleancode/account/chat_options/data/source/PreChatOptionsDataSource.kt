/*
 * Declares the one suspend call that loads pre-chat options, returning an ApiResponse wrapped in
 * ApiResult.
 */
package ro.calmero.android.cleancode.account.chat_options.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatOptionsData
import ro.calmero.android.core.network.ApiResult

interface PreChatOptionsDataSource {

    suspend fun getPreChatOptions(): ApiResult<ApiResponse<PreChatOptionsData>>
}
