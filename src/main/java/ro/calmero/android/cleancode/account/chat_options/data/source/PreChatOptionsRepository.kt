/*
 * Implements the same data-source interface by passing each getPreChatOptions call unchanged to
 * the injected source.
 */
package ro.calmero.android.cleancode.account.chat_options.data.source

class PreChatOptionsRepository(private val preChatOptionsRemoteDataSource: PreChatOptionsDataSource) :
    PreChatOptionsDataSource {

    override suspend fun getPreChatOptions() = preChatOptionsRemoteDataSource.getPreChatOptions()

}
