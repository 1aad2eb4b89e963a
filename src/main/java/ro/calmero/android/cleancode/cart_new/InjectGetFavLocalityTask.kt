/*
 * Gives a KoinComponent deferred access to GetFavLocalityTask. The root-scope lookup with the
 * optional qualifier and parameters happens on first use, not when this is called.
 */
package ro.calmero.android.cleancode.cart_new

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocalityTask

// Lazily resolves the instance from Koin's root scope
fun KoinComponent.injectGetFavLocalityTask(
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
): Lazy<GetFavLocalityTask> = lazy {
    getKoin()._scopeRegistry.rootScope.get<GetFavLocalityTask>(qualifier, parameters)
}
