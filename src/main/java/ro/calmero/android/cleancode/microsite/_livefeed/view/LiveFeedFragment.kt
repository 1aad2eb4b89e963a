/*
 * Shows a live feed in a bottom sheet dialog: a list of feed items, a campaign title and an
 * optional see-all button, each filled from flows of a view model shared with the host activity.
 * Collection is set up in onCreate but runs only while the fragment is at least STARTED, and every
 * start asks the view model to refresh. Tapping a feed item that has a deeplink, or tapping the
 * see-all button, dismisses the sheet and then opens the link through the host activity.
 */
package ro.calmero.android.cleancode.microsite._livefeed.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.animate
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.microsite._livefeed.MicrositeLiveFeedVM
import ro.calmero.android.cleancode.microsite._livefeed.view.adapter.LiveFeedVH
import ro.calmero.android.cleancode.microsite.data.model.MicrositeLiveFeedData
import ro.calmero.android.databinding.LiveFeedFragmentBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.itemdecoration.VerticalSpaceItemDecoration

class LiveFeedFragment : BottomSheetDialogFragment() {

    internal lateinit var binding: LiveFeedFragmentBinding

    private val viewModel: MicrositeLiveFeedVM by sharedViewModel()

    /**
     * Taps on items whose deeplink is null or empty do nothing. Otherwise the sheet is dismissed
     * first, and no link opens if the fragment is no longer attached to an activity.
     */
    private val onClickItemListener: (MicrositeLiveFeedData.MicrositeFeedItem) -> Unit = {
        if (!it.deeplink.isNullOrEmpty()) {
            dismiss()
            activity?.let { hostActivity ->
                DeepLinkHandler.open(
                    hostActivity,
                    it.deeplink
                )
            }
        }
    }

    /**
     * Created once per fragment instance, so it outlives any single view; onViewCreated attaches
     * it to each new RecyclerView.
     */
    private val feedAdapter = LiveAdapter<MicrositeLiveFeedData.MicrositeFeedItem>()
        .withDelegator(
            LiveFeedVH.Delegator(onClickItemListener)
        )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LiveFeedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle_ShowroomReservation)
        // The collectors write into binding, which is only assigned in onCreateView.
        // repeatOnLifecycle(STARTED) holds collection until the fragment is started, cancels it on
        // stop and restarts it on each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.validFeedFlow.collect {
                        feedAdapter.submitList(it)
                    }
                }
                launch {
                    viewModel.liveFeedCampaignItemFlow.collect {
                        binding.tvCampaignTitle.text = it.title
                    }
                }
                launch {
                    viewModel.liveFeedDataFlow.collect {
                        bindSeeAllProducts(it.buttonText, it.deeplink)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so reopening or resuming the sheet fetches fresh data.
        viewModel.refresh()
        (dialog as BottomSheetDialog).behavior.apply {
            this.state = BottomSheetBehavior.STATE_EXPANDED
            this.isFitToContents = true
            this.isHideable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvLiveFeed.adapter = feedAdapter
        binding.rvLiveFeed.addItemDecoration(VerticalSpaceItemDecoration(4.toPx()))

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.ivBlinkingDot.animate(R.anim.blinking_animation)
    }

    private fun bindSeeAllProducts(buttonText: String? = null, deeplink: String? = null) =
        with(binding.tvSeeAllProducts) {
            // Visible only when both values are non-null. For example, text "See all" with a null
            // deeplink hides the button.
            visibility = if (buttonText != null && deeplink != null) View.VISIBLE else View.GONE
            text = buttonText
            setOnClickListener {
                dismiss()
                activity?.let { hostActivity ->
                    DeepLinkHandler.open(
                        hostActivity,
                        deeplink ?: ""
                    )
                }
            }
        }

    companion object {
        private val layout = R.layout.live_feed_fragment
    }
}
