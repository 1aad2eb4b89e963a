/*
 * Wraps a root-scope Koin lookup of MarkCustomerInboxAsDisplayedTask in a no-argument function, so
 * holders resolve the task only when they call it.
 */
package ro.calmero.android.cleancode.home.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.user.domain.usecase.MarkCustomerInboxAsDisplayedTask

// Resolves the task from the root Koin scope when invoked.
class MarkCustomerInboxAsDisplayedTaskLookup(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> MarkCustomerInboxAsDisplayedTask {

  /**
   * Each call repeats the lookup with the stored qualifier and parameters; Koin throws if no
   * definition matches.
   */
  override fun invoke(): MarkCustomerInboxAsDisplayedTask =
    component.getKoin()._scopeRegistry.rootScope
      .get(MarkCustomerInboxAsDisplayedTask::class, qualifier, parameters)
}
