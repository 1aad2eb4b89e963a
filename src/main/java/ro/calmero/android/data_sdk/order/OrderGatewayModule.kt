/*
 * Hilt module that exposes OrderGateway as OrderGatewayApi and provides one app-wide Room
 * OrderGatewayDB, stored under ORDER_GATEWAY_DB_NAME.
 */
package ro.calmero.android.data_sdk.order

import android.content.Context
import androidx.room.Room
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@Suppress("UseDataClass")
internal abstract class OrderGatewayModule {
    @Binds
    internal abstract fun bindOrderGateway(impl: OrderGateway): OrderGatewayApi

    companion object {
        @Provides
        @Singleton
        internal fun provideOrderDataBase(
            @ApplicationContext context: Context
        ): OrderGatewayDB {
            // When the stored version differs from 5 and no Migration applies, the destructive
            // fallback drops and recreates all tables, so cached vouchers are lost and must be
            // loaded again.
            return Room.databaseBuilder(
                context,
                OrderGatewayDB::class.java,
                ORDER_GATEWAY_DB_NAME
            ).fallbackToDestructiveMigration().build()
        }
    }
}
