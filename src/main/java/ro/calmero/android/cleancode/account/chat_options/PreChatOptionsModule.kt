/*
 * Registers the Koin definitions for pre-chat options. The API service is created once from the
 * shared ApiServiceBuilder instance, and a single remote data source is built on top of it. A
 * repository is made anew each time one is requested.
 */
package ro.calmero.android.cleancode.account.chat_options

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ro.calmero.android.cleancode.account.chat_options.data.source.PreChatOptionsDataSource
import ro.calmero.android.cleancode.account.chat_options.data.source.PreChatOptionsRepository
import ro.calmero.android.cleancode.account.chat_options.data.source.remote.PreChatOptionsApiService
import ro.calmero.android.cleancode.account.chat_options.data.source.remote.PreChatOptionsRemoteDataSource
import ro.calmero.android.core.network.ApiServiceBuilder

val preChatOptionsModule: Module = module {

    single { ApiServiceBuilder.getInstance().create(PreChatOptionsApiService::class.java) }
    // get() resolves the API service declared above. bind also exposes this singleton under the
    // PreChatOptionsDataSource type.
    single { PreChatOptionsRemoteDataSource(get()) } bind PreChatOptionsDataSource::class

    // The repository takes the remote source explicitly, as the repository itself is also bound to the data source type
    factory { PreChatOptionsRepository(bind<PreChatOptionsDataSource, PreChatOptionsRemoteDataSource>()) } bind PreChatOptionsDataSource::class

}
