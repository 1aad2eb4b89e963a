/*
 * Renders one search suggestion row and forwards its taps to the two callbacks supplied through
 * the Delegator. A full bind sets the font, then the label, department text and icon, then the
 * listeners. A bind with a payload redraws only the label and leaves the rest of the row
 * untouched. The Delegator matches SearchSuggestionItem values without a blackFridayLabel and
 * inflates a new holder for each.
 */
package ro.calmero.android.cleancode.search.presentation.view.adapter.viewholder

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.applyRobotoMediumFont
import ro.calmero.android.cleancode._common.extensions.applyRobotoRegularFont
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setNewColorSpan
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem
import ro.calmero.android.cleancode.search.presentation.view.adapter.diffutils.SearchDiffCallback
import ro.calmero.android.databinding.ItemSearchBinding

class SearchVH(
  private val binding: ItemSearchBinding,
  private val onSearchPlaceholderClickFn: (String) -> Unit,
  private val onSearchSuggestionItemClickFn: (SearchSuggestionItem, SuggestionListenerType, adapterPosition: Int) -> Unit,
) : LiveVH<SearchSuggestionItem>(binding.root) {

  /**
   * Only the first payload is checked, and any payload returns early, so an unknown payload leaves
   * the row exactly as it was.
   */
  override fun bind(data: SearchSuggestionItem, payloads: List<Any>?) {
    // Partial update: only the label is redrawn when a payload is present
    if (!payloads.isNullOrEmpty()) {
      when (payloads?.firstOrNull()) {
        SearchDiffCallback.Payload.EndSpanChanged -> bindLabel(data)
      }
      return
    }
    bindFont(data.isShoppingAssistant)
    bindViews(data)
    handleListeners(data)
  }

  /**
   * Both branches set a font because a recycled view still carries the previous item's typeface.
   */
  private fun bindFont(isShoppingAssistant: Boolean) {
    if (isShoppingAssistant) {
      binding.tvSearchSuggestion.applyRobotoMediumFont()
    } else {
      binding.tvSearchSuggestion.applyRobotoRegularFont()
    }
  }

  /**
   * Appends the value, then an optional space and suffixLink, then an optional space and suffix.
   * For example, spanEndPosition 2 passes the range 0 to 2 to setNewColorSpan in primary, and the
   * rest of the value keeps the default color.
   */
  private fun bindLabel(item: SearchSuggestionItem) {
    with(binding.tvSearchSuggestion) {
      // Shopping-assistant rows default to primary and others to primary_text; suffixLink uses
      // this default, and so does a suffix whose item.color is null.
      val defaultColor = context.getColorCompat(if (item.isShoppingAssistant) R.color.primary else R.color.primary_text)
      text = SpannableStringBuilder().apply {
        val string = item.value.getColored(defaultColor)
        item.spanEndPosition?.let {
          string.setNewColorSpan(context.getColorCompat(R.color.primary), 0, it)
        }
        append(string)

        item.suffixLink?.let { suffixLink ->
          append(" ")
          val color = suffixLink.getColored(defaultColor)
          append(color)
        }

        item.suffix?.let { suffix ->
          append(" ")
          // item.color is narrowed with toInt() before use as a color.
          append(suffix.getColored(item.color?.toInt() ?: defaultColor))
        }
      }
    }
  }

  private fun bindViews(item: SearchSuggestionItem) {
    bindLabel(item)
    binding.tvSearchDepartment.apply {
      this.text = item.category
      this.setTextColor(
        itemView.context.getColorCompat(
          if (item.isResealed.normalize()) R.color.emag_green else R.color.primary_text
        )
      )
    }
    // Cancels any Glide load started for a previously bound item, so it cannot land in this reused
    // ImageView.
    Glide.with(itemView.context).clear(binding.ivSearchHistoryOrSuggestion)
    // Local items show the history icon, remote shopping-assistant items with an image load it
    // through Glide, and all others show the search icon.
    if (item.dataSourceType == DataSourceResponse.DataSourceType.LOCAL) {
      binding.ivSearchHistoryOrSuggestion.setImageResource(R.drawable.ic_history_gray_24dp)
    } else {
      if (item.isShoppingAssistant) {
        item.image
          ?.let {
            Glide.with(itemView.context)
              .load(it)
              .fallback(R.drawable.ic_search_gray_24dp)
              .into(binding.ivSearchHistoryOrSuggestion)
          }
          ?: binding.ivSearchHistoryOrSuggestion.setImageResource(R.drawable.ic_search_gray_24dp)
      } else {
        binding.ivSearchHistoryOrSuggestion.setImageResource(R.drawable.ic_search_gray_24dp)
      }
    }
  }

  /**
   * Listeners are replaced on every full bind, so they always capture the current item;
   * adapterPosition is read when the click happens. A long press is always consumed but reported
   * only for local items.
   */
  private fun handleListeners(item: SearchSuggestionItem) {
    binding.ivSearchPlaceholder.setOnClickListener {
      onSearchPlaceholderClickFn(item.value)
    }
    itemView.setOnClickListener {
      onSearchSuggestionItemClickFn(item, SuggestionListenerType.Click, adapterPosition)
    }
    itemView.setOnLongClickListener {
      if (item.dataSourceType == DataSourceResponse.DataSourceType.LOCAL) {
        onSearchSuggestionItemClickFn(item, SuggestionListenerType.LongClick, adapterPosition)
      }
      true
    }
  }

  class Delegator(
    private val onSearchPlaceholderClickFn: (String) -> Unit,
    private val onSearchSuggestionItemClickFn: (SearchSuggestionItem, SuggestionListenerType, adapterPosition: Int) -> Unit,
  ) : VHDelegator<SearchSuggestionItem>() {
    /**
     * Suggestions with a non-empty blackFridayLabel are not matched here.
     */
    override fun matchesViewType(item: Any) =
      item is SearchSuggestionItem && item.blackFridayLabel.isNullOrEmpty()

    override fun create(parent: ViewGroup): SearchVH = SearchVH(
      ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      onSearchPlaceholderClickFn,
      onSearchSuggestionItemClickFn
    )
  }

  companion object {
    val layoutResId = R.layout.item_search
  }
}
