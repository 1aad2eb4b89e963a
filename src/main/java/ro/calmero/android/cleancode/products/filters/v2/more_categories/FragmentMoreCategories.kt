/*
 * Shows a searchable list of category headers and their categories, taken from an activity-scoped
 * view model. Once the view is created, it asks the model to load the categories. It then rebuilds
 * the adapter list whenever that data or the options-menu search text changes. Picking a category
 * passes it to the model and, unless the screen is standalone, navigates to the filters listing. A
 * navigation event from the model finishes the activity with the event's bundle as an OK result.
 */
package ro.calmero.android.cleancode.products.filters.v2.more_categories

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.extensions.FragmentUtils
import ro.calmero.android.cleancode._common.extensions.unaccent
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.RuptureMenuVH
import ro.calmero.android.cleancode.products.filters.v2.FiltersArgs
import ro.calmero.android.cleancode.products.filters.v2.adapter.vh.MoreCategoriesFilterHeader
import ro.calmero.android.cleancode.products.filters.v2.data.DisplayableMoreCategoriesItem
import ro.calmero.android.cleancode.products.filters.v2.listing.FilterListingVM
import ro.calmero.android.databinding.FragmentMoreCategoriesBinding

class FragmentMoreCategories : NavigatingEmagFragment() {

	private var _binding: FragmentMoreCategoriesBinding? = null

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_search, menu)
		(menu.findItem(R.id.action_search).actionView as SearchView).setOnQueryTextListener(object :
			            SearchView.OnQueryTextListener {
			// Every keystroke refilters the currently loaded data. Returning false leaves the
			// SearchView's default handling in place.
			override fun onQueryTextChange(newText: String?): Boolean {
				processData(newText)
				return false
			}

			override fun onQueryTextSubmit(query: String?): Boolean {
				processData(query)
				return false
			}
		})
	}

	/**
	 * Resolved lazily without synchronization, so first access must happen on the main thread. The
	 * arguments and screen width only matter if the shared instance does not exist yet.
	 */
	private val model: FilterListingVM by lazy(LazyThreadSafetyMode.NONE) {
		getSharedViewModel { parametersOf(args, FragmentUtils.getScreenWidth(this)) }
	}

	override var shouldHandleDefaultInsets: Boolean = true

	private val onRuptureMenuSelected: (Int, RuptureItemModel) -> Unit = { _, item ->
		model.onCategoryChange(item)
		if (!args.moreCategoriesStandalone) {
			findNavController().navigate(R.id.action_moreCategories_to_filtersListing, args.toBundle())
		}
	}

	private val headerDelegator = MoreCategoriesFilterHeader.Delegator()
	/**
	 * Must stay below onRuptureMenuSelected: properties initialize top to bottom, so moving this
	 * up would hand the delegator an uninitialized callback.
	 */
	private val categoryDelegator = RuptureMenuVH.Delegator(onRuptureMenuSelected)
	private val moreCategoriesAdapter =
		LiveAdapter<DisplayableMoreCategoriesItem>()
			.withDelegator(headerDelegator)
			.withDelegator(categoryDelegator)

	private val args: FiltersArgs by lazy { FiltersArgs.fromBundle(arguments) }

	/**
	 * Valid only between onCreateView and onDestroyView. Outside that window the non-null
	 * assertion throws.
	 */
	private val binding: FragmentMoreCategoriesBinding
		get() = _binding!!

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		_binding = FragmentMoreCategoriesBinding.inflate(inflater, container, false)
		return super.onCreateView(binding)
	}

	override fun onDestroyView() {
		// Detaching the adapter first stops this fragment-lifetime adapter from keeping the
		// destroyed RecyclerView referenced.
		binding.rvRuptureItems.adapter = null
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		model.getMoreCategories()
		// This call passes no query, so new data shows the full list even while a search is typed.
		model.moreCategoriesData.observe(viewLifecycleOwner) {
			processData()
		}
		model.navigateToListing.observe(this.viewLifecycleOwner) {
			val resultIntent = Intent()
			resultIntent.putExtras(it.toBundle())

			activity?.apply {
				setResult(Activity.RESULT_OK, resultIntent)
				finish()
			}
		}
	}

	// Filters categories by name (accent- and case-insensitive) and flattens them under their non-empty headers
	private fun processData(searchQuery: String? = null) {
		// A null or empty query keeps the whole map. Otherwise names are compared unaccented and
		// case-insensitively, so the query "cafe" keeps "Café".
		val finalMap = when {
			searchQuery.isNullOrEmpty() -> {
				model.moreCategoriesData.value
			}
			else -> {
				model.moreCategoriesData.value?.mapValues { map ->
					map.value.filter {
						it.name.unaccent().contains(searchQuery.unaccent(), true)
					}
				}
			}
		}

		val output = mutableListOf<DisplayableMoreCategoriesItem>()
		// If the data is null, an empty list is submitted. Otherwise each surviving header is
		// followed by its categories, in the map's iteration order.
		finalMap?.filterValues { it.isNotEmpty() }?.toList()?.forEach {
			output.add(it.first)
			output.addAll(it.second)
		}

		moreCategoriesAdapter.submitList(output)
	}

	override fun setupView(view: View) {
		super.setupView(view)
		binding.rvRuptureItems.adapter = moreCategoriesAdapter
	}

	override fun displayOptionsMenu() = true

	companion object {
		fun getLayout() = R.layout.fragment_more_categories
		/**
		 * The bundle set here is what the lazy args property later reads back.
		 */
		fun newInstance(args: FiltersArgs) = FragmentMoreCategories().apply { arguments = args.toBundle() }
	}
}
