/*
 * Shows one search suggestion that has a Black Friday label, along with an icon for where it came
 * from and its click handlers. The Delegator claims only items with a non-empty label and inflates
 * the holder with the two callbacks. A full bind sets the label, the suggestion text with an
 * optional coloured span, the icon and the listeners. A partial bind with the EndSpanChanged
 * payload redraws only the suggestion text.
 */
package ro.calmero.android.cleancode.search.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndSpanWithColor
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem
import ro.calmero.android.cleancode.search.presentation.view.adapter.diffutils.SearchDiffCallback
import ro.calmero.android.databinding.ItemSearchBfBinding

class SearchSuggestionBF(
    private val binding: ItemSearchBfBinding,
    private val onSearchPlaceholderClickFn: (String) -> Unit,
    private val onSearchSuggestionItemClickFn: (SearchSuggestionItem, SuggestionListenerType, Int) -> Unit

) : LiveVH<SearchSuggestionItem>(binding.root) {

    companion object {
        val layoutResId = R.layout.item_search_bf
    }

    class Delegator(
        private val onSearchPlaceholderClickFn: (String) -> Unit,
        private val onSearchSuggestionItemClickFn: (SearchSuggestionItem, SuggestionListenerType, Int) -> Unit
    ) : VHDelegator<SearchSuggestionItem>() {

        /**
         * A null or empty label does not match.
         */
        override fun matchesViewType(item: Any): Boolean =
            item is SearchSuggestionItem && item.blackFridayLabel.isNullOrEmpty().not()

        override fun create(parent: ViewGroup): SearchSuggestionBF = SearchSuggestionBF(
            ItemSearchBfBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onSearchPlaceholderClickFn,
            onSearchSuggestionItemClickFn
        )
    }

    override fun bind(data: SearchSuggestionItem, payloads: List<Any>?) {

        // With any payloads present the full bind is skipped. Only EndSpanChanged as the first
        // payload redraws the text, and the listeners from the last full bind stay in place.
        if (payloads?.isNullOrEmpty() == false) {
            return if (payloads.firstOrNull() == SearchDiffCallback.Payload.EndSpanChanged) {
                bindLabel(data)
            } else {
                //Do nothing
            }
        }

        binding.tvSearchLabel.text = data.blackFridayLabel
        bindLabel(data)

        binding.ivSearchHistoryOrSuggestion.setImageResource(
            when (data.dataSourceType) {
                DataSourceResponse.DataSourceType.LOCAL -> {
                    R.drawable.ic_history_gray_24dp
                }
                else -> {
                    R.drawable.ic_search_gray_24dp
                }
            }
        )

        handleListeners(data)
    }

    private fun bindLabel(item: SearchSuggestionItem) {
        with(binding) {
            // When an end position is set, both colours, the value and the range from 0 to that
            // position go to the span extension. Otherwise the plain value is shown.
            item.spanEndPosition?.let { endSpan ->
                tvSearchSuggestion.setTextAndSpanWithColor(
                    R.color.primary_text,
                    ro.calmero.android.R.color.misc_red,
                    item.value,
                    0,
                    endSpan
                )
            } ?: run {
                tvSearchSuggestion.text = item.value
            }

        }
    }

    /**
     * Listeners are set again on each full bind so that they capture the current item.
     */
    private fun handleListeners(item: SearchSuggestionItem) {
        with(binding) {
            ivSearchPlaceholder.setOnClickListener {
                onSearchPlaceholderClickFn.invoke(
                    item.value
                )
            }

            root.setOnClickListener {
                // adapterPosition is read when the click happens, not when the holder is bound.
                onSearchSuggestionItemClickFn(item, SuggestionListenerType.Click, adapterPosition)
            }

            // Returning true consumes every long press, so no ordinary click follows one. Only
            // LOCAL items reach the callback.
            root.setOnLongClickListener {
                if (item.dataSourceType == DataSourceResponse.DataSourceType.LOCAL)
                    onSearchSuggestionItemClickFn(
                        item,
                        SuggestionListenerType.LongClick,
                        adapterPosition
                    )
                true
            }
        }
    }
}
