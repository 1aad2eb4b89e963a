/*
 * Shows a single-tab pager screen of recommendations, driven by the shared view model's UI state.
 * The fragment inflates a view binding and observes the model's state flow as LiveData in three
 * ways. An empty state swaps the toolbar title and shows the empty layout instead of the tabs, a
 * loading state toggles the spinner, and loaded data attaches the pager adapter once. `model` is
 * lateinit, so it must be assigned before the view callbacks read it.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.listing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.ATCRecVM
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.AtcRecUiState
import ro.calmero.android.databinding.FragmentAtcRecListingParentBinding

class FragmentATCRecListingParent : NavigatingEmagFragment() {


    private var _binding: FragmentAtcRecListingParentBinding? = null
    /**
     * Throws if used while _binding is null, which is before onCreateView and after onDestroyView.
     */
    private val binding get() = _binding!!

    lateinit var model: ATCRecVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAtcRecListingParentBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // True shows the continue-shopping title and the empty layout and hides the tabs; false
        // restores the default title and the tabs.
        model.atcRecUiState.asLiveData().map { it is AtcRecUiState.EmptyState }.observe(
            viewLifecycleOwner,
            { show ->
                binding.toolbar.toolbar.setTitle(
                    if (show) context?.getString(R.string.continue_shopping) else context?.getString(R.string.freq_bought_products)
                )
                binding.layEmptyScreen.visibility = if (show) View.VISIBLE else View.GONE
                binding.tabLayout.visibility = if (show) View.GONE else View.VISIBLE
            }
        )
    }

    override fun setupView(view: View) {
        super.setupView(view)

        // The spinner shows only for a Loading state whose isLoading flag is true; every other
        // state hides it.
        model.atcRecUiState.asLiveData().map { it is AtcRecUiState.Loading && it.isLoading }.observe(viewLifecycleOwner, { isLoading ->
            binding.loading.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        })

        binding.toolbar.toolbar.also {
            it.title = it.context.getString(R.string.freq_bought_products)
            it.setNavigationIcon(R.drawable.ic_close_black_24dp)
        }

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The pager adapter is attached only once, after the recommendations data is loaded
        model.atcRecUiState.asLiveData().map { it is AtcRecUiState.AtcRecData }.observe(viewLifecycleOwner, { isLoaded ->
            if (isLoaded && binding.viewPager.adapter == null)
                // If the context is null the adapter stays unset, and a later loaded emission
                // tries again.
                binding.viewPager.adapter = getContext()?.let {
                    PagerAdapter(
                        childFragmentManager,
                        it,
                        model
                    )
                }
        })
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     */
    class PagerAdapter(fm: FragmentManager, private val context: Context, private val model: ATCRecVM) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The page builds its model from the arguments of this model; it lists all of them.
         */
        override fun getItem(position: Int): Fragment = FragmentATCRecListing.newInstance().apply { arguments = this@PagerAdapter.model.args?.toBundle() }

        /**
         * There is always exactly one page, so position is never used in getItem or getPageTitle.
         */
        override fun getCount(): Int = 1

        /**
         * Uses the string resource when the model has no recommendations or their title is null.
         */
        override fun getPageTitle(position: Int): String = model.recommendations?.title
            ?: context.getString(R.string.extra_warranties_and_services)
    }


    companion object {
        val layout get() = R.layout.fragment_atc_rec_listing_parent

        fun newInstance(): FragmentATCRecListingParent {
            return FragmentATCRecListingParent()
        }

    }

}
