/*
 * A single review characteristic row that inflates its own layout, shows a characteristic's name
 * and rating, and on each rating change writes the new value into the bound model before passing
 * that model to the optional callback.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewCharacteristicDomainModel
import ro.calmero.android.databinding.ItemReviewCharacteristicsBinding

/**
 * The callback can only be set from code; inflating from XML uses the generated overloads that
 * leave it null, so rating changes then only update the model.
 */
class ViewReviewCharacteristicLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onCharacteristicRatingChangeFn: ((ReviewCharacteristicDomainModel) -> Unit)? = null

) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        val layout: Int = R.layout.item_review_characteristics
    }

    /**
     * Passing true attaches the inflated views to this layout while it is being constructed.
     */
    var binding: ItemReviewCharacteristicsBinding =
        ItemReviewCharacteristicsBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(data: ReviewCharacteristicDomainModel) {
        binding.tvCharacteristicsName.text = data.characteristicName
        binding.rbRating.rating = data.rating
        // The listener changes the same object given to bind, so a list holding it sees the new
        // rating, and the callback receives that object.
        binding.rbRating.setOnRatingBarChangeListener { ratingBar, rating, flag ->
            data.rating = rating
            onCharacteristicRatingChangeFn?.invoke(data)
        }
    }

}
