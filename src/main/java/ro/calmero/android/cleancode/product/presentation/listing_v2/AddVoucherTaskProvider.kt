/*
 * Resolves an AddVoucherTask from the component's Koin container each time the provider is called,
 * so building the provider does no lookup.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.vouchers.domain.usecase.AddVoucherTask

class AddVoucherTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AddVoucherTask> {

    /**
     * A null qualifier selects the unqualified definition, and null parameters pass none.
     */
    override fun invoke(): AddVoucherTask {
        return with(component.getKoin()) { get(AddVoucherTask::class, qualifier, parameters) }
    }
}
