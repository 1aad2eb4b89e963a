/*
 * Turns a Koin lookup of GetVoucherCampaignTask into a callable provider, holding the component,
 * qualifier and parameters unchanged for the provider's lifetime.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVoucherCampaignTask

class GetVoucherCampaignTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetVoucherCampaignTask> {

    /**
     * Resolution happens here rather than at construction, so a missing definition only surfaces
     * when the provider is called.
     */
    override fun invoke(): GetVoucherCampaignTask {
        return with(component.getKoin()) { get(GetVoucherCampaignTask::class, qualifier, parameters) }
    }
}
