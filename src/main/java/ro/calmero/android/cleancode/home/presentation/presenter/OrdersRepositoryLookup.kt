/*
 * Wraps a root-scope Koin lookup of OrdersRepository in a no-argument function, so holders resolve
 * it only when calling it.
 */
package ro.calmero.android.cleancode.home.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.orders.data.source.OrdersRepository

// Resolves the repository from the root Koin scope when invoked.
class OrdersRepositoryLookup(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> OrdersRepository {

  /**
   * Each call repeats the lookup with the stored qualifier and parameters; Koin throws if no
   * definition matches.
   */
  override fun invoke(): OrdersRepository =
    component.getKoin()._scopeRegistry.rootScope
      .get(OrdersRepository::class, qualifier, parameters)
}
