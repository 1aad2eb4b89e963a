/*
 * Dagger module that binds the chat repository and remote data source interfaces to their
 * implementations, and creates the chat API service the remote source uses.
 */
package chat.chat

import dagger.Binds
import dagger.Module
import dagger.Provides
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk.user.chat.remote.ChatApiService
import ro.calmero.android.data_sdk.user.chat.remote.ChatRemoteDS
import ro.calmero.android.data_sdk.user.chat.remote.ChatRemoteDsImpl

@Module
internal abstract class ChatModule {

    @Binds
    internal abstract fun bindChatRepository(impl: ChatRepositoryImpl): ChatRepository

    @Binds
    internal abstract fun bindChatRemoteDS(impl: ChatRemoteDsImpl): ChatRemoteDS


    companion object {

        /**
         * With no scope annotation, Dagger runs this method for each injection that needs the
         * service, and DataSdk.config must already be set by then.
         */
        @Provides
        internal fun provideChatApiService(): ChatApiService = ApiServiceBuilder.getInstance().create(
            ChatApiService::class.java, DataSdk.config.baseUrls.mapi
        )
    }
}
