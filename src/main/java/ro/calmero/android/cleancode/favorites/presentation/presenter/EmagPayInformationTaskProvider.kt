/*
 * Implements a no-argument function that resolves the information task from the component's Koin
 * container each time it is invoked, passing along the optional qualifier and the optional
 * parameters factory.
 */
package ro.calmero.android.cleancode.favorites.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetEmagPayInformationTask

class EmagPayInformationTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> DefinitionParameters)? = null
) : Function0<GetEmagPayInformationTask> {
    override fun invoke() =
        component.getKoin().get<GetEmagPayInformationTask>(qualifier, parameters)
}
