/*
 * A RecyclerView that lists the items of a gift pack vertically and sets up its own adapter and
 * the plus-sign decoration in its constructor. Callers set the listener and bind a GiftPackModel,
 * and both calls pass straight to the adapter.
 */
package ro.calmero.android.cleancode.product.presentation.details._gift

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.product.data.model.GiftPackModel
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem.OnGiftListener

class ViewProductGiftBundle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val giftBundleAdapter: GiftBundleItemsAdapter

    init {
        layoutManager = LinearLayoutManager(context)
        giftBundleAdapter = GiftBundleItemsAdapter()
        adapter = giftBundleAdapter
        addBundleItemDecoration()
    }

    private fun addBundleItemDecoration() {
        addItemDecoration(BundleItemDecoration(context))
    }

    fun setGiftListener(listener: OnGiftListener?) {
        // Takes effect for rows bound after this call, since the adapter hands out the listener on
        // bind.
        giftBundleAdapter.giftCallback = listener
    }

    fun bind(data: GiftPackModel) {
        giftBundleAdapter.setNewItems(data.items)
    }
}
