/*
 * Shows a bottom sheet listing campaign offer banners, each with an optional link that opens
 * through DeepLinkHandler. The banners travel as a Serializable fragment argument set in
 * newInstance and are read back in onViewCreated into an adapter the fragment owns. The view
 * binding lives only from onCreateView to onDestroyView. onStart expands the sheet and stretches
 * its container to the display height.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter._campaign

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemCampaignBadgeNew
import ro.calmero.android.databinding.FragmentProductCampaignBottomBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.OfferBanner

class ProductCampaignBottomSheet: BottomSheetDialogFragment() {
    private var _binding: FragmentProductCampaignBottomBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Belongs to the fragment instance rather than the view, so it outlives a view being recreated
     * and is attached again to the new RecyclerView in onViewCreated.
     */
    private val adapter = LiveAdapter<OfferBanner>()
            .withDelegator(ProductCampaignItemVH.Delegator(::onDeeplinkClick))

    private fun onDeeplinkClick(url: String) {
        // Uses requireContext, so a click that arrives after the fragment detaches would throw.
        DeepLinkHandler.open(requireContext(), url, false, null, null, null, null, false)
    }

    companion object {
        /**
         * Putting the banners in arguments rather than a field lets them survive fragment
         * recreation by the system.
         */
        fun newInstance(banners: ProductDetailsItemCampaignBadgeNew) =
                ProductCampaignBottomSheet()
                    .apply {
                        val args = Bundle()
                        args.putSerializable(KEY_BANNERS, banners)
                        this.arguments = args
                    }

        private const val KEY_BANNERS = "KEY_BANNERS"

        const val BOTTOM_SHEET_TAG = "ProductCampaignBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.RoundedTopBottomSheetStyle_ShowroomReservation
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductCampaignBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no arguments were set, for example when the fragment was built without
        // newInstance.
        val campaignBanners = arguments?.getSerializable(KEY_BANNERS) as ProductDetailsItemCampaignBadgeNew?
        binding.rvCampaignList.apply {
            adapter = this@ProductCampaignBottomSheet.adapter.apply { submitList(campaignBanners?.banners) }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog; any other
        // dialog type would throw here.
        val dialog = (dialog as BottomSheetDialog)
        dialog.behavior.apply {
            // Runs on every onStart, so the sheet opens expanded again each time the fragment
            // starts.
            state = BottomSheetBehavior.STATE_EXPANDED

            isFitToContents = true
            isHideable = true
        }
        binding.llContainer.apply {
            // Uses the whole display height from system resources, not the window or the parent,
            // so on screens with system bars the container can be taller than the visible area.
            layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
            requestLayout()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
