/*
 * Shows a full-height bottom sheet with microsite categories in a three-column grid and a search
 * field that filters them. Sections come from the fragment arguments set by newInstance. When no
 * sections were passed but a campaign URL was, the sheet loads them from the view model's
 * syncedProducts LiveData. Every list change, whether initial, loaded or from a search, goes
 * through model.processData and is submitted to one LiveAdapter. Tapping a category reports it to
 * the listener and then dismisses the sheet.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.view

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.extensions.addTextChanged
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.microsite._labelcampaign.LabelCampaignVM
import ro.calmero.android.cleancode.microsite.domain.model.CategoriesNavigationListener
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryNavigation
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.vh.CategoryNavigationVH
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.decorator.ItemDecoratorExploringCategories
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.MoreCategoriesHeaderVH
import ro.calmero.android.databinding.BottomSheetAllCategoriesNavigationBinding

class CategoriesNavigationBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetAllCategoriesNavigationBinding
    /**
     * The view model is resolved lazily through Koin, on first access. Its parameters are built
     * from the arguments at that moment, and a missing campaign URL becomes an empty string.
     */
    private val model: LabelCampaignVM by viewModel { parametersOf(
        arguments?.getString(KEY_CAMPAIGN_URL).orEmpty(),
        screenWidth, "57347463", null, null) }
    /**
     * This stays null until it is read from the arguments in onCreate or filled by the LiveData
     * observer.
     */
    private var sections: ArrayList<MicrositeSection>? = null
    private var campaignUrl: String? = null

    // Must be initialized before the adapter, which captures it
    private val onCategoryClickFn: (MicrositeCategoryNavigation, Int) -> Unit = { category, _ ->
        listener?.onCategorySelected(category, (category.parentSection.allCategories ?: listOf()).indexOf(category.category))
        dismiss()
    }

    /**
     * Category rows call onCategoryClickFn. It reports the category's index within its parent
     * section's allCategories, which is -1 if the list is null or the category is not in it, and
     * then dismisses the sheet.
     */
    private val categoriesAdapterAdapter = LiveAdapter<DisplayableMicrositeSectionsItem>()
        .withDelegator(CategoryNavigationVH.Delegator(onCategoryClickFn))
        .withDelegator(MoreCategoriesHeaderVH.Delegator())

    /**
     * The host sets this listener, and onDetach clears it so the fragment keeps no reference to
     * the host after detaching.
     */
    var listener: CategoriesNavigationListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetAllCategoriesNavigationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, in onCreate, because the dialog is built later and reads the
        // theme at that point.
        setStyle(STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle_ShowroomReservation)
        // This is an unchecked cast, and as? yields null when the key is missing or holds another
        // type.
        sections = arguments?.getSerializable(KEY_SECTIONS) as? ArrayList<MicrositeSection>
        campaignUrl = arguments?.getString(KEY_CAMPAIGN_URL)
    }

    override fun onStart() {
        super.onStart()
        // The sheet opens fully expanded and does not shrink to its content height, while hideable
        // still allows swipe-to-dismiss.
        with ((dialog as BottomSheetDialog).behavior){
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = false
            isHideable = true
        }

        with(binding.root) {
            // The root takes the full physical screen height from the system display metrics,
            // which together with isFitToContents = false makes the sheet fill the screen.
            // requestLayout applies the new height.
            layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
            requestLayout()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and layout manager must be attached before any list is submitted below.
        initVH(binding.rvAllCategoriesNavigations)

        binding.topPart.ivBack.hide()
        binding.topPart.ivClose.setOnClickListener {
            dismiss()
        }

        binding.topPart.tvTitle.text = getString(R.string.label_categories)

        // Each text change re-filters the current sections with the query. Before a campaign load
        // finishes, this passes null sections.
        binding.etSearchBar.addTextChanged { query, _, _, _ ->
            categoriesAdapterAdapter.submitList(model.processData(sections, query))
        }

        when {
            // The list renders at once when sections were passed or there is no URL to load from,
            // so both arguments being null still renders. Otherwise the sheet waits for the
            // LiveData, which is bound to viewLifecycleOwner so it stops when the view is
            // destroyed.
            sections != null || campaignUrl == null -> categoriesAdapterAdapter.submitList(model.processData(sections))
            else -> {
                model.syncedProducts.observe(viewLifecycleOwner){
                    // Only MicrositeSection entries are kept, and they replace the field so that
                    // later searches filter the loaded data.
                    sections = ArrayList(it.filterIsInstance<MicrositeSection>())
                    categoriesAdapterAdapter.submitList(model.processData(sections))
                }
            }
        }
    }

    private fun initVH(recyclerView: RecyclerView) {
        recyclerView.also {
            // The grid has three spans. Category rows take one span each, so three fit per row,
            // and every other view type, such as headers, spans the full width of three.
            val manager = GridLayoutManager(context, SPAN_COUNT_HEADER).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when (categoriesAdapterAdapter.getItemViewType(position)) {
                                CategoryNavigationVH.viewTypeCategory -> SPAN_COUNT_ITEM
                                else -> SPAN_COUNT_HEADER
                            }
                        }

                    }
                }
             it.setHasFixedSize(true)
             it.layoutManager = manager
             it.adapter = categoriesAdapterAdapter
             it.addItemDecoration(
                    ItemDecoratorExploringCategories(it.resources.getDimensionPixelSize(R.dimen.listing_items_space_default))
                )
        }
    }

    companion object {

        const val SPAN_COUNT_ITEM = 1
        const val SPAN_COUNT_HEADER = 3

        /**
         * This is the public tag for adding the sheet through a FragmentManager.
         */
        const val BOTTOM_SHEET_TAG = "CategoriesNavigationBottomSheet"
        private const val KEY_SECTIONS = "KEY_SECTIONS"
        private const val KEY_CAMPAIGN_URL = "KEY_CAMPAIGN_URL"

        /**
         * Values go into the arguments Bundle so they survive fragment recreation. Either value
         * may be null, and the sheet then loads or renders as decided in onViewCreated.
         */
        @JvmStatic
        fun newInstance(
            sections: ArrayList<MicrositeSection>? = null,
            campaignUrl: String? = null
        ) =
            CategoriesNavigationBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_SECTIONS, sections)
                    putString(KEY_CAMPAIGN_URL, campaignUrl)
                }
            }
    }
}
