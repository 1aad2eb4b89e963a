/*
 * Wraps a Koin lookup of GetFavLocalityTask in a Function0, using the component's container plus
 * the stored qualifier and parameter definition.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocalityTask

class GetFavLocalityTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetFavLocalityTask> {

    /**
     * Nothing is cached here, so repeated calls return whatever the definition's scope yields each
     * time.
     */
    override fun invoke(): GetFavLocalityTask {
        return with(component.getKoin()) { get(GetFavLocalityTask::class, qualifier, parameters) }
    }
}
