/*
 * Hands out GetFastDeliveryEstimationTask through the Function0 interface, so it can be passed
 * where a plain provider lambda is expected, and each invoke queries the component's Koin
 * container.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetFastDeliveryEstimationTask

class GetFastDeliveryEstimationTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetFastDeliveryEstimationTask> {

    /**
     * The qualifier and parameters captured at construction are forwarded unchanged.
     */
    override fun invoke(): GetFastDeliveryEstimationTask {
        return with(component.getKoin()) { get(GetFastDeliveryEstimationTask::class, qualifier, parameters) }
    }
}
