/*
 * Shows recommended categories in a bottom sheet as a grid where each header row spans the full
 * width, with a search box that narrows the items by name. The view is set up in onViewCreated:
 * close and title are wired, initVH builds the adapter, and getMoreCategories then starts the
 * request. On success the response fills `map`, and processData turns it into a flat
 * header-then-items list for the adapter. Each search edit runs processData again over the same
 * map. Picking an item notifies the listener and dismisses the sheet, and onDestroyView disposes
 * the stored observer so a late response no longer runs its callbacks.
 */
package ro.calmero.android.cleancode.products.filters.presentation

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.provideGetMoreRuptureCategoriesTask
import ro.calmero.android.cleancode._common.extensions.addTextChanged
import ro.calmero.android.cleancode._common.extensions.putIfValueIsAbsent
import ro.calmero.android.cleancode._common.extensions.unaccent
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesResponse
import ro.calmero.android.cleancode.products.filters.domain.usecase.GetMoreRupturesCategoriesTask
import ro.calmero.android.cleancode.products.filters.presentation.model.ArgsExploringCategories
import ro.calmero.android.cleancode.products.filters.presentation.model.ExploringCategoriesListener
import ro.calmero.android.cleancode.products.filters.presentation.model.ExploringCategoryHeader
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureMenuItem
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.ExploringCategoriesAdapter
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.decorator.ItemDecoratorExploringCategories
import ro.calmero.android.holders.RuptureItem

class ExploringCategoriesBottomSheet : BottomSheetDialogFragment() {

    companion object {

        /**
         * The grid has SPAN_COUNT_HEADER columns, so a header takes all 3 and each item takes
         * SPAN_COUNT_ITEM (1), which gives three items per row.
         */
        const val SPAN_COUNT_HEADER = 3
        const val SPAN_COUNT_ITEM = 1

        const val BOTTOM_SHEET_TAG = "ExploringCategoriesSheet"

        /**
         * Arguments go into the fragment's bundle, and `args` reads them back lazily from there.
         */
        @JvmStatic
        fun newInstance(args: ArgsExploringCategories): ExploringCategoriesBottomSheet {
            return ExploringCategoriesBottomSheet().apply {
                arguments = args.toBundle()
            }
        }
    }

    /**
     * Assigned only in initVH; processData touches it, so it throws if it runs before initVH.
     */
    private lateinit var exploringCategories: ExploringCategoriesAdapter

    var listener: ExploringCategoriesListener? = null

    /**
     * Kept so that onDestroyView can dispose the request while it is still in flight.
     */
    private var categoriesObserver: KtDisposableSingleObserver<RecommendedCategoriesResponse>? = null

    /**
     * Built with mutableMapOf, which keeps insertion order, so headers appear in the order the
     * response lists them.
     */
    val map = mutableMapOf<ExploringCategoryHeader, List<RuptureItem>>()

    private val args: ArgsExploringCategories by lazy {
        ArgsExploringCategories.fromBundle(arguments)
    }

