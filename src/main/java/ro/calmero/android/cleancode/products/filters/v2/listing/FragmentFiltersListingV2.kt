/*
 * Shows the product filters as a list and returns the chosen filter parameters to the host
 * activity when the user applies them or presses back. One adapter draws three kinds of rows:
 * filter rows, category sections and quick-value sections. Their click lambdas either update a
 * view model shared with the activity or navigate to the detail, rupture and department screens.
 * The view model's LiveData drive the list, the loading indicator, the apply button and the reset
 * menu item. The binding exists only between onCreateView and onDestroyView, and every observer is
 * tied to the view lifecycle.
 */
package ro.calmero.android.cleancode.products.filters.v2.listing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.extensions.FragmentUtils
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.products.filters.presentation.model.QuickFilterItem
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.v2.FiltersArgs
import ro.calmero.android.cleancode.products.filters.v2.adapter.utils.FilterDiffUtils
import ro.calmero.android.cleancode.products.filters.v2.adapter.utils.FiltersV2ItemDecoration
import ro.calmero.android.cleancode.products.filters.v2.adapter.vh.FilterCategorySectionVH
import ro.calmero.android.cleancode.products.filters.v2.adapter.vh.FilterItemV2VH
import ro.calmero.android.cleancode.products.filters.v2.adapter.vh.QuickFilterValuesSection
import ro.calmero.android.cleancode.products.filters.v2.filter_details.FilterDetailArgs
import ro.calmero.android.cleancode.products.filters.v2.model.FilterCategorySectionDomainModel
import ro.calmero.android.databinding.FragmentFilterListingV2Binding
import ro.calmero.android.utils.objects.tracking.TrackingManager

class FragmentFiltersListingV2 : NavigatingEmagFragment() {

    /**
     * Read once per fragment instance and used only by the quick-values section delegator.
     */
    private val isQuickValuesEnabled =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_quick_values_enabled")

    private var _binding: FragmentFilterListingV2Binding? = null

