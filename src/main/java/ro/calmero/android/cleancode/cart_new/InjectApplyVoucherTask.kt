/*
 * Koin extension that yields ApplyVoucherTask lazily. The lookup, with the given qualifier and
 * parameters, runs once on first access, and the result is cached by the Lazy.
 */
package ro.calmero.android.cleancode.cart_new

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherTask

// Lazily resolves the instance from Koin's root scope
fun KoinComponent.injectApplyVoucherTask(
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
): Lazy<ApplyVoucherTask> = lazy {
    getKoin()._scopeRegistry.rootScope.get<ApplyVoucherTask>(qualifier, parameters)
}
