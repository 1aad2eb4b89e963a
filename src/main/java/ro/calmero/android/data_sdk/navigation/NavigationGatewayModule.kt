/*
 * Wires navigation data into Hilt: it binds NavigationGateway as NavigationGatewayApi and provides
 * one singleton Room database stored under NAVIGATION_GATEWAY_DB_NAME.
 */
package ro.calmero.android.data_sdk.navigation

import android.content.Context

import androidx.room.Room

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
abstract class NavigationGatewayModule {

    @Binds
    internal abstract fun bindNavigationGateway(
        impl: NavigationGateway
    ): NavigationGatewayApi

    companion object {

        @Provides
        @Singleton
        internal fun provideNavigationDatabase(
            @ApplicationContext context: Context
        ): NavigationGatewayDB {
            // With destructive fallback, a version bump that has no matching migration drops and
            // recreates story_table, so locally cached stories are lost instead of the app
            // crashing.
            return Room.databaseBuilder(
                context,
                NavigationGatewayDB::class.java,
                NAVIGATION_GATEWAY_DB_NAME
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