    /**
     * Throws when used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Koin resolves this view model against the activity, so the rupture and department screens
     * can share it. The screen width and args are used only if this lookup creates the instance.
     * NONE locking is enough because it is only touched from main-thread callbacks.
     */
    private val model: FilterListingVM by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel {
            val screenWidth = FragmentUtils.getScreenWidth(this@FragmentFiltersListingV2)
            parametersOf(args, screenWidth)
        }
    }
    /**
     * Parsed on first access from the arguments bundle, which newInstance or the navigation action
     * must have set.
     */
    private val args: FiltersArgs by lazy { FiltersArgs.fromBundle(arguments) }

    override var shouldHandleDefaultInsets: Boolean = true

    // No action when an item becomes visible
    private val onItemVisibleCallback: (Int) -> Unit = { }

    /**
     * Navigates only while the listing is still the current destination. Without this check, a
     * second tap that arrives after navigation has started would run the action from the detail
     * destination, where it is not defined.
     */
    private val onFilterItemClick: (Int, FilterModel) -> Unit = { _, filter ->
        findNavController().run {
            if (currentDestination?.id == R.id.filtersListing) {
                navigate(
                    R.id.action_filtersListing_to_filterDetailsFragment,
                    FilterDetailArgs(model.dynamicParams, filter).toBundle()
                )
            }
        }
    }

    /**
     * Records the removal with the row position before the view model receives the filter without
     * the deleted item.
     */
    private val onFilterItemDelete: (Int, FilterModel, ItemModel) -> Unit =
        { position, updatedFilter, deletedItem ->
            TrackingManager.trackFilterInteraction(false, updatedFilter, deletedItem, position)
            model.onFilterDelete(updatedFilter)
        }

    private val onCategorySectionItemClick: (RuptureItemModel) -> Unit = {
        model.onCategoryChange(it)
    }

    private val onCategorySectionViewAllClick: (FilterCategorySectionDomainModel) -> Unit = {
        model.ruptureSectionClick(it)
    }

    /**
     * Sends the selected quick filter to the same view model update that deletions use.
     */
    private var onQuickFilterSelectFn: (FilterModel) -> Unit = {
        model.onFilterDelete(it)
    }

    /**
     * Built once per fragment, so it outlives each view. onDestroyView detaches it from the
     * RecyclerView. The click lambdas reach model only when invoked, so building the adapter does
     * not resolve the view model.
     */
    private val filtersAdapter: LiveAdapter<QuickFilterItem> = LiveAdapter(
        FilterDiffUtils.getDiffCallback(), onItemVisibleCallback
    ).withDelegator(FilterItemV2VH.Delegator(onFilterItemClick, onFilterItemDelete))
        .withDelegator(FilterCategorySectionVH.Delegator(onCategorySectionItemClick,onCategorySectionViewAllClick))
        .withDelegator(QuickFilterValuesSection.Delegator(onQuickFilterSelectFn, isQuickValuesEnabled))

    companion object {
        fun newInstance(args: FiltersArgs) = FragmentFiltersListingV2().apply {
            arguments = args.toBundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, so the callback runs only while the fragment is
        // started. Back then applies the filters instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    applyFilters()
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        return inflater.inflate(R.menu.menu_reset_filters, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val resetFilterItem = menu.findItem(R.id.action_reset_filters)
        // This runs again each time invalidateOptionsMenu is called, after a product total update
        // and after a reset. The item is enabled only while the view model reports selected
        // filters.
        resetFilterItem.isEnabled = model.hasSelectedFilters()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_reset_filters) {
            showConfirmationClearFiltersDialog()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFilterListingV2Binding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so it is cleared first. Otherwise it would keep
        // holding this RecyclerView after the binding is dropped.
        binding.rvFilterListing.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any value the detail screen posts under "updatedFilter" to this back stack entry
        // triggers a product reload. The posted value itself is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FilterDetailArgs>("updatedFilter")?.observe(viewLifecycleOwner) {
            model.getProducts()
        }

        binding.btnApplyFilters.setOnClickListener { applyFilters() }

        binding.rvFilterListing.let {
            val itemDecoration =
                FiltersV2ItemDecoration(it.context, 8.toPx()).apply {
                    it.context.getDrawableCompat(R.drawable.filters_divider)?.let { drawable ->
                        setDrawable(drawable)
                    }
                }

            it.addItemDecoration(itemDecoration)
            it.adapter = filtersAdapter
        }

        // Each new product total means the filter state has settled. The button container becomes
        // visible, the reset item's state is rechecked, and apply is enabled only if the view
        // model reports a change.
        model.totalProduct.observe(viewLifecycleOwner) {
            binding.cvBtnContainer.visibility = View.VISIBLE
            activity?.invalidateOptionsMenu()
            binding.btnApplyFilters.isEnabled = model.hasFiltersChanged()
        }

        model.loading.observe(viewLifecycleOwner) {
            binding.loadingView.loading.isVisible = it
        }

        // The list contents follow filtersData only while the view exists.
        filtersAdapter.bind(model.filtersData, viewLifecycleOwner)

        // Inside this lambda, model is the event payload. this.model is still the view model,
        // which supplies the dynamic params and the more-categories flag.
        model.navigateToRuptureSelection.observe(viewLifecycleOwner,
            EventObserver { model ->
                findNavController().navigate(
                    R.id.action_filtersListing_to_ruptureListingFragment,
                    FiltersArgs(this.model.dynamicParams, model, this.model.hasMoreCategories).toBundle()
                )
            })

        model.navigateToDepartmentSelection.observe(  viewLifecycleOwner, EventObserver { model ->
            findNavController().navigate(
                R.id.action_filtersListing_to_departmentListingFragment,
                FiltersArgs(this.model.dynamicParams, model, this.model.hasMoreCategories).toBundle()
            )
        })
    }

    /**
     * Returns dynamicParams under "filter_response" and closes the activity. If the fragment is
     * detached, both calls do nothing.
     */
    private fun applyFilters() {
        activity?.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("filter_response", model.dynamicParams)
        })
        activity?.finish()
    }

    private fun showConfirmationClearFiltersDialog() {
        runWithActivity {
            // Only the positive button resets the filters. It then refreshes the menu so the reset
            // item picks up its new enabled state.
            AlertDialog.Builder(it, R.style.eMAG_Error_Dialog)
                .setMessage(R.string.delete_filter)
                .setPositiveButton(R.string.delete) { dialog, _ ->
                    model.resetFilters()
                    activity?.invalidateOptionsMenu()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.txt_cancel_fullcaps) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    override fun displayOptionsMenu(): Boolean = true
}
