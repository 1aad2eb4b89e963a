/*
 * Registers Koin view-model factories for the microsite screens, so they are obtained through Koin
 * injection.
 */
package ro.calmero.android.cleancode.microsite.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ro.calmero.android.cleancode.microsite._labelcampaign.LabelCampaignVM
import ro.calmero.android.cleancode.microsite._livefeed.MicrositeLiveFeedVM

val micrositeModule = module {
    // Parameters are positional, so callers must pass all five in this order.
    viewModel { (title: String, status: Int, businessGroup: String, campaignName: String?, campaignUsp: String?) ->
        LabelCampaignVM(title, status, businessGroup, campaignName, campaignUsp)
    }
    viewModel { MicrositeLiveFeedVM() }
}
