/*
 * Koin extension returning GetFastDeliveryEstimationTask lazily. The instance is fetched from the
 * root scope on first access, and later reads reuse that same fetched instance.
 */
package ro.calmero.android.cleancode.cart_new

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetFastDeliveryEstimationTask

// Lazily resolves the instance from Koin's root scope
fun KoinComponent.injectGetFastDeliveryEstimationTask(
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
): Lazy<GetFastDeliveryEstimationTask> = lazy {
    getKoin()._scopeRegistry.rootScope.get<GetFastDeliveryEstimationTask>(qualifier, parameters)
}
