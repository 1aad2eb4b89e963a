/*
 * Shows one of two product-compare slots: with a product it shows the product's first image and a
 * delete button, and without one it shows an add icon. bind stores the slot order first, and every
 * click handler reports that stored order to the caller's callback, so the caller can tell which
 * slot was tapped. Each bind sets only the listeners for the state it shows.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.databinding.ItemCompareProductBinding
import ro.calmero.android.holders.Product

class ViewProductCompareItem @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private val binding = ItemCompareProductBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * bind assigns this before any listener is attached; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var order: ItemCompareOrder

    fun bind(
        prod: Product?,
        itemOrder: ItemCompareOrder,
        onClickDeleteCompareItem: (ItemCompareOrder) -> Unit,
        onClickAddCompareItem: (ItemCompareOrder) -> Unit
    ) {
        order = itemOrder
        // The let block returns Unit, which is non-null, so the elvis branch runs only when prod
        // is null.
        prod?.let {
            initProdView()
            bindProdData(it, onClickDeleteCompareItem)
        } ?: initEmpty(onClickAddCompareItem)

    }

    private fun initProdView() {
        binding.apply {
            ivAddCompareItem.visibility = View.GONE
            ibDelete.visibility = View.VISIBLE
            ivComparePicture.visibility = View.VISIBLE
        }
    }

    private fun bindProdData(product: Product, onClickDeleteCompareItem: (ItemCompareOrder) -> Unit) {
        setReviewPhoto(product)
        // The delete button and the picture both report the slot as deleted; the lambda reads
        // order when the click happens.
        binding.ibDelete.setOnClickListener { onClickDeleteCompareItem.invoke(order) }
        binding.ivComparePicture.setOnClickListener { onClickDeleteCompareItem.invoke(order) }
    }

    private fun setReviewPhoto(item: Product) {
        // If the image fails to load, the placeholder drawable is shown in the picture view.
        Glide.with(context)
                .load(item.getFirstImageUrl())
                .error(R.drawable.cutie_list_view)
                .into(this.binding.ivComparePicture)
    }

    /**
     * Tapping the add icon reports this slot's order.
     */
    private fun initEmpty(onClickAddCompareItem: (ItemCompareOrder) -> Unit) {
        binding.apply {
            ivAddCompareItem.visibility = View.VISIBLE
            ibDelete.visibility = View.GONE
            ivComparePicture.visibility = View.GONE

            ivAddCompareItem.setOnClickListener { onClickAddCompareItem.invoke(order) }
        }
    }
}
