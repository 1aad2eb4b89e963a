/*
 * Shows a date header row in the inbox list. The Delegator inflates the header layout and claims
 * any InboxDateHeaderUiModel item. On each bind, the holder turns the header's date into a label:
 * a localized "today" or "yesterday" string when one of those applies, and a day-with-month format
 * otherwise.
 */
package ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.customerinbox.presentation.model.InboxDateHeaderUiModel
import ro.calmero.android.databinding.ItemCustomerInboxDateHeaderBinding
import ro.calmero.android.utils.formatDayWithMonth
import ro.calmero.android.utils.isToday
import ro.calmero.android.utils.isYesterday
import java.util.Date

class InboxDateHeaderVH(private val binding: ItemCustomerInboxDateHeaderBinding) : LiveVH<InboxDateHeaderUiModel>(binding.root) {

    /**
     * Taken from the inflated root once, so string resources can be read on every bind.
     */
    private val context: Context = binding.root.context

    override fun bind(data: InboxDateHeaderUiModel, payloads: List<Any>?) {
        binding.tvDate.text = getDateLabel(data.date)
    }

    private fun getDateLabel(date: Date): String {
        // Today is tested before yesterday and the formatted date comes last, so the relative
        // words win whenever they apply.
        return when {
            date.isToday() -> context.getString(R.string.customer_inbox_today)
            date.isYesterday() -> context.getString(R.string.customer_inbox_yesterday)
            else -> formatDayWithMonth(date)
        }
    }


    class Delegator : VHDelegator<InboxDateHeaderUiModel>() {

        /**
         * attachToRoot is false because the RecyclerView adds the row itself.
         */
        override fun create(parent: ViewGroup): InboxDateHeaderVH = InboxDateHeaderVH(
            ItemCustomerInboxDateHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun matchesViewType(item: Any): Boolean = item is InboxDateHeaderUiModel

    }

}
