/*
 * Suspending contract that returns chat option data, or the failure, wrapped in a Kotlin Result.
 */
package chat.chat

import ro.calmero.android.data_sdk.user.chat.domain.ChatOptionData
import ro.calmero.android.data_sdk.user.chat.domain.ChatRequest

interface ChatRepository {
    suspend fun getChatOption(request: ChatRequest): Result<ChatOptionData>
}
