/*
 * Lets callers obtain GetListingCategoriesTask lazily, because the Koin container behind the
 * component is consulted only when invoke runs, with the constructor's qualifier and parameters.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.categories_new.domain.usecase.GetListingCategoriesTask

class GetListingCategoriesTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetListingCategoriesTask> {

    /**
     * The parameters definition, if present, is evaluated by Koin during this lookup.
     */
    override fun invoke(): GetListingCategoriesTask {
        return with(component.getKoin()) { get(GetListingCategoriesTask::class, qualifier, parameters) }
    }
}
