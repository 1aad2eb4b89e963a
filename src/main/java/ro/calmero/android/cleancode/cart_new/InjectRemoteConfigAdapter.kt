/*
 * Supplies RemoteConfigAdapter to a KoinComponent as a Lazy. The root-scope lookup runs once on
 * first access, and the resolved instance is reused afterwards.
 */
package ro.calmero.android.cleancode.cart_new

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

// Lazily resolves the instance from Koin's root scope
fun KoinComponent.injectRemoteConfigAdapter(
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
): Lazy<RemoteConfigAdapter> = lazy {
    getKoin()._scopeRegistry.rootScope.get<RemoteConfigAdapter>(qualifier, parameters)
}
