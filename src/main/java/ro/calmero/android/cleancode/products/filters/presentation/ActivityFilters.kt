/*
 * Hosts the filter-editing screen as the View half of a view–presenter pair. It builds a
 * PresenterFilters from the launch arguments, forwards clicks and child-screen results to the
 * presenter, and renders what the presenter pushes back through ContractFilters.View. Three kinds
 * of child screen are opened with startActivityForResult, and the filter or rupture item picked
 * there comes back through onActivityResult. A hasUpdatedFilters flag records whether the user
 * changed anything, so that leaving with back still applies those changes. The chosen filter
 * parameters go back to the caller as the activity result before the screen finishes.
 */
package ro.calmero.android.cleancode.products.filters.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode._common.di.provideFilterEntityMapper
import ro.calmero.android.cleancode._common.di.provideRuptureItemEntityMapper
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterSelectStartData
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.presentation.more_categories_old.ActivityMoreCategories
import ro.calmero.android.cleancode.products.filters.presentation.presenter.PresenterFilters
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.FiltersAdapter
import ro.calmero.android.cleancode.products.filters.v2.FiltersArgs
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackingManager

class ActivityFilters : NavigatingEmagActivity(), ContractFilters.View {
    /**
     * Built from the launching intent's extras on first access, so it reads back whatever
     * getStartIntent packed.
     */
    val args by lazy {
        FiltersArgs.fromBundle(intent?.extras)
    }
    /**
     * Assigned only through setPresenter; the listeners and result handling below all call it, so
     * it must be set before the user can interact, or the lateinit access throws.
     */
    private lateinit var presenter: ContractFilters.Presenter
    lateinit var adapter: FiltersAdapter
    /**
     * Set by a confirmed clear, a returned filter, a deletion or a rupture pick; nothing here
     * resets it to false, and it decides whether back applies the filters.
     */
    private var hasUpdatedFilters = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_filters)
    }

    override fun init() {
        super.init()
        // Runs before the presenter starts, so the lateinit adapter is already assigned if the
        // presenter calls showFilters straight away; otherwise that call would throw.
        initRV()

        PresenterFilters(
            this,
            args,
            provideFilterEntityMapper(),
            provideRuptureItemEntityMapper(),
            Utils.getScreenWidth(this)
        ).start()

        findViewById<View>(R.id.rlContainer)?.setOnClickListener { presenter.onDepartmentChipClick() }
        findViewById<TextView>(R.id.tvApplyFilters)?.setOnClickListener { presenter.applyFiltersMenuClick() }
        // Reset does not clear at once; it goes through a confirmation dialog first.
        findViewById<TextView>(R.id.tvResetFilters)?.setOnClickListener { showConfirmationClearFiltersDialog() }
    }

    override fun onBackPressed() {
        // Pending edits are applied through the presenter before the normal back handling, so
        // backing out does not silently drop them.
        if (hasUpdatedFilters) {
            presenter.applyFiltersMenuClick()
        }
        super.onBackPressed()
    }

    private fun initRV() {
        adapter = FiltersAdapter(onFilterItemClick, onFilterItemDelete)

        // The safe call skips the whole setup when the layout has no such RecyclerView, leaving
        // the adapter created but not attached.
        findViewById<RecyclerView>(R.id.rvFiltersAdapter)?.run {
            val decorator = DividerItemDecoration(this@ActivityFilters, DividerItemDecoration.VERTICAL).apply {
                // If the drawable cannot be loaded, the decoration keeps its default divider.
                this@ActivityFilters.getDrawableCompat(R.drawable.filters_divider)?.let {
                    setDrawable(it)
                }
            }
            addItemDecoration(decorator)
            // Qualified to mean the activity's field, because inside run a bare adapter refers to
            // the RecyclerView's own property.
            adapter = this@ActivityFilters.adapter
        }
    }

    override fun showLoading(shouldShow: Boolean, hideParentView: Boolean) {
        // The two flags act independently: showLoading(true) shows the spinner over visible
        // content, while showLoading(true, true) also hides the scroll view.
        findViewById<View>(R.id.loadingView)?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        findViewById<View>(R.id.nestedScrollView)?.visibility =
            if (hideParentView) View.GONE else View.VISIBLE
    }

    override fun showFilters(filters: List<FilterModel>) {
        adapter.setData(filters)
    }

    override fun showDepartmentSelectionActivity(ruptureItems: List<RuptureItemModel>) {
        // Department and rupture pickers share REQUEST_SELECT_RUPTURE, so one onActivityResult
        // branch handles both answers; the list is copied into an ArrayList for the intent.
        startActivityForResult(
            ActivityDepartmentSelect.getStartIntent(this, ArrayList(ruptureItems)),
            REQUEST_SELECT_RUPTURE
        )
    }

    override fun showRuptureSelectionActivity(
        ruptureItems: List<RuptureItemModel>,
        hasMoreCategories: Boolean
    ) {
        // Also hands over the presenter's current params, which may be null.
        startActivityForResult(
            ActivityRuptureSelection.getStartIntent(
                this,
                ArrayList(ruptureItems),
                hasMoreCategories,
                presenter.params
            ),
            REQUEST_SELECT_RUPTURE
        )
    }

    override fun showFilterItemSelectActivity(filterSelectStartData: FilterSelectStartData) {
        startActivityForResult(
            ActivityFilterSelect.getStartIntent(this, filterSelectStartData),
            REQUEST_SELECT_FILTER
        )
    }

    override fun sendFilterResult() {
        // The caller reads the params under FILTER_RESPONSE_EXTRA_KEY when the result is
        // RESULT_OK.
        setResult(RESULT_OK, Intent().putExtra(FILTER_RESPONSE_EXTRA_KEY, presenter.params))
        finish()
    }

    override fun setDepartmentChipValue(chipValue: String?) {
        // Any new chip value hides the close button; a null value shows the all-categories label
        // instead.
        showHideCategoryCloseBtn(false)
        findViewById<TextView>(R.id.tvChipName)?.text = chipValue ?: getString(R.string.all_categories)
    }

    override fun showHideCategoryCloseBtn(show: Boolean) {
        findViewById<ImageView>(R.id.ivChipClose)?.visibility = show.toVisibility()
    }

    override fun enableClearFiltersBtn(isEnabled: Boolean) {
        findViewById<TextView>(R.id.tvResetFilters)?.isEnabled = isEnabled
    }

    override fun showConfirmationClearFiltersDialog() {
        AlertDialog.Builder(this, R.style.EmagDialogDayNight)
            .setMessage(R.string.delete_filter)
            .setPositiveButton(R.string.delete) { di, _ ->
                hasUpdatedFilters = true
                // The flag is set before clearing so a later back press applies the cleared state;
                // the cancel button leaves everything as it was.
                presenter.clearFilters()
                di.dismiss()
            }
            .setNegativeButton(R.string.txt_cancel_fullcaps) { di, _ ->
                di.dismiss()
            }
            .create()
            .show()
    }

    override fun isActive() = Utils.isActivityAlive(this)

    override fun setPresenter(presenter: ContractFilters.Presenter) {
        this.presenter = presenter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled child screens change nothing, including hasUpdatedFilters.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_SELECT_FILTER -> {
                // A result without this parcelable is ignored; otherwise the filter is merged and
                // a search runs at once, unlike deletions, which wait.
                data?.extras?.getParcelable<FilterModel>(SELECTED_FILTERS_KEY)?.let {
                    presenter.updateFilter(updatedFilterModel = it)
                    presenter.search()

                    hasUpdatedFilters = true
                }
            }
            REQUEST_SELECT_RUPTURE -> {
                // The child screen must put its choice under this literal key, or the result is
                // dropped.
                data?.extras?.getParcelable<RuptureItemModel>("SELECTED_RUPTURE")
                    ?.let {
                        presenter.onRuptureSelected(it)
                        hasUpdatedFilters = true
                    }
            }
            // Handles the more-categories screen's rupture result the same way as
            // REQUEST_SELECT_RUPTURE.
            ActivityMoreCategories.REQUEST_MORE_CATEGORIES -> {
                data?.extras?.getParcelable<RuptureItemModel>("SELECTED_RUPTURE")
                    ?.let {
                        presenter.onRuptureSelected(it)
                        hasUpdatedFilters = true
                    }
            }
        }
    }

    /**
     * The position is ignored; the presenter decides what to open for the tapped filter.
     */
    private val onFilterItemClick: (position: Int, FilterModel) -> Unit = { _, item ->
        presenter.onFilterClick(filter = item)
    }

    /**
     * Created while the activity is constructed, so its callbacks run on the thread that built the
     * activity.
     */
    private var deleteHandler = Handler()

    // Deleting items updates the filter at once; the search is delayed so quick deletes trigger it only once
    private val onFilterItemDelete: (position: Int, updatedFilterModel: FilterModel, deletedItemModel: ItemModel) -> Unit =
        { position, updatedFilterModel, deletedItemModel ->
            TrackingManager.trackFilterInteraction(false, updatedFilterModel, deletedItemModel, position)
            hasUpdatedFilters = true
            presenter.updateFilter(updatedFilterModel = updatedFilterModel)
            deleteHandler.removeCallbacksAndMessages(null)
            deleteHandler.postDelayed({
                presenter.search()
            }, DELAY_TIME_MILLIS)
        }

    companion object {
        /**
         * These request codes tell onActivityResult which child screen answered.
         */
        const val REQUEST_SELECT_FILTER = 12
        const val REQUEST_SELECT_RUPTURE = 13
        /**
         * Quiet period after the last deletion before the search runs.
         */
        private const val DELAY_TIME_MILLIS: Long = 800

        const val SELECTED_FILTERS_KEY = "selected_filters"
        const val FILTER_RESPONSE_EXTRA_KEY = "filter_response"

        @JvmStatic
        fun getStartIntent(ctx: Context, args: FiltersArgs) =
            Intent(ctx, ActivityFilters::class.java).apply {
                putExtras(args.toBundle())
            }
    }
}
