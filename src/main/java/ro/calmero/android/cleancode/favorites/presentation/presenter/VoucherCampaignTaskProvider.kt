/*
 * Implements a no-argument function that resolves the voucher campaign task from the component's
 * Koin container on each call, forwarding the optional qualifier and the optional parameters
 * factory.
 */
package ro.calmero.android.cleancode.favorites.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetVoucherCampaignTask

class VoucherCampaignTaskProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> DefinitionParameters)? = null
) : Function0<GetVoucherCampaignTask> {
    override fun invoke() =
        component.getKoin().get<GetVoucherCampaignTask>(qualifier, parameters)
}
