/*
 * Wires the favorites data layer into Hilt's singleton component. The repository and remote data
 * source are bound to their implementations. The companion builds the Room database, its DAO, the
 * local data source and the API service. Data flows from the database to the DAO to the local data
 * source, so one database instance backs every DAO handed out.
 */
package ro.calmero.android.data_sdk.favorites

import android.content.Context
import androidx.room.Room
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.favorites.local.FavoritesDao
import ro.calmero.android.data_sdk.favorites.local.FavoritesLocalDS
import ro.calmero.android.data_sdk.favorites.local.FavoritesLocalDsImpl
import ro.calmero.android.data_sdk.favorites.remote.FavoritesApiService
import ro.calmero.android.data_sdk.favorites.remote.FavoritesRemoteDS
import ro.calmero.android.data_sdk.favorites.remote.FavoritesRemoteDsImpl

@Module
@InstallIn(SingletonComponent::class)
internal abstract class FavoritesModule {

    @Binds
    abstract fun bindFavoritesRepository(impl: FavoritesRepositoryImpl): FavoritesRepository
    @Binds
    abstract fun bindFavoritesRemoteDS(impl: FavoritesRemoteDsImpl): FavoritesRemoteDS

    companion object {
        @Provides
        @Singleton
        internal fun provideFavoritesDatabase(@ApplicationContext context: Context): FavoritesGatewayDB {
            // Destructive fallback drops and recreates the tables when the stored version differs
            // and no migration exists, so stored pnks are lost instead of the open failing.
            return Room.databaseBuilder(
                context = context,
                name = FAVORITES_GATEWAY_DB_NAME,
                klass = FavoritesGatewayDB::class.java
            ).fallbackToDestructiveMigration().build()
        }

        /**
         * Unscoped, but the DAO always comes from the single database instance.
         */
        @Provides
        internal fun provideFavoritesDao(db: FavoritesGatewayDB) = db.favoritesDao()

        @Provides
        @Singleton
        internal fun provideFavoritesLocalDS(
            favoritesDao: FavoritesDao,
            dataStoreHelper: DataStoreHelper
        ): FavoritesLocalDS {
            // Pairs the DAO with a CacheGuardImpl built from a fixed key string and the
            // DataStoreHelper.
            return FavoritesLocalDsImpl(favoritesDao, CacheGuardImpl("FavoritesLocalDsImpl_FAVORITES_CACHE_KEY", dataStoreHelper))
        }

        @Provides
        internal fun provideFavoritesApiService(): FavoritesApiService {
            // Unscoped, so each injection calls ApiServiceBuilder again and reads the base URL
            // from DataSdk.config.baseUrls.mapi at that moment.
            return ApiServiceBuilder.getInstance().create(
                FavoritesApiService::class.java,
                DataSdk.config.baseUrls.mapi
            )
        }
    }
}
