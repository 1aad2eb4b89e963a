/*
 * Wraps a root-scope Koin lookup of GetHomeCategoriesTask in a no-argument function, so holders
 * resolve the task only when calling it.
 */
package ro.calmero.android.cleancode.home.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.categories_new.domain.usecase.GetHomeCategoriesTask

// Resolves the task from the root Koin scope when invoked.
class GetHomeCategoriesTaskLookup(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> GetHomeCategoriesTask {

  /**
   * Each call repeats the lookup with the stored qualifier and parameters; Koin throws if no
   * definition matches.
   */
  override fun invoke(): GetHomeCategoriesTask =
    component.getKoin()._scopeRegistry.rootScope
      .get(GetHomeCategoriesTask::class, qualifier, parameters)
}
