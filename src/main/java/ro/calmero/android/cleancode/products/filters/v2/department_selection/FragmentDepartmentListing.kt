/*
 * Shows the department rupture items from the navigation arguments as a list. Tapping one hands it
 * to the filter listing view model and pops back to the previous screen. Koin's sharedViewModel
 * takes that view model from the host activity, so screens sharing the activity see the category
 * change. The binding exists only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.products.filters.v2.department_selection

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
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.AdapterDepartment
import ro.calmero.android.cleancode.products.filters.v2.FiltersArgs
import ro.calmero.android.cleancode.products.filters.v2.filter_details.FilterDetailArgs
import ro.calmero.android.cleancode.products.filters.v2.filter_details.FragmentFilterDetailsV2
import ro.calmero.android.cleancode.products.filters.v2.listing.FilterListingVM
import ro.calmero.android.databinding.FragmentFilterDepartmentListingBinding

class FragmentDepartmentListing : EmagFragment() {

    private var _binding: FragmentFilterDepartmentListingBinding? = null
    override var shouldHandleDefaultInsets = true
    /**
     * Declared before the adapter because property initializers run in order. The lambda reads
     * model only when an item is tapped, so the view model is resolved then and not at
     * construction.
     */
    private val onRuptureSelectedFn: (RuptureItemModel) -> Unit = {
        model.onCategoryChange(it)
        findNavController().popBackStack()
    }
    private var adapter : AdapterDepartment = AdapterDepartment(onRuptureSelectedFn)
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFilterDepartmentListingBinding.inflate(inflater, container, false)

        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private val args : FiltersArgs by lazy { FiltersArgs.fromBundle(arguments) }
    /**
     * Koin applies these parameters only when it creates the view model; an instance the activity
     * already holds is reused as it is.
     */
    private val model: FilterListingVM by sharedViewModel { parametersOf(args, FragmentUtils.getScreenWidth(this)) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing rupture list gives the adapter an empty list rather than null.
        adapter.ruptureItems = (args.ruptureItems?.ruptureItems ?: listOf()).toMutableList()
    }

    override fun setupView(view: View) {
        super.setupView(view)
        binding.rvDepartmentListing.adapter = adapter
    }

    companion object {
        val layout: Int
            get() = fragmentLayout

        private val fragmentLayout = R.layout.fragment_filter_department_listing

        fun newInstance(args: FilterDetailArgs): FragmentFilterDetailsV2 {
            return FragmentFilterDetailsV2().apply { arguments = args.toBundle() }
        }

    }
}
