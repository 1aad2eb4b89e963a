/*
 * Shows categories grouped under headers, lets the user narrow them with a search box, and returns
 * the chosen one to the hosting activity. The data comes from a map of header to items in the
 * activity-scoped view model. Each data change and each query change rebuilds a flat list and
 * submits it to one adapter: every non-empty group's header, followed by its items. Picking an
 * item puts it in the result intent under "SELECTED_RUPTURE" with RESULT_OK and finishes the
 * activity. The view binding is usable only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.products.filters.presentation.more_categories_old

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.extensions.unaccent
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.RuptureMenuVH
import ro.calmero.android.cleancode.products.filters.v2.adapter.vh.MoreCategoriesFilterHeader
import ro.calmero.android.cleancode.products.filters.v2.data.DisplayableMoreCategoriesItem
import ro.calmero.android.cleancode.products.filters.v2.filter_details.FilterDetailArgs
import ro.calmero.android.databinding.FragmentMoreCategoriesOldBinding

class FragmentMoreCategoriesOld : NavigatingEmagFragment() {

    companion object {

        val layout = R.layout.fragment_more_categories_old

        fun newInstance(args: FilterDetailArgs) = FragmentMoreCategoriesOld().apply {
            arguments = args.toBundle()
        }
    }

    private var _binding: FragmentMoreCategoriesOldBinding? = null

    /**
     * The position is ignored. The item is cast to Parcelable, so a non-Parcelable item fails
     * here. If the fragment is detached, activity is null and nothing happens.
     */
    private val onRuptureMenuSelected: (position: Int, item: RuptureItemModel) -> Unit =
        { _, item: RuptureItemModel ->
            val resultIntent = Intent().apply {
                putExtra("SELECTED_RUPTURE", item as Parcelable)
            }
            activity?.apply {
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }

    val args by lazy { FilterDetailArgs.fromBundle(arguments) }

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance. The
     * args are passed as parameters when the view model is created.
     */
    private val model: MoreCategoriesOldVM by sharedViewModel {
        parametersOf(args)
    }

    private val headerDelegator = MoreCategoriesFilterHeader.Delegator()

    private val categoryDelegator = RuptureMenuVH.Delegator(onRuptureMenuSelected)

    /**
     * Created once per fragment instance and kept across view recreations; setupView reattaches it
     * to each new RecyclerView.
     */
    private val moreCategoriesAdapter = LiveAdapter<DisplayableMoreCategoriesItem>()
        .withDelegator(headerDelegator)
        .withDelegator(categoryDelegator)

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun toolbarTitle() = getString(R.string.label_categories)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        // Filtering runs on every keystroke and on submit. Both listeners return false, so
        // SearchView still does its own default handling.
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                processData(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                processData(newText)
                return false
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMoreCategoriesOldBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes no query, so every emission shows the full, unfiltered list whatever text the
        // search box holds.
        model.moreCategoriesData.observe(viewLifecycleOwner) {
            processData()
        }
    }

    private fun processData(query: String? = null) {
        // An empty query is turned into null, so clearing the search box restores the full list.
        val uncentedQuery = if (query?.isNotEmpty() == true) query else null
        // Keep only the items whose name contains the query, ignoring accents and case
        val uniOn = when {
            // Both sides are unaccented and matched ignoring case, so the query "cafe" matches an
            // item named "Café". Header keys are kept, and a group with no matches becomes an
            // empty list.
            uncentedQuery?.isNotEmpty() == true -> model.moreCategoriesData.value?.mapValues { mValues ->
                mValues.value.filter { fItem ->
                    val unaccentedString =
                        fItem.name.unaccent()
                    unaccentedString.contains(uncentedQuery.unaccent(), true)
                }
            }

            else -> model.moreCategoriesData.value
        }

        val dataToDisplay = mutableListOf<DisplayableMoreCategoriesItem>()
        // Empty groups are dropped together with their header. For example, {A: [x, y], B: []}
        // becomes [A, x, y]. If the data is null, an empty list is submitted, which clears the
        // view.
        uniOn?.filterNot {
            it.value.isEmpty()
        }?.toList()?.onEach {
            val header = it.first
            dataToDisplay.add(header)
            dataToDisplay.addAll(it.second)
        }
        moreCategoriesAdapter.submitList(dataToDisplay)
    }

    override fun setupView(view: View) {
        super.setupView(view)
        // Runs for each new view, so the long-lived adapter is attached again after a view
        // recreation.
        binding.rvRuptureItems.adapter = moreCategoriesAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun displayOptionsMenu() = true
}
