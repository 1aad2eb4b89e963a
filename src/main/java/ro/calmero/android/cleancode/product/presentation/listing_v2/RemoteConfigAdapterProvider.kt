/*
 * Supplies RemoteConfigAdapter by asking the Koin container of the given component each time it is
 * invoked, with the qualifier and parameters captured at construction.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

class RemoteConfigAdapterProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RemoteConfigAdapter> {

    /**
     * A null qualifier and null parameters mean the default definition with no arguments.
     */
    override fun invoke(): RemoteConfigAdapter {
        return with(component.getKoin()) { get(RemoteConfigAdapter::class, qualifier, parameters) }
    }
}
