/*
 * Shows the search autocorrect banner in the product listing, in one of two forms. When
 * isOverridden is true, the first row gives the corrected query's result count and the corrected
 * query, and the second row names the original query. Otherwise, the first row gives the original
 * query's result count and query, and the second row offers the corrected query as a clickable
 * link. Clicking that link sends the corrected query to AutoCorrectCallback.
 */
package ro.calmero.android.adapters.product.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.makeLinksFocusable
import ro.calmero.android.cleancode.ui.SyntheticImportVH
import ro.calmero.android.utils.AutocorrectUtils
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.objects.AutocorrectItem
import ro.calmero.android.views.FRegularTextView

class AutoCorrectAdapterDelegate(
        private val callback: AutoCorrectCallback
) : AbsListItemAdapterDelegate<AutocorrectItem, DisplayableProductListingItem, AutoCorrectAdapterDelegate.AutoCorrectViewHolder>() {

    /**
     * Every AutocorrectItem in the listing goes to this delegate, whatever its position.
     */
    public override fun isForViewType(item: DisplayableProductListingItem, items: List<DisplayableProductListingItem>, position: Int) =
            item is AutocorrectItem

    override fun onCreateViewHolder(parent: ViewGroup): AutoCorrectViewHolder = AutoCorrectViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_autocorrect, parent, false), callback
    )

    override fun onBindViewHolder(item: AutocorrectItem, viewHolder: AutoCorrectViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    class AutoCorrectViewHolder(
            itemView: View,
            private val autoCorrectCallback: AutoCorrectCallback
    ) : SyntheticImportVH(itemView) {

        fun bind(item: AutocorrectItem) {
            with(item.autocorrect) {
                val context = itemView.context
                // Inside with, this is item.autocorrect. A null value is only logged and bind
                // returns early, so the recycled holder keeps whatever text it showed before.
                if (this == null) {
                    LogUtils.LOGE(TAG, "Cannot bind null autocorrect item")
                    return
                }

                if (isOverridden) {
                    // Example: with 12 corrected results, the row reads "12", a space, the count
                    // label and a trailing space, followed by the corrected query in bold.
                    val firstRow = corrected.results.toString() + " " + context.getString(R.string.autocorrect_no_of_results) + " "
                    val secondRow = context.getString(R.string.autocorrect_not_existing_results) + " "
                    containerView.findViewById<FRegularTextView>(R.id.txt_autocorrect_1row).apply {
                        text = firstRow
                        append(AutocorrectUtils.makeBoldSpan(corrected.query))
                    }
                    containerView.findViewById<FRegularTextView>(R.id.txt_autocorrect_2row).apply {
                        text = secondRow
                        append(AutocorrectUtils.makeBoldSpan(initial.query))
                    }
                } else {
                    // The click handler captures corrected.query from this bind, so the callback
                    // receives the suggestion that was on screen when the link was built.
                    val fixedQueryLink = AutocorrectUtils.makeLinkSpan(corrected.query, View.OnClickListener {
                        // notify that the user clicked on the corrected query
                        autoCorrectCallback.onAutoCorrectSelected(corrected.query)
                    })
                    // In this branch the result count comes from initial, whereas the overridden
                    // branch uses corrected.
                    val firstRow = initial.results.toString() + " " + context.getString(R.string.autocorrect_results) + " "
                    val secondRow = context.getString(R.string.autocorrect_suggest) + " "
                    containerView.findViewById<FRegularTextView>(R.id.txt_autocorrect_1row).apply {
                        text = firstRow
                        append(AutocorrectUtils.makeBoldSpan(initial.query))
                    }
                    containerView.findViewById<FRegularTextView>(R.id.txt_autocorrect_2row).apply {
                        text = secondRow
                        append(fixedQueryLink)
                        makeLinksFocusable()
                    }
                }
            }
        }
    }

    interface AutoCorrectCallback {
        fun onAutoCorrectSelected(query: String)
    }

    companion object {
        /**
         * Log tag for the error written when bind gets a null autocorrect value.
         */
        private const val TAG = "AutoCorrectAdapterDelegate"
    }
}
