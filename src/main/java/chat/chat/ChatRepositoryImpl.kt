/*
 * A singleton repository that calls the remote data source and maps a successful response to the
 * domain model. A failure is passed on as it is.
 */
package chat.chat

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.data_sdk.user.chat.domain.ChatOptionData
import ro.calmero.android.data_sdk.user.chat.domain.ChatRequest
import ro.calmero.android.data_sdk.user.chat.domain.toDomain
import ro.calmero.android.data_sdk.user.chat.remote.ChatRemoteDS

@Singleton
internal class ChatRepositoryImpl @Inject constructor(
    private val remoteDS: ChatRemoteDS,
) : ChatRepository {

    override suspend fun getChatOption(request: ChatRequest): Result<ChatOptionData> {
        val response = remoteDS.getChatOption(request)


        return if (response.isSuccess) {
            Result.success(
                response.getOrNull()!!.data!!.toDomain()
            )

        } else {
            // The remote exception is passed on unchanged, so callers see the original error.
            Result.failure(response.exceptionOrNull()!!)
        }
    }
}
