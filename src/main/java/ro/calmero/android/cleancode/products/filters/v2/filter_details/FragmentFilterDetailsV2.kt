/*
 * Shows the choices of one filter, lets the user toggle and search them, and returns the edited
 * filter. Arguments are read lazily from the bundle and handed to the view model. The adapter
 * reports changed items, which are written into the arguments' item list and pushed to the view
 * model. The view model's live data then refills the adapter and drives the apply button and
 * loading view. Back returns the arguments as an activity result when standalone, or through the
 * previous back stack entry otherwise; the apply button always finishes the activity with a
 * result.
 */
package ro.calmero.android.cleancode.products.filters.v2.filter_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.FilterChoiceAdapter
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.decorator.DividerFilterValueSelect
import ro.calmero.android.databinding.FragmentFilterDetailsV2Binding

class FragmentFilterDetailsV2 : NavigatingEmagFragment() {

	private var _binding: FragmentFilterDetailsV2Binding? = null
	/**
	 * Throws if read before onCreateView assigns _binding.
	 */
	private val binding get() = _binding!!

	companion object {

		/**
		 * The search menu appears only above this count, so from 8 items; a null filter model
		 * counts as 0.
		 */
		private const val minItemsToDisplaySearch = 7

		const val resultKeyUpdatedFilter = "updatedFilter"

		fun newInstance(args: FilterDetailArgs) = FragmentFilterDetailsV2().also {
			it.arguments = args.toBundle()
		}
	}

	lateinit var filterChoiceAdapter: FilterChoiceAdapter

	override var shouldHandleDefaultInsets = true

	override fun displayOptionsMenu() = args.filterModel?.items.orEmpty().size > minItemsToDisplaySearch

	private val args: FilterDetailArgs by lazy {
		FilterDetailArgs.fromBundle(arguments)
	}

	/**
	 * Koin passes the parsed arguments to the view model's constructor, so the view model sees the
	 * same filter model this fragment edits.
	 */
	private val model by viewModel<FilterDetailsVM> { parametersOf(args) }

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(
			ro.calmero.android.R.menu.menu_search, menu
		)
		val actionSearch = menu.findItem(ro.calmero.android.R.id.action_search)
		// The cast fails if the menu's action view is not a SearchView.
		val searchItem = actionSearch.actionView as SearchView

		searchItem.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextSubmit(query: String?): Boolean {
				// Submit and text change both run the adapter's filter; returning false keeps the
				// SearchView's default handling.
				filterChoiceAdapter.filter.filter(query)
				return false
			}

			override fun onQueryTextChange(newText: String?): Boolean {
				filterChoiceAdapter.filter.filter(newText)
				return false
			}
		})
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentFilterDetailsV2Binding.inflate(inflater, container, false)
		return super.onCreateView(binding)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Enabled from the start, so every back press is taken over by this callback.
		val callback = object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				if (args.standalone) {
					val intent = Intent()
					intent.putExtras(args.toBundle())

					activity?.apply {
						setResult(Activity.RESULT_OK, intent)
						finish()
					}
				} else {
					// With no previous entry nothing is stored, but the pop still happens.
					findNavController().previousBackStackEntry?.savedStateHandle?.set(resultKeyUpdatedFilter, args)
					findNavController().popBackStack()
				}
			}
		}

		// Registered with this fragment as owner, so it is dropped when the fragment's lifecycle
		// is destroyed.
		requireActivity().onBackPressedDispatcher.addCallback(this, callback)
	}

	/**
	 * Spreads the adapter's list into the vararg parameter of updateItems.
	 */
	private val onFilterItemsChanged: (List<ItemModel>) -> Unit = { updatedFilterItems ->
		updateItems(*updatedFilterItems.toTypedArray())
	}

	// Replaces each matching item (by id) in the filter model, then pushes the filter to the view model
	private fun updateItems(vararg updatedItems: ItemModel) {
		updatedItems.forEach { itemModel ->
			val index = args.filterModel?.items?.indexOfFirst { it.id == itemModel.id } ?: -1
			if (index >= 0) args.filterModel?.items?.set(index, itemModel)
		}

		// Called even when the filter model is null.
		model.updateFilter(args.filterModel)
	}

	override fun setupView(view: View) {
		super.setupView(view)
		// The search listener relies on this lateinit field being set.
		filterChoiceAdapter = FilterChoiceAdapter(onFilterItemsChanged, args.filterModel)

		binding.rvFilterListing.adapter = filterChoiceAdapter
		binding.rvFilterListing.addItemDecoration(
			DividerFilterValueSelect(
				binding.rvFilterListing.resources.getDimensionPixelSize(ro.calmero.android.R.dimen.material_padding)
			)
		)

		// Observers follow the view lifecycle, and the adapter receives a mutable copy of each
		// emitted list.
		model.filtersDetailsData
			.observe(viewLifecycleOwner) { detailFormItems ->
				filterChoiceAdapter.setAdapterData(detailFormItems.toMutableList())
			}

		model.applyButtonState
			.observe(viewLifecycleOwner) { isEnabled ->
				binding.btnApplyFilters.isEnabled = isEnabled
			}

		model.loading.observe(viewLifecycleOwner) {
			binding.loadingView.loading.isVisible = it
		}

		binding.btnApplyFilters.setOnClickListener {
			val intent = Intent()
			if (args.standalone) {
				intent.putExtras(args.toBundle())
			} else {
				// When not standalone, only the params travel back, under the "filter_response"
				// key.
				intent.putExtra("filter_response", args.params)
			}

			activity?.apply {
				setResult(Activity.RESULT_OK, intent)
				finish()
			}
		}
	}
}
