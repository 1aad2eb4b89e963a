/*
 * Shows a horizontal run of product thumbnails for a delivery estimation, each with an optional
 * quantity badge and an adult-content mask. Callers push a new list through setData, which
 * replaces the whole list and triggers a full rebind. RecyclerView then calls onCreateViewHolder
 * and onBindViewHolder, which hands each product to ProductVH.bind.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryEstimationItem

class CheckoutProductIconsAdapter : RecyclerView.Adapter<CheckoutProductIconsAdapter.ProductVH>() {

    /**
     * The adapter keeps its own list, so changes to the caller's list show up only after the next
     * setData call.
     */
    private val data = mutableListOf<CheckoutDeliveryEstimationItem.Product>()

    fun setData(newData: List<CheckoutDeliveryEstimationItem.Product>) {
        data.clear()
        data.addAll(newData)
        // There is no diffing, so every visible row is rebound even when only one product changed.
        notifyDataSetChanged()
    }

    class ProductVH(view: View): RecyclerView.ViewHolder(view) {

        companion object {
            @LayoutRes
            val layout = R.layout.item_checkout_estimation_product
        }

        fun bind(item: CheckoutDeliveryEstimationItem.Product) = itemView.run {
            findViewById<ImageView>(R.id.ivProduct).apply {
                Glide
                    .with(context)
                    .load(item.imageUrl)
                    .into(this)
            }
            // toInt() drops the fraction, so a multiplier of 2.0 or 2.7 both read "2X".
            findViewById<TextView>(R.id.tvMultiplier).setTextAndVisibility(item.multiplier?.run { "${toInt()}X"})

            // This is set in both directions on every bind, so a recycled holder never keeps the
            // mask from the product it showed before.
            findViewById<View>(R.id.ivAdultConsent).isVisible = item.displayAdultOnlyMask
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductVH =
        ProductVH(
            LayoutInflater
                .from(parent.context)
                .inflate(ProductVH.layout, parent, false)
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ProductVH, position: Int) {
        holder.bind(data[position])
    }
}
