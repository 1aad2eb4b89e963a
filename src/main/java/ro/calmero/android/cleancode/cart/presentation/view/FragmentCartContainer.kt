/*
 * Shows the cart as a tabbed ViewPager, with a tab strip and a buy-again tooltip that depend on a
 * remote-config flag. newInstance stores Args in the fragment's arguments bundle, and safeArgs
 * reads them back. initViewHelpers builds the pager adapter from those Args, setupView attaches it
 * to the pager and tab layout, and initModel decides on the tooltip and selects the requested tab.
 * The view binding exists only between onCreateView and onDestroyView. The tooltip hides on a
 * pager touch, a tooltip tap, selecting the buy-again page, or 20 seconds after it is shown.
 */
package ro.calmero.android.cleancode.cart.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.cart.presentation.model.CartTabType
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.user.domain.usecase.ShouldDisplayBuyAgainTooltipTask
import ro.calmero.android.databinding.FragmentCartContainerBinding

class FragmentCartContainer : EmagFragment() {

    companion object {
        /**
         * Position of the buy-again tab: tapping the tooltip selects this tab, and selecting this
         * page hides the tooltip.
         */
        const val BUY_AGAIN_TAB_INDEX = 1
        /**
         * 20000 ms, so a shown tooltip is set to GONE 20 seconds later.
         */
        const val BUY_AGAIN_TOOLTIP_DISPLAY_TIME_MS = 20000L

        fun newInstance(args: Args): FragmentCartContainer {
            val fragment = FragmentCartContainer()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }

    override var shouldTriggerScreenView = false

    private lateinit var pagerAdapter: CartPagerAdapter
    private var _binding: FragmentCartContainerBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView assigns the binding or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!
    /**
     * Parsed once, on first access, so later changes to arguments are not picked up.
     */
    private val safeArgs by lazy { Args.fromBundle(arguments) }

    /**
     * Re-read from remote config on every access rather than cached.
     */
    private val isBuyAgainEnabled: Boolean
        get() = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_buy_again_enabled")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCartContainerBinding.inflate(inflater, container, false)
        val saveState = super.onCreateView(binding)
        val statusBarConfiguration = NavUtil.getBottomNavDefaultStatusBarConfiguration(saveState.context)

        this.statusBarConfiguration = statusBarConfiguration
        // Any touch on the pager dismisses the tooltip, and returning false does not report the
        // touch as consumed.
        binding.viewPager.customTouchListener = View.OnTouchListener { _, _ ->
            hideTooltip()
            false
        }
        return saveState
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the destroyed view hierarchy; any later binding access
        // throws.
        _binding = null
    }

