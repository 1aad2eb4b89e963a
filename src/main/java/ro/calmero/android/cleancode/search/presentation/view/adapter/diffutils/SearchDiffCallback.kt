package ro.calmero.android.cleancode.search.presentation.view.adapter.diffutils

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem

/**
 * Suggestions keep identity by value and deeplink. When only the end of the highlighted span
 * moves, the change is sent as Payload.EndSpanChanged so the row redraws just its label.
 */
class SearchDiffCallback : DiffUtil.ItemCallback<SearchSuggestionItem>() {

    enum class Payload {
        EndSpanChanged
    }

    override fun areItemsTheSame(oldItem: SearchSuggestionItem, newItem: SearchSuggestionItem): Boolean =
        oldItem.value == newItem.value && oldItem.deeplink == newItem.deeplink

    override fun areContentsTheSame(oldItem: SearchSuggestionItem, newItem: SearchSuggestionItem): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: SearchSuggestionItem, newItem: SearchSuggestionItem): Any? =
        if (oldItem.value == newItem.value && oldItem.spanEndPosition != newItem.spanEndPosition) Payload.EndSpanChanged else null
}
