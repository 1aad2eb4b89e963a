/*
 * Hilt module that binds DeliveryGateway as the DeliveryGatewayApi implementation and provides one
 * DeliveryGatewayDB per component, built on the application context.
 */
package ro.calmero.android.data_sdk.delivery

import android.content.Context
import androidx.room.Room
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
internal abstract class DeliveryGatewayModule {

    @Binds
    internal abstract fun bindDeliveryGateway(
        impl: DeliveryGateway
    ): DeliveryGatewayApi

    companion object {
        /**
         * With destructive fallback, a version change that has no migration path drops and
         * recreates the tables, so the stored data is lost.
         */
        @Provides
        @Singleton
        internal fun provideDeliveryDatabase(
            @ApplicationContext context: Context
        ): DeliveryGatewayDB = Room.databaseBuilder(
            context, DeliveryGatewayDB::class.java, DELIVERY_GATEWAY_DB_NAME
        ).fallbackToDestructiveMigration().build()
    }
}
