/*
 * Implements a no-argument function that looks up the fast delivery estimation task in the
 * component's Koin container on every call, forwarding the optional qualifier and the lazily built
 * definition parameters.
 */
package ro.calmero.android.cleancode.favorites.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetFastDeliveryEstimationTask

class FastDeliveryEstimationTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> DefinitionParameters)? = null
) : Function0<GetFastDeliveryEstimationTask> {
    override fun invoke() =
        component.getKoin().get<GetFastDeliveryEstimationTask>(qualifier, parameters)
}
