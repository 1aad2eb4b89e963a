/*
 * A compound LinearLayout that inflates a layout holding a RecyclerView and shows the compare
 * listing through a LiveAdapter with two delegators, one for product rows and one for the add row.
 * Row clicks pass through two private lambdas to the optional listener. Because the lambdas read
 * the listener only when a click happens, a listener set or replaced after construction still
 * receives them. The plain bind overload submits data.list to the adapter, while the LiveData
 * overload defers to LiveView's default.
 */
package ro.calmero.android.cleancode.compare.presentation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.livedata.LiveView
import ro.calmero.android.cleancode.compare.presentation.model.CompareListingProduct
import ro.calmero.android.cleancode.compare.presentation.model.DisplayableCompareListingItem
import ro.calmero.android.cleancode.compare.presentation.view.CompareProductAddItemVH
import ro.calmero.android.cleancode.compare.presentation.view.CompareProductItemVH
import ro.calmero.android.databinding.IncludeProductCompareListBinding
import ro.calmero.android.holders.Product

class ViewCompareProductList @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(ctx, attrs, defStyleAttr), LiveView<CompareListingProduct> {

    var listener: CompareViewListener? = null
    var binding: IncludeProductCompareListBinding

    init {
        // Property initializers and init blocks run in declaration order, so binding is assigned
        // here before the second init block reads it.
        binding = IncludeProductCompareListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * When listener is null, delete and add clicks are silently dropped.
     */
    private val onClickDeleteProductInnerFn : (Product) -> Unit = { product ->
        listener?.onClickDelete(product)
    }

    private val onClickAddInnerFn : () -> Unit = {
        listener?.onClickAdd()
    }

    private val compareAdapter = LiveAdapter<DisplayableCompareListingItem>()
        .withDelegator(CompareProductItemVH.Delegator(onClickDeleteProductInnerFn))
        .withDelegator(CompareProductAddItemVH.Delegator(onClickAddInnerFn))

    /**
     * This block must stay after the compareAdapter initializer, since Kotlin rejects reading a
     * property before its declaration.
     */
    init {
        binding.run {
            rvCompareProduct.run {
                adapter = compareAdapter
                setHasFixedSize(true)
            }
        }
    }

    override fun bind(data: LiveData<CompareListingProduct>, owner: LifecycleOwner) {
        super.bind(data, owner)
    }

    override fun bind(data: CompareListingProduct) {
        compareAdapter.submitList(data.list)
    }

    interface CompareViewListener {
        /**
         * The empty default body means implementers only have to provide onClickDelete.
         */
        fun onClickAdd(){}
        fun onClickDelete(product: Product)
    }
}
