/*
 * A card view that shows the gift pack currently selected in a GiftsModel, and a button for
 * choosing another pack when more than one pack exists. bind first removes any gift view left by
 * an earlier bind, then inserts a single-item or bundle view for the pack whose packageConfig
 * equals selectedGiftPkgCfg, and finally wires the button. Gift views are placed between the
 * container's first and last children, which stay in place. The item listener is handed to each
 * gift view when it is created, while the card listener is read on each button click.
 */
package ro.calmero.android.cleancode.product.presentation.details._gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.ToggleScrollingLinearLayoutManager
import ro.calmero.android.cleancode.product.data.model.GiftItemModel
import ro.calmero.android.cleancode.product.data.model.GiftPackModel
import ro.calmero.android.cleancode.product.data.model.GiftsModel
import ro.calmero.android.databinding.IncludeProductGiftsBinding

class ViewProductGifts @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(ctx, attrs, defStyleAttr) {

    companion object {
        /**
         * Index at which gift views are inserted and from which they are removed, right after the
         * container's first child.
         */
        private const val GIFT_LINE_VIEW_POSITION = 1
    }

    /**
     * Passed to each gift view as it is created, so changing it after bind does not reach views
     * already shown.
     */
    private var giftsItemCallback: ViewProductGiftItem.OnGiftListener? = null
    /**
     * Read on each button click, so it takes effect whether it is set before or after bind.
     */
    private var giftsCardCallback: OnGiftsCardListener? = null

    private val binding: IncludeProductGiftsBinding =
        IncludeProductGiftsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setGiftsItemListener(listener: ViewProductGiftItem.OnGiftListener?) {
        this.giftsItemCallback = listener
    }

    fun setGiftsCardListener(listener: OnGiftsCardListener?) {
        this.giftsCardCallback = listener
    }

    /**
     * Removal must come first; without it every bind would stack another gift line at the same
     * position.
     */
    fun bind(data: GiftsModel) {
        removeGiftLine()
        addGiftLine(data)
        bindActionButton(data)
    }

    // Removes every child except the first and the last one
    private fun removeGiftLine() {
        val itemsInLayout = binding.llGiftsContainer.childCount
        // Example: with 3 children (header, one gift line, footer), 3 - 1 > 1 holds and
        // removeViews(1, 1) drops the gift line; with 2 children nothing is removed.
        if (itemsInLayout - 1 > 1) {
            binding.llGiftsContainer.removeViews(GIFT_LINE_VIEW_POSITION,
                itemsInLayout - 2)
        }
    }

    private fun addGiftLine(giftModel: GiftsModel) {
        getDisplayingGiftPack(giftModel)?.let { addGiftPackView(it) }
    }

    /**
     * Returns the first pack whose packageConfig equals selectedGiftPkgCfg, or null when none
     * matches, in which case no gift line is added.
     */
    private fun getDisplayingGiftPack(giftModel: GiftsModel): GiftPackModel? {
        giftModel.giftPacks.forEach {
            if (it.packageConfig == giftModel.selectedGiftPkgCfg) {
                return it
            }
        }

        return null
    }

    private fun addGiftPackView(giftPackModel: GiftPackModel) {
        when {
            // A null or empty item list yields null, so run is skipped and nothing is inserted.
            giftPackModel.items.isNullOrEmpty() -> null
            else -> giftPackModel.items
        }?.run {
            when {
                // Two or more items use the bundle view; exactly one item uses the single-item
                // view bound to that item.
                size > 1 -> addGiftMultipleProductsView(giftPackModel)
                else -> addGiftSingleProductView(first())
            }
        }
    }

    private fun addGiftMultipleProductsView(giftPack: GiftPackModel) {
        val giftsBundleRv = LayoutInflater.from(context).inflate(
            R.layout.item_product_gift_bundle_products,
            binding.llGiftsContainer,
            false) as ViewProductGiftBundle
        // The nested list gets its layout manager before bind fills it.
        giftsBundleRv.layoutManager = ToggleScrollingLinearLayoutManager(giftsBundleRv.context, false)
        giftsBundleRv.setGiftListener(giftsItemCallback)
        giftsBundleRv.bind(giftPack)
        // Inserted at index 1 so it sits between the first and last children, where removeGiftLine
        // finds it on the next bind.
        binding.llGiftsContainer.addView(giftsBundleRv, GIFT_LINE_VIEW_POSITION)
        setContentViewBottomMargin(giftsBundleRv)
    }

    private fun addGiftSingleProductView(giftItem: GiftItemModel) {
        val giftsViewHolder = LayoutInflater.from(context).inflate(
            R.layout.item_product_gift_single_product,
            binding.llGiftsContainer,
            false) as ViewProductGiftItem
        giftsViewHolder.setGiftListener(giftsItemCallback)
        giftsViewHolder.bind(giftItem)
        binding.llGiftsContainer.addView(giftsViewHolder, GIFT_LINE_VIEW_POSITION)
        setContentViewBottomMargin(giftsViewHolder)
    }

    /**
     * The view's layout params, produced when it was inflated against llGiftsContainer, are
     * treated as margin params to set the bottom spacing.
     */
    private fun setContentViewBottomMargin(view: View) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            context.resources.getDimensionPixelSize(R.dimen.material_padding)
    }

    private fun bindActionButton(giftModel: GiftsModel) {
        binding.btnGiftsCardAction.apply {
            with(giftModel.giftPacks) {
                // Example: two packs show the button, and a click passes both packs plus the
                // current selection to giftsCardCallback; one or zero packs hide it.
                if (size > 1) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        giftsCardCallback?.onChooseAnotherGiftClick(this@with,
                            giftModel.selectedGiftPkgCfg)
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Implemented by the host to open a screen where the user picks another pack from the given
     * list.
     */
    interface OnGiftsCardListener {
        fun onChooseAnotherGiftClick(giftPacks: List<GiftPackModel>, selectedGiftPkgCfg: String?)
    }
}
