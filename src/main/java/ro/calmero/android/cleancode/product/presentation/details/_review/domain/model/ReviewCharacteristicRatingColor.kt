/*
 * Maps each rating from 1 to 5 to a color resource and finds the entry for an integer rating.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

import java.io.Serializable

import ro.calmero.android.R

enum class ReviewCharacteristicRatingColor(val colorResId: Int, val ratingValue: Int) : Serializable {
    Rating1(colorResId = R.color.rating_bar_1, ratingValue = 1),
    Rating2(colorResId = R.color.rating_bar_2, ratingValue = 2),
    Rating3(colorResId = R.color.rating_bar_3, ratingValue = 3),
    Rating4(colorResId = R.color.rating_bar_4, ratingValue = 4),
    Rating5(colorResId = R.color.rating_bar_5, ratingValue = 5);

    companion object {
        private val ratings = listOf(Rating1, Rating2, Rating3, Rating4, Rating5)

        /**
         * A value with no entry, such as 0 or 7, falls back to Rating1.
         */
        fun findColorByRating(rating: Int): ReviewCharacteristicRatingColor =
            ratings.firstOrNull { it.ratingValue == rating } ?: Rating1
    }
}
