/*
 * Binds EmagServiceGateway as the implementation Dagger injects wherever EmagServiceGatewayApi is
 * requested.
 */
package ro.calmero.android.data_sdk.emagservice

import dagger.Binds
import dagger.Module

@Module
abstract class EmagServiceGatewayModule {

    @Binds
    internal abstract fun bindEmagServiceGateway(impl: EmagServiceGateway): EmagServiceGatewayApi

}
