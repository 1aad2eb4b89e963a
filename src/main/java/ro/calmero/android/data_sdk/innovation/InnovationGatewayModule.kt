/*
 * Binds InnovationGateway as the implementation Dagger injects wherever InnovationGatewayApi is
 * requested.
 */
package ro.calmero.android.data_sdk.innovation

import dagger.Binds
import dagger.Module

@Module
internal abstract class InnovationGatewayModule {

    @Binds
    internal abstract fun bindInnovationGateway(
        innovationGateway: InnovationGateway,
    ): InnovationGatewayApi
}
