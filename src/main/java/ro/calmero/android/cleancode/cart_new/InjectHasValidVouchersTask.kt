/*
 * Lazily provides HasValidVouchersTask from Koin. The qualifier and parameters captured here reach
 * the root-scope lookup only when the Lazy's value is first read.
 */
package ro.calmero.android.cleancode.cart_new

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.vouchers.domain.usecase.HasValidVouchersTask

// Lazily resolves the instance from Koin's root scope
fun KoinComponent.injectHasValidVouchersTask(
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
): Lazy<HasValidVouchersTask> = lazy {
    getKoin()._scopeRegistry.rootScope.get<HasValidVouchersTask>(qualifier, parameters)
}
