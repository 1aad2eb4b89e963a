/*
 * Provides GetVoucherCampaignProgressTask on request by querying Koin through the supplied
 * component, where the stored qualifier picks among named definitions and may be null for the
 * default one.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVoucherCampaignProgressTask

class GetVoucherCampaignProgressTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetVoucherCampaignProgressTask> {

    /**
     * Every invocation performs a fresh container lookup.
     */
    override fun invoke(): GetVoucherCampaignProgressTask {
        return with(component.getKoin()) { get(GetVoucherCampaignProgressTask::class, qualifier, parameters) }
    }
}