    override fun initViewHelpers() {
        super.initViewHelpers()

        // pagerAdapter is lateinit and assigned only here, so setupView throws
        // UninitializedPropertyAccessException if it reads the adapter before this block has run.
        runWithContext { context ->
            pagerAdapter = CartPagerAdapter(childFragmentManager, context, safeArgs, isBuyAgainEnabled)
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)

        // getTabAt returns null when no tab exists at that index, and then nothing is selected.
        binding.includeTooltip.clTooltip.setOnClickListener {
            hideTooltip()
            binding.tabLayout.getTabAt(BUY_AGAIN_TAB_INDEX)?.select()
        }

        binding.viewPager.apply {
            this.adapter = pagerAdapter
            this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                override fun onPageSelected(position: Int) {
                    if (position == BUY_AGAIN_TAB_INDEX) {
                        hideTooltip()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) = Unit

            })

            binding.tabLayout.setupWithViewPager(this)
            binding.tabLayout.visibility = isBuyAgainEnabled.toVisibility()

            // The top system-bar inset is applied as padding to the parent layout only when
            // buy-again is disabled and the tab strip is not shown.
            if (isBuyAgainEnabled.not()) {
                EdgeToEdge.applySystemBarTopInsetsPadding(binding.parentLayout)
            }
        }
    }

    override fun initModel() {
        super.initModel()
        showTooltips()
        // Opens the tab named in the arguments, which defaults to REGULAR_CART; an index with no
        // tab leaves the current selection unchanged.
        binding.tabLayout.getTabAt(safeArgs.tabType.tabIndex)?.select()
    }

    private fun showTooltips() {
        when {
            isBuyAgainEnabled -> {
                // The tooltip shows only when the flag is on and the task returns true; every
                // other case hides it.
                when (ShouldDisplayBuyAgainTooltipTask().execute()) {
                    true -> showTooltip(getString(R.string.label_tooltip_buy_again_incentive_info))
                    false -> hideTooltip()
                }
            }

            else -> hideTooltip()
        }
    }

    /**
     * With null text, only the container is shown and the delayed hide is scheduled; with text,
     * tvNewInfo is hidden, ibCart is shown and the text is set.
     */
    private fun showTooltip(infoText: String? = null) {
        with(binding.includeTooltip) {
            clTooltip.visibility = View.VISIBLE
            infoText?.let {
                tvNewInfo.visibility = View.GONE
                ibCart.visibility = View.VISIBLE
                tvInfo.text = it
            }
            // Each call posts a new delayed hide; hideTooltip does not remove these posts, so a
            // pending one still runs later and sets the view GONE.
            clTooltip.postDelayed({ clTooltip.visibility = View.GONE }, BUY_AGAIN_TOOLTIP_DISPLAY_TIME_MS)
        }
    }

    private fun hideTooltip() {
        binding.includeTooltip.clTooltip.hide()
    }

    data class Args(
        val tabType: CartTabType = CartTabType.REGULAR_CART,
        val regularRef: String? = null,
        var geniusCampaignId: String? = null,
        var geniusVoucher: String? = null,
        var geniusInviteUuid: String? = null,
    ) {

        companion object {
            private const val keyTabType: String = "keyTabType"
            private const val keyRegularRef: String = "keyRegularRef"
            private const val keyGeniusCampaignId: String = "keyGeniusCampaignId"
            private const val keyGeniusVoucher: String = "keyGeniusVoucher"
            private const val keyGeniusInviteUuid: String = "keyGeniusInviteUuid"

            fun fromBundle(bundle: Bundle?): Args {
                if (bundle != null) {
                    // The safe cast falls back to REGULAR_CART when the key is missing or holds a
                    // value of another type.
                    val tabType = bundle.getSerializable(keyTabType) as? CartTabType ?: CartTabType.REGULAR_CART
                    val regularRef = bundle.getString(keyRegularRef)
                    val geniusCampaignId = bundle.getString(keyGeniusCampaignId)
                    val geniusVoucher = bundle.getString(keyGeniusVoucher)
                    val geniusInviteUuid = bundle.getString(keyGeniusInviteUuid)


                    return FragmentCartContainer.Args(tabType, regularRef, geniusCampaignId, geniusVoucher, geniusInviteUuid)
                }
                // A null bundle yields all defaults: REGULAR_CART and null strings.
                return Args()
            }
        }

        /**
         * Uses the same keys as fromBundle, so a round trip restores equal Args.
         */
        fun toBundle(): Bundle {
            return Bundle().apply {
                putSerializable(keyTabType, this@Args.tabType)
                putString(keyRegularRef, this@Args.regularRef)
                putString(keyGeniusCampaignId, this@Args.geniusCampaignId)
                putString(keyGeniusVoucher, this@Args.geniusVoucher)
                putString(keyGeniusInviteUuid, this@Args.geniusInviteUuid)

            }
        }

        /**
         * Clears only the campaign id and the voucher, leaving geniusInviteUuid and regularRef. It
         * changes this instance only, not any bundle already built from it.
         */
        fun invalidateGeniusParams() {
            this.geniusCampaignId = null
            this.geniusVoucher = null
        }
    }
}
