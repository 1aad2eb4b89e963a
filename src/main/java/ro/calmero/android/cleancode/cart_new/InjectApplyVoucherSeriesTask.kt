/*
 * Gives any KoinComponent a lazily resolved ApplyVoucherSeriesTask. Nothing is looked up until the
 * Lazy's value is first read, and the optional qualifier and parameters are then forwarded
 * unchanged.
 */
package ro.calmero.android.cleancode.cart_new

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherSeriesTask

// Lazily resolves the instance from Koin's root scope
fun KoinComponent.injectApplyVoucherSeriesTask(
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
): Lazy<ApplyVoucherSeriesTask> = lazy {
    getKoin()._scopeRegistry.rootScope.get<ApplyVoucherSeriesTask>(qualifier, parameters)
}
