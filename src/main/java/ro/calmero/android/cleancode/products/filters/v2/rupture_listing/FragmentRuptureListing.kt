/*
 * Shows the rupture items passed in the fragment arguments as a list and forwards the user's
 * choice to a view model shared with other screens. Choosing an item updates the category and,
 * unless the screen is standalone, goes back. A more-categories entry navigates onward. When the
 * view model emits navigateToListing, the hosting activity finishes with RESULT_OK and the updated
 * arguments.
 */
package ro.calmero.android.cleancode.products.filters.v2.rupture_listing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.FragmentUtils
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.RuptureMenuSelectionAdapter
import ro.calmero.android.cleancode.products.filters.v2.FiltersArgs
import ro.calmero.android.cleancode.products.filters.v2.listing.FilterListingVM
import ro.calmero.android.databinding.FragmentRuptureSelectionBinding

class FragmentRuptureListing : EmagFragment() {

    private var _binding: FragmentRuptureSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in setupView, which must run before onViewCreated reads it, or the lateinit access
     * throws.
     */
    private lateinit var ruptureSelectionAdapter: RuptureMenuSelectionAdapter

    /**
     * Parsed from arguments on first use, so arguments must already be set, as newInstance does.
     */
    private val args: FiltersArgs by lazy {
        FiltersArgs.fromBundle(arguments)
    }

    /**
     * The category change goes to the view model first; only then is this screen popped, and the
     * pop is skipped when the screen is shown standalone.
     */
    private val onRuptureMenuSelected: (Int, RuptureItemModel) -> Unit = { position, item ->
        model.onCategoryChange(item)
        if (!args.moreCategoriesStandalone) {
            findNavController().popBackStack()
        }
    }

    private val onMoreCategoryClick: () -> Unit = {
        findNavController().navigate(R.id.action_rupture_listing_to_more_categories, args.toBundle())
    }

    /**
     * Shared with the activity through Koin and built with the arguments and the current screen
     * width; these parameters only take effect when the instance is first created.
     */
    private val model: FilterListingVM by sharedViewModel {
        parametersOf(args, FragmentUtils.getScreenWidth(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRuptureSelectionBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive through the binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If rupture items are missing, the adapter gets an empty list instead of null.
        ruptureSelectionAdapter.setRuptureItems(args.ruptureItems?.ruptureItems?.toMutableList() ?: mutableListOf())

        // Tied to the view lifecycle, so the observer stops when the view is destroyed. The result
        // bundle carries the updated arguments back to the activity's caller.
        model.navigateToListing.observe(viewLifecycleOwner) { updatedArgs ->
            val intent = Intent().putExtras(updatedArgs.toBundle())
            // Skipped if the fragment is no longer attached to an activity.
            activity?.let {
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)

        ruptureSelectionAdapter = RuptureMenuSelectionAdapter(
            onRuptureMenuSelected = onRuptureMenuSelected,
            onMoreCategoryClick = onMoreCategoryClick,
            showMoreCategoryOption = args.hasMoreCategories,
        )

        binding.rvRuptureItems.adapter = ruptureSelectionAdapter
    }

    companion object {
        val layout: Int = R.layout.fragment_rupture_selection

        fun newInstance(args: FiltersArgs): FragmentRuptureListing {
            return FragmentRuptureListing().apply {
                arguments = args.toBundle()
            }
        }
    }

}
