/*
 * Supplies GetEmagPayInformationTask through a Lazy. The root-scope lookup runs only when the
 * value is first read, using whatever qualifier and parameters were passed at creation.
 */
package ro.calmero.android.cleancode.cart_new

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetEmagPayInformationTask

// Lazily resolves the instance from Koin's root scope
fun KoinComponent.injectGetEmagPayInformationTask(
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
): Lazy<GetEmagPayInformationTask> = lazy {
    getKoin()._scopeRegistry.rootScope.get<GetEmagPayInformationTask>(qualifier, parameters)
}
