/*
 * Lists one tab's pickup delivery items for a single item type, with an empty state and a text
 * search. It observes deliveryItems on an activity-shared PickupVM, keeps only entries of its own
 * type and caches them. It then reapplies the current search text before passing the result to
 * DeliveryItemAdapter. Item clicks go back to the model through selectItem, and using the search
 * field asks the model to expand the bottom sheet. The type and args are read from the bundle that
 * newInstance builds.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view.pickup.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.phrase.Phrase
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.addTextChanged
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.showIme
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.checkout_new.domain.model.DeliveryDisplayableItem
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.adapter.DeliveryItemAdapter
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.DeliveryEstimationArgs
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.pickup.PickupVM
import ro.calmero.android.databinding.FragmentDeliveryEstimateTabListingBinding

class FragmentDeliveryEstimationTabListing : EmagFragment() {

    companion object {
        private const val keyType = "keyType"
        /**
         * The search field shows only when a type has more than this many items.
         */
        private const val searchItemVisibilityThreshold = 5

        fun newInstance(
            itemType: CheckoutDeliveryItemType,
            args: DeliveryEstimationArgs
        ): FragmentDeliveryEstimationTabListing {
            return FragmentDeliveryEstimationTabListing().apply {
                // The type and the args' own entries share one bundle, so both come back when the
                // fragment is recreated.
                arguments = Bundle().apply {
                    putParcelable(keyType, itemType)
                    putAll(args.toBundle())
                }
            }
        }
    }

    private var _binding: FragmentDeliveryEstimateTabListingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val args: DeliveryEstimationArgs by lazy {
        DeliveryEstimationArgs.fromBundle(arguments)
    }
    /**
     * sharedViewModel gives every tab page in the activity the same PickupVM, created with these
     * args and the error handler on first access.
     */
    private val model: PickupVM by sharedViewModel { parametersOf(args, lazyErrorHandler) }
    private val itemType: CheckoutDeliveryItemType by lazy {
        // With no type in the arguments, the tab falls back to the first estimation type.
        arguments?.getParcelable(keyType)
            ?: CheckoutDeliveryItemType.getEstimation().first()
    }

    /**
     * Holds the latest type-filtered list, so typing can refilter it without a new emission from
     * the model.
     */
    private val currentUnfilteredData = ArrayList<DeliveryDisplayableItem>()

    private val adapter = DeliveryItemAdapter(
        fnOnItemClick = { item ->
            if (item is CheckoutDeliveryItem) {
                model.selectItem(item)
            }
        },
        fnOnAddressEditClick = { _, _ -> }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDeliveryEstimateTabListingBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun setupView(view: View) {
        super.setupView(view)
        binding.rvContent.adapter = adapter
        binding.ivEmptyState.apply {
            // A type with a null icon resource hides the image instead of showing a blank one.
            itemType.emptyStateIconResId?.let {
                setImageResource(it)
                show()
            } ?: hide()
        }

        binding.tvEmptyState.text = Phrase.from(view.context, ro.calmero.android.R.string.checkout_pickup_error_empty_state)
            .put("pickup", view.context.getString(itemType.titleResId))
            .format()

        with(binding.etDeliverySearch) {
            hint = context.getString(itemType.titleResId).let {
                getString(ro.calmero.android.R.string.label_search) + " " + it
            }
            // Gaining focus expands the sheet even without a click, and a click both expands it
            // and raises the keyboard.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    model.changeBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            setOnClickListener {
                model.changeBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
                it.showIme()
            }

            // Each edit refilters the cached list and leaves the model's data untouched.
            addTextChanged { query, _, _, _ ->
                filterItems(query)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.deliveryItems.observe(viewLifecycleOwner) {
            val typeFiltered = ArrayList(it.filter { wrapper ->
                wrapper.itemType == itemType
            })
            // The empty state follows the type-filtered list, not the search result, so a search
            // with no matches shows an empty list rather than the empty-state block.
            toggleEmptyView(typeFiltered.isEmpty())
            binding.etDeliverySearch.apply {
                // This overrides the search visibility set by toggleEmptyView: six items show the
                // field, five or fewer hide it.
                isVisible = typeFiltered.size > searchItemVisibilityThreshold
            }
            filterDataThenSet(typeFiltered)
        }
        model.loading.observe(viewLifecycleOwner) {
            binding.loadingLayout.loading.isVisible = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun filterDataThenSet(data: List<DeliveryDisplayableItem>) {
        currentUnfilteredData.apply {
            clear()
            addAll(data)
        }
        // Reapplying the typed text keeps the current search across refreshes: a query of "mall"
        // still filters the new list.
        filterItems(binding.etDeliverySearch.text)
    }

    private fun filterItems(query: CharSequence?) {
        // The match is a trimmed, case-insensitive substring test on name or details; a blank
        // query trims to "", which every string contains, so all items pass. For example, " Lib "
        // becomes "lib" and matches "Library".
        val queryText = (query?.toString() ?: "").trim()
        val filtered = ArrayList<DeliveryDisplayableItem>()
            .apply {
                currentUnfilteredData.forEach {
                    if (it is CheckoutDeliveryItem) {
                        if (it.name.contains(queryText, true) ||
                            it.details.contains(queryText, true)
                        ) {
                            add(it)
                        }
                    } else {
                        add(it)
                    }
                }
            }
        adapter.setData(filtered)
    }

    private fun toggleEmptyView(shouldShow: Boolean = true) {
        // The empty-state block and the search field always get opposite visibility.
        binding.llEmptyState.isVisible = shouldShow
        binding.etDeliverySearch.isVisible = shouldShow.not()
    }
}
