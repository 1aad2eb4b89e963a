/*
 * Wires the product gateway into Hilt: ProductGatewayApi resolves to ProductGateway, and
 * ProductGatewayDB is built once per singleton component.
 */
package ro.calmero.android.data_sdk.product

import android.content.Context
import androidx.room.Room
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
internal abstract class ProductGatewayModule {
    @Binds
    internal abstract fun bindProductGateway(impl: ProductGateway): ProductGatewayApi

    companion object {
        @Provides
        @Singleton
        internal fun provideProductDatabase(
            @ApplicationContext context: Context
        ): ProductGatewayDB {
            // When the stored schema version has no migration path, Room drops and recreates the
            // tables instead of failing to open.
            return Room.databaseBuilder(
                context,
                ProductGatewayDB::class.java,
                PRODUCT_GATEWAY_DB_NAME
            ).fallbackToDestructiveMigration().build()
        }
    }
}
