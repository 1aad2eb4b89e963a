/*
 * Hosts the review search box and a banner with the count of found reviews. The init block
 * subscribes once per holder to query text changes and turns them into the submit and clear
 * callbacks. bind shows or hides the banner and writes the model's query back into the box.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView

import io.reactivex.android.schedulers.AndroidSchedulers

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.SearchReviewsModel
import ro.calmero.android.databinding.ItemReviewSearchBinding

class SearchReviewsVH(itemView: View, private val onSearchTextSubmit: ((text: String) -> Unit)? = null, private val onSearchClearFn: (() -> Unit)? = null) : RecyclerView.ViewHolder(itemView) {
    private val binding = ItemReviewSearchBinding.bind(itemView)

    init {
        RxSearchView.queryTextChangeEvents(binding.swReviews)
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                val query = event.queryText().toString()

                if (event.isSubmitted) {
                    binding.swReviews.clearFocus()

                    query?.let {
                        onSearchTextSubmit?.invoke(query)
                    }
                }

                // This check runs for any change that leaves the box empty, submitted or not, so
                // erasing the text alone reports a clear.
                if (query.isNullOrEmpty()) {
                    binding.swReviews.clearFocus()
                    onSearchClearFn?.invoke()
                }
            }
    }

    fun bind(data: SearchReviewsModel) {
        // The banner needs a query and a positive count, with a null match counting as 0. So query
        // "cable" with match 3 shows it, and match null or 0 hides it.
        if (data.query != null && data.match ?: 0 > 0) {
            binding.flContainer.show()
            binding.tvTotal.text = itemView.context.resources.getQuantityString(R.plurals.number_of_reviews_found, data.match ?: 0, data.query, data.match)
        } else {
            binding.flContainer.hide()
        }

        // Passing false writes the text without submitting, so only the empty-text branch above
        // can react to it.
        binding.swReviews.setQuery(data.query, false)
    }

    companion object {
        val RES_LAYOUT_ID = R.layout.item_review_search
    }
}
