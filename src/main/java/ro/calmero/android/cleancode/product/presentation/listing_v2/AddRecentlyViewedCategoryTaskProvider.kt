/*
 * Defers resolving AddRecentlyViewedCategoryTask from the Koin container reached through the given
 * component until invoked, then passes the stored qualifier and parameters to the lookup.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.categories_new.domain.usecase.AddRecentlyViewedCategoryTask

class AddRecentlyViewedCategoryTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AddRecentlyViewedCategoryTask> {

    /**
     * The lookup runs again on every call, so whether the same instance comes back depends on the
     * registered definition.
     */
    override fun invoke(): AddRecentlyViewedCategoryTask {
        return with(component.getKoin()) { get(AddRecentlyViewedCategoryTask::class, qualifier, parameters) }
    }
}
