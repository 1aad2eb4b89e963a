/*
 * Lets the user edit the values of a single filter and hands the edited filter back to the caller.
 * The caller packs FilterSelectStartData with getStartIntent, and onCreate takes its
 * selectedFilter, sets up the toolbar and gives the same filter object to the adapter. On each
 * resume the list is either filled from the filter's own items or from a request whose result
 * replaces filter.items and may reveal the search view. Edits from the adapter overwrite matching
 * items in that filter through updateItems, and leaving by back or toolbar navigation returns the
 * filter as RESULT_OK only if an edit arrived.
 */
package ro.calmero.android.cleancode.products.filters.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common.di.provideGetFiltersValuesTask
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.products.filters.data.mapper.FilterItemEntityMapper
import ro.calmero.android.cleancode.products.filters.domain.usecase.GetFilterValuesTaskRx
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterSelectStartData
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.FilterChoiceAdapter
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.decorator.DividerFilterValueSelect
import ro.calmero.android.cleancode.products.filters.utils.filterValidItems

class ActivityFilterSelect : EmagActivity() {

  /**
   * Set by updateItems on any adapter change, even when no id matches; applyFilters sets a result
   * only when it is true.
   */
  private var hasChanged = false
  private var filter: FilterModel? = null

  private var startData: FilterSelectStartData? = null

  lateinit var filterChoiceAdapter: FilterChoiceAdapter

  private val filterItemEntityMapper = FilterItemEntityMapper()

  /**
   * The adapter callback built in onCreate passes false, so edits coming from the list never hide
   * the keyboard.
   */
  private val onFilterItemsChanged: (updatedFilterItems: MutableList<ItemModel>, shouldHideKeyboard: Boolean) -> Unit =
      { updatedFilterItems, shouldHideKeyboard ->
        if (shouldHideKeyboard) {
          hideIme()
        }

        updateItems(*updatedFilterItems.toTypedArray())
      }

  /**
   * Replaces items by id inside filter.items; for example, with ids [1, 2, 3], an update with id 2
   * replaces index 1, and an id not in the list is ignored.
   */
  private fun updateItems(vararg updatedItems: ItemModel) {
    hasChanged = true

    updatedItems.forEach { updatedItemModel ->
      filter?.let { filter ->
        filter.items?.let { items ->
          val index = items.indexOfFirst { it.id == updatedItemModel.id }
          if (index >= 0) {
            (items as MutableList)[index] = updatedItemModel
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState, R.layout.activity_filter_select)

    // Without the extra, startData and filter stay null and the later safe calls skip their work.
    startData = intent.getSerializableExtra(KEY_FILTER_SELECT_START_DATA) as FilterSelectStartData?
    filter = startData?.selectedFilter

    setupToolbar()

    filterChoiceAdapter = FilterChoiceAdapter({ onFilterItemsChanged(it.toMutableList(), false) }, filter)
    findViewById<RecyclerView>(R.id.rvFilterValues)?.let { rvFilterValues ->
      rvFilterValues.adapter = filterChoiceAdapter
      rvFilterValues.addItemDecoration(
          DividerFilterValueSelect(rvFilterValues.resources.getDimensionPixelSize(R.dimen.material_padding))
      )
    }
  }

  private fun initSearchViewListener() {
    findViewById<SearchView>(R.id.swSearch)?.let { swSearch ->
      swSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(toSearchCriteria: String?): Boolean {
          // Both typing and submitting run the adapter's Filter with the query; returning false
          // leaves the SearchView's default handling in place.
          filterChoiceAdapter.filter.filter(toSearchCriteria)
          return false
        }

        override fun onQueryTextSubmit(toSearchCriteria: String?): Boolean {
          filterChoiceAdapter.filter.filter(toSearchCriteria)
          return false
        }
      })
    }

  }

  private fun enableSearchView() {
    // Counts only items that pass filterValidItems; null items count as zero.
    val filterCount = filter?.items?.let { it.filterValidItems() }.orEmpty().size

    // For example, 8 valid items show the search view while 7 hide it.
    if (filterCount > MIN_ITEMS_COUNT_TO_SHOW_SEARCH_VIEW) {
      findViewById<SearchView>(R.id.swSearch)?.show()
      // A new listener is set on every call that shows the view, replacing the previous one.
      initSearchViewListener()
    } else {
      findViewById<SearchView>(R.id.swSearch)?.hide()
    }
  }

  private fun applyFilters() {
    if (hasChanged) {
      // With no change no result is set, so the caller receives Android's default RESULT_CANCELED.
      Intent().also { intent ->
        intent.putExtra(SELECTED_FILTERS_KEY, filter as Parcelable)
        setResult(Activity.RESULT_OK, intent)
      }
    }

    finish()
  }

  private fun setupToolbar() {
    findViewById<Toolbar?>(R.id.toolbar)?.apply {
      setSupportActionBar(this)
      // Routing navigation through onBackPressed makes the toolbar arrow and the back key both
      // apply the result.
      setNavigationOnClickListener { onBackPressed() }

      supportActionBar?.title = filter?.name
    }
  }

  override fun onBackPressed() {
    // applyFilters sets the result and calls finish before the default back handling runs.
    applyFilters()

    super.onBackPressed()
  }

  /**
   * Runs on every resume, so the request below repeats each time the activity comes back to the
   * foreground.
   */
  override fun onResume() {
    super.onResume()

    // The quick filter path uses the items already in the start data and makes no request.
    if (startData?.showQuickFilter.normalize()) {
      val items = startData?.selectedFilter?.items.orEmpty()
      filterAndSetAdapterData(items)
    } else {
      getFilterValues()
    }
  }

  fun showLoading(isLoading: Boolean) {
    findViewById<View>(R.id.loadingView)?.visibility = isLoading.toVisibility()
  }

  private fun filterAndSetAdapterData(items: List<ItemModel>) {
    // custom items first, then only values that have results
    filterChoiceAdapter.setAdapterData(
        items.sortedBy { it.type != "custom" }
            .filter { it.count > 0 }
            .toMutableList()
    )
  }

  private fun getFilterValues() {
    // Skipped entirely when filter is null; inside the block, id refers to the filter's id.
    filter?.run {
      showLoading(true)
      provideGetFiltersValuesTask().execute(
          KtDisposableSingleObserver({
            showLoading(false)
            it.data?.data?.filters?.let {
              // Only the first filter of the response is used; an empty filters list yields no items.
              val items = filterItemEntityMapper.fromEntity(it.firstOrNull()?.items.orEmpty())
              // Stored on the filter so that updateItems and enableSearchView work with the
              // fetched items.
              filter?.items = items.toMutableList()

              enableSearchView()
              filterAndSetAdapterData(items)
            }
          }, {
            // On error only the loading view is hidden and the list keeps its current contents.
            showLoading(false)
          }),
          GetFilterValuesTaskRx.Params(id.toString(), emptyMap(), startData?.ruptureMap
              ?: emptyMap(), emptyMap()))
    }
  }

  companion object {
    const val MIN_ITEMS_COUNT_TO_SHOW_SEARCH_VIEW = 7
    const val SELECTED_FILTERS_KEY = "selected_filters"

    const val KEY_FILTER_SELECT_START_DATA = "FILTER_SELECT_START_DATA"

    @JvmStatic
    fun getStartIntent(ctx: Context, filterSelectStartData: FilterSelectStartData): Intent =
        Intent(ctx, ActivityFilterSelect::class.java).apply {
          putExtra(KEY_FILTER_SELECT_START_DATA, filterSelectStartData)
        }
  }
}
