/*
 * Wraps a root-scope Koin lookup of CategoryNewEntityMapper in a no-argument function, so holders
 * resolve the mapper only when calling it.
 */
package ro.calmero.android.cleancode.home.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.categories_new.data.mapper.CategoryNewEntityMapper

// Resolves the mapper from the root Koin scope when invoked.
class CategoryNewEntityMapperLookup(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> CategoryNewEntityMapper {

  /**
   * Each call repeats the lookup with the stored qualifier and parameters; Koin throws if no
   * definition matches.
   */
  override fun invoke(): CategoryNewEntityMapper =
    component.getKoin()._scopeRegistry.rootScope
      .get(CategoryNewEntityMapper::class, qualifier, parameters)
}
