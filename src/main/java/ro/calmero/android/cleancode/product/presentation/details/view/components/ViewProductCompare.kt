/*
 * Shows the products chosen for comparison together with an "add" tile and a compare button, and
 * sends every user action to one OnCompareViewListener. The list adapter uses two view-holder
 * delegators whose click lambdas call into that listener. sync() reads the current selection from
 * CompareProductList, enables the compare button from its availableToCompare flag and submits its
 * list to the adapter. Nothing here refreshes on its own, so callers run sync whenever the
 * selection may have changed.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.compare.data.CompareProductList
import ro.calmero.android.cleancode.compare.presentation.model.DisplayableCompareListingItem
import ro.calmero.android.cleancode.compare.presentation.view.CompareProductAddItemVH
import ro.calmero.android.cleancode.compare.presentation.view.CompareProductItemVH
import ro.calmero.android.databinding.IncludeProductCompareBinding
import ro.calmero.android.holders.Product

class ViewProductCompare @JvmOverloads constructor(ctx: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0)
    : LinearLayout(ctx, attrs, defStyleAttr) {

    val binding = IncludeProductCompareBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reads listener at click time, which is after construction, so the field declared further
     * down is initialised by then; with no listener set, the tap is ignored.
     */
    private val onClickDeleteProductInnerFn: (product: Product) -> Unit = { product ->
        listener?.onClickDeleteItem(product)
    }

    private val onClickAddInnerFn: () -> Unit = {
        listener?.onClickAddCompareItem()
    }

    private val compareAdapter: LiveAdapter<DisplayableCompareListingItem> =
        LiveAdapter<DisplayableCompareListingItem>()
            .withDelegator(CompareProductItemVH.Delegator(onClickDeleteProductInnerFn))
            .withDelegator(CompareProductAddItemVH.Delegator(onClickAddInnerFn))

    private var listener: OnCompareViewListener? = null

    init {
        binding.rvCompareProduct.apply {
            adapter = compareAdapter
            // Tells the RecyclerView that its own size does not change with the adapter contents.
            setHasFixedSize(true)
        }

        binding.tvCompare.setOnClickListener {
            listener?.onCompareClick()
        }
    }

    fun sync() {
        val selectedCompareProducts = CompareProductList.getSelectedProducts()

        // The compare button is disabled whenever the selection reports it is not available to
        // compare.
        binding.tvCompare.isEnabled = selectedCompareProducts.availableToCompare
        compareAdapter.submitList(selectedCompareProducts.list)
    }

    /**
     * Accepts only a non-null listener, so this setter cannot detach one.
     */
    fun setListener(listener: OnCompareViewListener) {
        this.listener = listener
    }

    interface OnCompareViewListener {
        fun onClickAddCompareItem()
        fun onClickDeleteItem(product: Product)
        fun onCompareClick()
    }
}
