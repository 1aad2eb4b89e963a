/*
 * Fills a voucher row with title, description and an expiration label, and reports row taps with
 * the item and its adapter position. When zero days remain, the label is a fixed "today" string.
 * Otherwise it comes from a plural resource formatted with Phrase.
 */
package ro.calmero.android.cleancode.vouchers.presentation.widget.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.phrase.Phrase

import ro.calmero.android.R
import ro.calmero.android.cleancode.vouchers.data.model.WidgetVoucher

class VouchersWidgetListViewHolder(view: View, private val onClickVoucherFn: (WidgetVoucher, Int) -> Unit) :
    RecyclerView.ViewHolder(view) {


    fun bind(item: WidgetVoucher) {
        itemView.apply {
            setOnClickListener { onClickVoucherFn(item, bindingAdapterPosition) }

            // Views are looked up by id on every bind rather than cached in the holder.
            findViewById<TextView>(R.id.tvTitle).text = item.title
            findViewById<TextView>(R.id.tvDescription).text = item.description
            findViewById<TextView>(R.id.tvExpiration).text = getExpirationLabel(item.daysUntilExpiration)
        }
    }

    private fun getExpirationLabel(dayCount: Int): CharSequence {
        val appContext = itemView.context
        return if (dayCount == 0) {
            appContext.getString(R.string.voucher_expiration_today)
        } else {
            // The plural form is picked by dayCount, so 1 and 5 can select different forms, and
            // day_count is then filled in. putOptional lets a pattern leave the key out. Negative
            // counts also take this branch.
            Phrase.from(appContext.resources.getQuantityString(R.plurals.voucher_expiration_label, dayCount))
                .putOptional("day_count", dayCount)
                .format()
        }
    }

    companion object {
        val resIdLayout = R.layout.item_vouchers_widget_list
    }
}
