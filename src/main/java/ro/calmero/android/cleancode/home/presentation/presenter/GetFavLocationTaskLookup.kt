/*
 * Wraps a root-scope Koin lookup of GetFavLocationTask in a no-argument function, so holders
 * resolve it only when calling it.
 */
package ro.calmero.android.cleancode.home.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocationTask

// Resolves the task from the root Koin scope when invoked.
class GetFavLocationTaskLookup(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> GetFavLocationTask {

  /**
   * Each call repeats the lookup with the stored qualifier and parameters; Koin throws if no
   * definition matches.
   */
  override fun invoke(): GetFavLocationTask =
    component.getKoin()._scopeRegistry.rootScope
      .get(GetFavLocationTask::class, qualifier, parameters)
}
