/*
 * Backs the list of delivery interval rows: it holds the rows, tracks the single selected row, and
 * binds each row's day header, prices, radio button and weekend checkbox. Row clicks and checkbox
 * changes flow from ViewHolder into one private lambda. That lambda always notifies the owner and,
 * for a click on a different row, moves the selected flag and selectionPosition together.
 * Decorator asks the adapter about header and scheduled flags by position in order to add top
 * spacing above day headers.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.options

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInterval

class AdapterDeliveryIntervals(onItemSelected: () -> Unit) :
    RecyclerView.Adapter<AdapterDeliveryIntervals.ViewHolder>() {

    private val data: MutableList<DeliveryOptionInterval> = mutableListOf()
    /**
     * -1 means no selection; setData recomputes this from the first row flagged as selected, so
     * the flags must be set before the rows arrive.
     */
    private var selectionPosition: Int = -1

    fun setData(newData: List<DeliveryOptionInterval>) {
        data.clear()
        data.addAll(newData)
        selectionPosition = data.indexOfFirst { it.isSelected }
        notifyDataSetChanged()
    }

    /**
     * A position outside the list, such as -1, does nothing.
     */
    private fun toggleItemSelection(position: Int, selected: Boolean) {
        data.getOrNull(position)?.let {
            it.isSelected = selected
            notifyItemChanged(position)
        }
    }

    /**
     * Null while selectionPosition is -1 or outside the list.
     */
    val selection: DeliveryOptionInterval? get() = data.getOrNull(selectionPosition)
    /**
     * Inside this lambda, onItemSelected() with no arguments is the constructor callback, because
     * the constructor parameter shadows this property. Example: with row 2 selected, a click on
     * row 5 selects 5, clears 2 and stores 5; a second click on 5 only calls the callback.
     * Starting from -1, clearing -1 does nothing.
     */
    private val onItemSelected: (position: Int, fromItemClick: Boolean) -> Unit =
        { position, fromItemClick ->
            onItemSelected()
            if (fromItemClick && selectionPosition != position) {
                toggleItemSelection(position, true)
                toggleItemSelection(selectionPosition, false)
                selectionPosition = position
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ViewHolder.layout, parent, false)
        return ViewHolder(view, onItemSelected = onItemSelected)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data[position].let { holder.bind(it) }
    }

    //decorator needs to know if current items is header, see Decorator
    fun isItemAtPositionHeader(position: Int) = data.getOrNull(position)?.isHeader.normalize()

    //decorator needs to know if current items not first scheduled item and not header, see Decorator
    fun isScheduleItemAndNotHeader(position: Int): Boolean? =
        data.getOrNull(position)?.let { it.interval.type == CheckoutDeliveryInterval.IntervalType.Scheduled && !it.isScheduledHeader }

    /**
     * Header rows get a top gap, but scheduled rows after the first scheduled one keep the default
     * offsets even when they head a day. As a result, only the first scheduled row and the
     * non-scheduled day headers are spaced apart.
     */
    class Decorator(
    ) : RecyclerView.ItemDecoration() {
        private val topMargin = 16.toPx()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // getChildAdapterPosition can return NO_POSITION; in that case the adapter lookups
            // below find no row.
            val position = parent.getChildAdapterPosition(view)
            val isHeader = (parent.adapter as? AdapterDeliveryIntervals)
                ?.isItemAtPositionHeader(position).normalize()
            val isItemNotFirstOrHeader = (parent.adapter as? AdapterDeliveryIntervals)
                ?.isScheduleItemAndNotHeader(position).normalize()

            when {
                isItemNotFirstOrHeader -> {
                    super.getItemOffsets(outRect, view, parent, state)
                }
                isHeader -> {
                    outRect.set(0, topMargin, 0, 0)
                }
                else -> {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        }
    }

    class ViewHolder(
        view: View, private val onItemSelected: (position: Int, fromItemClick: Boolean) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                // adapterPosition may be NO_POSITION during layout changes; such taps are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemSelected(position, true)
            }
        }

        /**
         * Only header rows show the day title, and the discount logo only appears on a header that
         * has a discount.
         */
        fun bind(item: DeliveryOptionInterval) {
            itemView.findViewById<TextView>(R.id.tvTitle).apply {
                isVisible = item.isHeader
                text = item.dayLabel
            }
            itemView.findViewById<View>(R.id.ivLogo)
                .isVisible = item.hasDiscount && item.isHeader

            itemView.findViewById<TextView>(R.id.tvInitialPrice)
                .setTextAndVisibility(item.initialPriceLabel)

            itemView.findViewById<TextView>(R.id.tvCurrentPrice)
                .setTextAndVisibility(item.priceLabel)

            itemView.findViewById<AppCompatRadioButton>(R.id.rbEstimation)
                .apply {
                    isChecked = item.isSelected
                    text = item.estimationLabel
                }

            itemView.findViewById<AppCompatCheckBox>(R.id.cbWeekendDelivery)
                .apply {
                    // The weekend checkbox can be toggled only on the selected row.
                    isEnabled = item.isSelected
                    isVisible = item.hasWeekendDelivery
                    text = item.weekendDeliveryLabel ?: context.getString(R.string.label_week_delivery)
                    // The old listener is cleared first, so it does not fire for a recycled row;
                    // it is replaced right after.
                    setOnCheckedChangeListener(null)
                    isChecked = item.interval.isWeekendDeliveryChecked.normalize()
                    // The change is written straight into the interval. Because fromItemClick is
                    // false, the owner is notified and Save appears, but the selection never
                    // moves, so adapterPosition is not used for toggling here.
                    setOnCheckedChangeListener { _, isChecked ->
                        item.interval.isWeekendDeliveryChecked = isChecked
                        onItemSelected(adapterPosition, false)
                    }
                }
            itemView.findViewById<View>(R.id.ivWeekendDeliveryArrow)
                .isVisible = item.hasWeekendDelivery
        }

        companion object {
            /**
             * onCreateViewHolder inflates this layout for every row.
             */
            val layout = R.layout.item_delivery_option_interval
        }
    }
}
