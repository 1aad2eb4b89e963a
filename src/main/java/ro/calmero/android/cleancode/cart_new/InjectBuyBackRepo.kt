/*
 * Provides BuyBackRepo to a KoinComponent as a Lazy. Resolution is deferred to first access and
 * always uses the root scope, whatever scope the caller sits in.
 */
package ro.calmero.android.cleancode.cart_new

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.BuyBackRepo

// Lazily resolves the instance from Koin's root scope
fun KoinComponent.injectBuyBackRepo(
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
): Lazy<BuyBackRepo> = lazy {
    getKoin()._scopeRegistry.rootScope.get<BuyBackRepo>(qualifier, parameters)
}
