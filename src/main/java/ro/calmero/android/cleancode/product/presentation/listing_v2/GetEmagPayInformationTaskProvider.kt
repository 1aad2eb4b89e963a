/*
 * Acts as a zero-argument factory that fetches GetEmagPayInformationTask from Koin through the
 * supplied component, with the same qualifier and parameters for every call.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetEmagPayInformationTask

class GetEmagPayInformationTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetEmagPayInformationTask> {

    /**
     * Koin throws if no definition matches the type and qualifier.
     */
    override fun invoke(): GetEmagPayInformationTask {
        return with(component.getKoin()) { get(GetEmagPayInformationTask::class, qualifier, parameters) }
    }
}