    /**
     * Position is ignored; the chosen item goes to the listener, if any, and the sheet closes.
     */
    private val funOnRuptureMenuSelected: (pos: Int, data: RuptureItem) -> Unit = { _, data ->
        listener?.onExploringCategorySelected(data)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.more_rupture_categories_sheet, container, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle_ShowroomReservation)
    }

    override fun onStart() {
        super.onStart()
        // Dialog is cast without a check, so this relies on the dialog being a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val behaviour = bottomSheetDialog.behavior
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        behaviour.isFitToContents = false
        behaviour.isHideable = true
        view?.findViewById<LinearLayout?>(R.id.llContainer)?.let {
            // Sets the container to the full display height, so together with isFitToContents =
            // false the expanded sheet fills the screen.
            it.layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
            it.requestLayout()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An existing listener (for example one set before attach) is kept; otherwise the parent
        // fragment is used, then the host context, and null if neither implements the interface.
        listener = listener
            ?: parentFragment as? ExploringCategoriesListener
                    ?: (context as? ExploringCategoriesListener)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        // Disposed before super so the success and error callbacks stop reaching a view that is
        // going away.
        categoriesObserver?.dispose()
        categoriesObserver = null
        super.onDestroyView()
    }

    private fun getMoreCategories() {
        toggleLoading(true)

        // The filters are copied into a mutable map so the page type can be added through
        // putIfValueIsAbsent without touching args.filters.
        val map = args.filters.orEmpty().toMutableMap()
        args.filterCondition?.pageType?.let {
            map.putIfValueIsAbsent("filters[page_type]", it)
        }

        provideGetMoreRuptureCategoriesTask().execute(
            KtDisposableSingleObserver<RecommendedCategoriesResponse>(
                {
                    toggleLoading(false)

                    // Categories with null or empty item lists are skipped. processData runs once
                    // per kept category with no query, so with three kept categories the adapter
                    // is refreshed three times, each time from the whole map.
                    it.data?.recommendedCategories?.items?.filter { container ->
                        container.items.isNullOrEmpty().not()
                    }?.forEach { category ->
                        this@ExploringCategoriesBottomSheet.map.put(
                            key = ExploringCategoryHeader(
                                headerName = category.name,
                                id = category.id
                            ),
                            value = category.items.orEmpty().toMutableList()
                        )
                        processData()
                    }

                },
                {
                    // On failure the loader is hidden and the sheet closes.
                    toggleLoading(false)
                    dismiss()
                }
            ).also { categoriesObserver = it },
            GetMoreRupturesCategoriesTask.Params(
                map,
                args.visualSearchImageData,
            )
        )
    }

    private fun toggleLoading(show: Boolean) {
        // Null-safe because the callbacks can arrive after the view is gone.
        view?.findViewById<View?>(R.id.loadingLayout)?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.ivBack).let { ivBack ->
            ivBack.visibility = View.GONE
        }

        view.findViewById<AppCompatTextView>(R.id.tvTitle).text =
            getString(R.string.label_categories)

        view.findViewById<TextView>(R.id.etSearchBar).apply {
            addTextChanged { s, _, _, _ ->
                processData(s.toString())
            }
        }

        view.findViewById<RecyclerView>(R.id.rvContent).also { rv ->
            initVH(rv)
        }

        // Must follow initVH, because the success callback calls processData, which uses the
        // adapter.
        getMoreCategories()

    }

    private fun processData(query: String? = null) {

        // A null or empty query shows the whole map. Otherwise each list keeps only the items
        // whose unaccented name contains the unaccented query, ignoring case.
        val items = query?.let {
            if (query.isEmpty()) {
                map
            } else {
                map.mapValues {
                    it.value.filter {
                        it.name.unaccent()
                            .contains(query.unaccent(), ignoreCase = true)
                    }
                }
            }
        } ?: map

        val data = mutableListOf<RuptureMenuItem>()
        // Headers whose lists end up empty are dropped. For example, {A: [Mese, Scaune], B:
        // [Paturi]} with the query "mes" becomes [A, Mese].
        items.filterValues(List<Any?>::isNotEmpty).forEach {
            data.add(it.key)
            data.addAll(it.value)
        }

        exploringCategories.updateItems(data)
    }


    private fun initVH(recyclerView: RecyclerView) {

        exploringCategories = ExploringCategoriesAdapter(
            funOnRuptureMenuSelected,
        )

        recyclerView.apply {
            layoutManager = GridLayoutManager(this@ExploringCategoriesBottomSheet.context, SPAN_COUNT_HEADER).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Span size depends on view type, so headers must report ITEM_HEADER for
                        // the full-width layout to hold.
                        return when (exploringCategories.getItemViewType(position)) {
                            // header rows take the whole width
                            ExploringCategoriesAdapter.ITEM_HEADER -> SPAN_COUNT_HEADER
                            else -> SPAN_COUNT_ITEM
                        }
                    }
                }
            }
            setHasFixedSize(true)
            adapter = exploringCategories
            addItemDecoration(
                ItemDecoratorExploringCategories(spaceDecorator = resources.getDimensionPixelSize(R.dimen.listing_items_space_default))
            )
        }

    }

}
