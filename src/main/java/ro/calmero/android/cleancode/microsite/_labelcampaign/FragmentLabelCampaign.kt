/*
 * Shows a label campaign page. LabelCampaignVM is built from the campaign label, the screen width,
 * the banner ad unit and the referer and ref arguments. Its syncedProducts feed a LiveAdapter that
 * picks a view holder per item through its delegators. A section or banner click opens its link
 * through DeepLinkHandler with the same referer, and a banner click is tracked first.
 */
package ro.calmero.android.cleancode.microsite._labelcampaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeBannerViewHolder
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.MockItemVH
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.vh.MicrositeFlashDealsVH
import ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.vh.MicrositeSectionsBannerVH
import ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.vh.MicrositeSectionsGridItemVH
import ro.calmero.android.databinding.FragmentLabelCampaignBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Banner
import ro.calmero.android.utils.objects.tracking.constants.ScreenName

/**
 * The label campaign's page (the label of the link that opened it, "keyCampaignLabel"): its banner,
 * countdown, sections and banners, as LabelCampaignVM loads them; a section or banner opens its link.
 */
class FragmentLabelCampaign : EmagFragment() {

    override var screenName: ScreenName? = ScreenName.LabelCampaign

    /**
     * A missing label becomes an empty string, while referer and ref may be passed as null.
     */
    private val model: LabelCampaignVM by viewModel {
        parametersOf(
            arguments?.getString(KEY_CAMPAIGN_LABEL).orEmpty(), screenWidth, DFP_BANNER_ID,
            arguments?.getString(KEY_REFERER), arguments?.getString(KEY_REF)
        )
    }

    private var _binding: FragmentLabelCampaignBinding? = null
    private val binding get() = _binding!!

    private val onSectionClickFn: (MicrositeSection) -> Unit = { section -> openLink(section.deeplink) }

    /**
     * The click is tracked with the banner and its position string before the link opens. The
     * banner's goto URL is used when present, with its deep link as the fallback.
     */
    private val onBannerClickFn: (Banner, String) -> Unit = { banner, position ->
        runWithContext { model.trackPromotionClick(it, banner, position) }
        openLink(banner.bannerGoto?.url ?: banner.deeplink)
    }

    /**
     * Built once per fragment instance rather than per view, so it survives view recreation and is
     * reattached in each onViewCreated.
     */
    private val adapter = LiveAdapter<DisplayableMicrositeSectionsItem>()
        .withDelegator(MicrositeSectionsBannerVH.Delegator())
        .withDelegator(MicrositeFlashDealsVH.Delegator())
        .withDelegator(MicrositeSectionsGridItemVH.Delegator(onSectionClickFn))
        .withDelegator(HomeBannerViewHolder.Delegator(onBannerClickFn))
        .withDelegator(MockItemVH.Delegator(HomeBannerItem::class.java))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLabelCampaignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvContent.adapter = adapter
        // Ties list updates to the view's lifecycle rather than the fragment's, which outlives the
        // view.
        adapter.bind(model.syncedProducts, viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun openLink(link: String?) {
        // Null or empty links are ignored, so a section or banner without one does nothing on
        // click.
        if (link.isNullOrEmpty()) return
        runWithContext { DeepLinkHandler.open(context = it, uriString = link, referer = arguments?.getString(KEY_REFERER)) }
    }

    companion object {
        private const val KEY_CAMPAIGN_LABEL = "keyCampaignLabel"
        private const val KEY_REFERER = "referer"
        private const val KEY_REF = "ref"
        /** The ad unit of the campaign's banners, as the categories navigation sheet of a campaign gives it. */
        private const val DFP_BANNER_ID = "57347463"
    }
}
