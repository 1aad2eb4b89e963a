/*
 * Dagger module that exposes UserGateway as UserGatewayApi and provides the Room database shared
 * by the user data sources, such as the address DAO.
 */
package ro.calmero.android.data_sdk.user

import android.content.Context

import androidx.room.Room

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
internal abstract class UserGatewayModule {

    @Binds
    internal abstract fun bindUserGateway(impl: UserGateway): UserGatewayApi

    companion object {
        @Provides
        @Singleton
        internal fun provideUserDatabase(@ApplicationContext context: Context): UserGatewayDB {
            // Scoped @Singleton so every DAO comes from one database instance; on a schema version
            // change with no migration, destructive fallback drops and recreates the tables,
            // discarding cached data.
            return Room.databaseBuilder(
                context,
                UserGatewayDB::class.java,
                "DATA_SDK_USER_GATEWAY_DB"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }

}
