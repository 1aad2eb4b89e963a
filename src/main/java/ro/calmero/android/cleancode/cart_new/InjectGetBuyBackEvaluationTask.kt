/*
 * Lazily resolves GetBuyBackEvaluationTask for a KoinComponent. The qualifier and parameters
 * default to null and are handed to the root-scope lookup on the first read of the value.
 */
package ro.calmero.android.cleancode.cart_new

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.usecase.GetBuyBackEvaluationTask

// Lazily resolves the instance from Koin's root scope
fun KoinComponent.injectGetBuyBackEvaluationTask(
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
): Lazy<GetBuyBackEvaluationTask> = lazy {
    getKoin()._scopeRegistry.rootScope.get<GetBuyBackEvaluationTask>(qualifier, parameters)
}
