/*
 * Resolves GetUserTaskRX from the component's Koin container whenever the provider is invoked,
 * applying the qualifier and parameters given at construction.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX

class GetUserTaskRXProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetUserTaskRX> {

    /**
     * Fails with a Koin error if nothing is registered for this type.
     */
    override fun invoke(): GetUserTaskRX {
        return with(component.getKoin()) { get(GetUserTaskRX::class, qualifier, parameters) }
    }
}
