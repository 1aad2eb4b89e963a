/*
 * Hilt module that binds NotificationGateway as the NotificationGatewayApi implementation and
 * builds the notification database on the application context.
 */
package ro.calmero.android.data_sdk.notification

import android.content.Context
import androidx.room.Room
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
internal abstract class NotificationGatewayModule {

    @Binds
    internal abstract fun bindNotificationGateway(impl: NotificationGateway): NotificationGatewayApi

    companion object {

        @Provides
        @Singleton
        internal fun provideNotificationSettingsDataBase(
            @ApplicationContext context: Context,
        ): NotificationGatewayDB {
            // @Singleton keeps a single database instance, and fallbackToDestructiveMigration
            // makes Room recreate the tables rather than fail when no migration matches the schema
            // version.
            return Room.databaseBuilder(
                context,
                NotificationGatewayDB::class.java,
                NOTIFICATION_SETTINGS_GATEWAY_DB_NAME,
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
