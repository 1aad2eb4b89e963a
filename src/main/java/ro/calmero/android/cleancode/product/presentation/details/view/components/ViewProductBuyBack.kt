/*
 * A card that inflates the buyback layout into itself, fills its title, subtitle and checkbox
 * label from a BuybackV2, and passes checkbox toggles and details-button taps to one registered
 * listener. Child views are looked up by id each time they are read, so they resolve only after
 * init has inflated the layout.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import android.widget.CheckBox
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuybackV2

class ViewProductBuyBack @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CardView(ctx, attrs, defStyleAttr) {

    interface OnBuyBackListener {
        fun onDetailsClick(url: String)
        /**
         * fromCheckbox is true when the user toggles the box, and false when bind reports the
         * current state.
         */
        fun onEnrollChecked(isChecked: Boolean, fromCheckbox: Boolean = false)
    }

    /**
     * Every call goes through a safe call, so events are dropped while no listener is set.
     */
    private var buyBackCallback: OnBuyBackListener? = null

    private val cbBuyBackEnroll: CheckBox get() = findViewById(R.id.cbBuyBackEnroll)
    private val tvBuyBackTitle: TextView get() = findViewById(R.id.tvBuyBackTitle)
    private val tvBuyBackSubtitle: TextView get() = findViewById(R.id.tvBuyBackSubtitle)
    private val btnBuyBackMore: View get() = findViewById(R.id.btnBuyBackMore)

    init {
        // This must run before setViewActions, because the getters search this inflated layout.
        // Without it, findViewById returns null and the non-null property throws.
        View.inflate(getContext(), R.layout.include_product_buyback, this)

        setViewActions()
    }

    private fun setViewActions() {
        // The lambda reads buyBackCallback when it fires, so a listener set after init still
        // receives toggles.
        cbBuyBackEnroll.setOnCheckedChangeListener { _, isChecked ->
            buyBackCallback?.onEnrollChecked(isChecked, fromCheckbox = true)
        }
    }

    fun setBuyBackListener(listener: OnBuyBackListener?) {
        buyBackCallback = listener
    }

    /**
     * A null title or actionName leaves the previous text in place. A null or empty message hides
     * the subtitle.
     */
    fun bind(data: BuybackV2) {
        // Report the current checkbox state on every bind
        buyBackCallback?.onEnrollChecked(cbBuyBackEnroll.isChecked)

        with(data) {
            title?.run {
                tvBuyBackTitle.text = this
            }

            tvBuyBackSubtitle.run {
                message?.takeIf { it.isNotEmpty() }?.run {
                    text = this
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }

            actionName?.run {
                cbBuyBackEnroll.text = this
            }

            // This replaces any click listener from an earlier bind, and a null detailsUrl is sent
            // as an empty string.
            btnBuyBackMore.setOnClickListener { buyBackCallback?.onDetailsClick(data.detailsUrl.orEmpty()) }
        }
    }
}
