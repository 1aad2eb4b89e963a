/*
 * Dagger module that wires the story data layer. It binds the remote data source and repository
 * implementations to their interfaces, and supplies the API service, the DAO and the local data
 * source. The API service is built against the configured sapi base URL, and the DAO comes from
 * the navigation database. The local data source receives the DAO, two cache guards with distinct
 * keys and the DataStore helper.
 */
package ro.calmero.android.data_sdk.navigation.story

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.navigation.NavigationGatewayDB
import ro.calmero.android.data_sdk.navigation.story.local.StoryDao
import ro.calmero.android.data_sdk.navigation.story.local.StoryLocalDS
import ro.calmero.android.data_sdk.navigation.story.local.StoryLocalDsImpl
import ro.calmero.android.data_sdk.navigation.story.remote.StoryApiService
import ro.calmero.android.data_sdk.navigation.story.remote.StoryRemoteDS
import ro.calmero.android.data_sdk.navigation.story.remote.StoryRemoteDsImpl

@Module
internal abstract class StoryModule {
    @Binds
    internal abstract fun bindStoryRemoteDS(impl: StoryRemoteDsImpl): StoryRemoteDS

    @Binds
    internal abstract fun bindStoryRepository(impl: StoryRepositoryImpl): StoryRepository

    companion object {
        /**
         * Reads DataSdk.config when called, so the service targets whatever sapi base URL is
         * configured at that moment.
         */
        @Provides
        internal fun provideStoryApiService(): StoryApiService = ApiServiceBuilder.getInstance().create(
            StoryApiService::class.java,
            DataSdk.config.baseUrls.sapi
        )

        @Provides
        internal fun provideStoryDao(db: NavigationGatewayDB): StoryDao = db.storyDao()

        /**
         * Singleton scope gives one local source per component, and its two guards use different
         * key strings.
         */
        @Singleton
        @Provides
        internal fun provideStoriesLocalDS(
            storyDao: StoryDao,
            dataStoreHelper: DataStoreHelper
        ): StoryLocalDS = StoryLocalDsImpl(
            storyDao,
            CacheGuardImpl("StoryLocalDSImpl_CACHE_KEY", dataStoreHelper),
            CacheGuardImpl("StoryLocalDSImpl_SEED_CACHE_KEY", dataStoreHelper),
            dataStoreHelper
        )
    }
}
