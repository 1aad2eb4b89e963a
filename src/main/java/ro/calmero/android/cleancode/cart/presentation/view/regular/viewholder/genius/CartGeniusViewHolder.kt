/*
 * Shows a cart upsell row with a description, a landing button and a close icon, and reports taps
 * to the adapter as click IDs. The Factory inflates whatever layout the view type names, and
 * GeniusItemHolder reports VIEW_TYPE, so the two must agree.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.genius

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_HIDE_GENIUS_INFO
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_SHOW_GENIUS_LANDING
import ro.calmero.android.utils.objects.ItemAdapter

/**
 * Each accessor calls findViewById on every use instead of caching the view.
 */
private val View.btnShowGeniusLanding: AppCompatTextView get() = findViewById(R.id.btnShowGeniusLanding)
private val View.ivClose: AppCompatImageView get() = findViewById(R.id.ivClose)
private val View.tvGeniusDesc: AppCompatTextView get() = findViewById(R.id.tvGeniusDesc)

/**
 * The private constructor makes Factory the only way to create this holder.
 */
class CartGeniusViewHolder private constructor(itemView: View) : ItemAdapter.ItemViewHolder<GeniusItemHolder>(itemView) {

    init {
        containerView.btnShowGeniusLanding.setOnClickListener { notifyItemClicked(CLICK_ID_SHOW_GENIUS_LANDING) }
        containerView.ivClose.setOnClickListener { notifyItemClicked(CLICK_ID_HIDE_GENIUS_INFO) }
    }

    override fun onBindItemView(itemHolder: GeniusItemHolder, payloads: MutableList<Any>) {
        super.onBindItemView(itemHolder, payloads)
        val geniusCartUpsellData = itemHolder.item
        // A missing upsell or widget sets null text, which leaves the description and the button
        // label empty.
        containerView.tvGeniusDesc.text = geniusCartUpsellData.geniusUpsell?.widget?.title
        containerView.btnShowGeniusLanding.text = geniusCartUpsellData.geniusUpsell?.widget?.label
    }

    class Factory(private val inflater: LayoutInflater) : ItemAdapter.ItemViewHolder.Factory {
        override fun createViewHolder(parent: ViewGroup, viewType: Int): CartGeniusViewHolder {
            val itemView = inflater.inflate(viewType, parent, false)
            return CartGeniusViewHolder(itemView)
        }
    }

    companion object {
        const val VIEW_TYPE = R.layout.item_cart_genius
    }
}
