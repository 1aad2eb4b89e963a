/*
 * Renders one HorizontalCategoryItem in a list row and forwards taps on it. When bind gets no
 * payloads, it fills the picture and the name. The picture is either loaded from the item's image
 * on a white background or, only when image is null, set from its local drawable on the card
 * background colour. The click listener is rebound on every call. The nested Delegator claims
 * items by runtime type and builds holders from the layout resource in the companion, passing the
 * same listener to each holder.
 */
package ro.calmero.android.cleancode.categories_new.presentation.home

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.categories_new.data.model.HorizontalCategoryItem
import ro.calmero.android.cleancode.product.util.load
import ro.calmero.android.databinding.ItemHorizontalCategoryBinding

class HorizontalCategoryVH(
    view: View,
    private val itemListener: (item: HorizontalCategoryItem, position: Int) -> Unit
) : LiveVH<HorizontalCategoryItem>(view) {

    private val binding = ItemHorizontalCategoryBinding.bind(itemView)

    override fun bind(data: HorizontalCategoryItem, payloads: List<Any>?) {
        // A non-empty payload list means a partial update: picture and name stay as they are, and
        // only the click listener below is rebound.
        if (payloads.isNullOrEmpty()) {
            data.image?.let {
                binding.ivHorizontalCategoryItem.apply {
                    load(it)
                    setBackgroundColor(
                        ContextCompat.getColor(
                            this@HorizontalCategoryVH.itemView.context,
                            R.color.white
                        )
                    )
                }
            } ?: run {
                data.localImage?.let {
                    binding.ivHorizontalCategoryItem.apply {
                        setImageResource(it)
                        setBackgroundColor(
                            ContextCompat.getColor(
                                this@HorizontalCategoryVH.itemView.context,
                                R.color.card_primary_background
                            )
                        )
                    }

                }
            }
            binding.tvHorizontalCategoryItem.text = data.name
        }

        // Set on every bind so the lambda captures the latest data, while bindingAdapterPosition
        // is read at tap time rather than bind time.
        itemView.setOnClickListener {
            itemListener(data, bindingAdapterPosition)
        }


    }

    open class Delegator(
        private val itemListener: (item: HorizontalCategoryItem, position: Int) -> Unit
    ) : VHDelegator<HorizontalCategoryItem>() {

        /**
         * Matching is by type alone, so every HorizontalCategoryItem in the list is drawn by this
         * holder.
         */
        override fun matchesViewType(item: Any): Boolean {
            return item is HorizontalCategoryItem
        }

        override fun create(parent: ViewGroup): HorizontalCategoryVH =
            HorizontalCategoryVH(newView(parent, layoutRes), itemListener)
    }

    companion object {
        @LayoutRes
        private val layoutRes: Int = R.layout.item_horizontal_category
    }
}
