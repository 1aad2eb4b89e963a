/*
 * Implements a no-argument function that resolves the favorite locality task from the component's
 * Koin container on every invocation, forwarding the optional qualifier and the optional
 * parameters factory.
 */
package ro.calmero.android.cleancode.favorites.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocalityTask

class FavLocalityTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> DefinitionParameters)? = null
) : Function0<GetFavLocalityTask> {
    override fun invoke() =
        component.getKoin().get<GetFavLocalityTask>(qualifier, parameters)
}
