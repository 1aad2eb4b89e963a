/*
 * Binds a product's feedback to two view components, a rating and a reviews count, each shown with
 * its value or hidden when that value is null.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.holders.Product

class ProductRatingBindableComponent(
    private val ratingVhComponent: ViewComponent<in Float>,
    private val reviewsNumberVhComponent: ViewComponent<in String>
) : BindableComponent<Product> {

    override fun bind(data: Product) {
        val feedback: ProductFeedback? = data.feedback

        val rating = feedback
            ?.run {
                // A rating of zero or below counts as no rating, so missing feedback and a 0f
                // rating both hide the rating view.
                this.rating.takeIf { it > 0f }
            }

        // The reviews count is only shown together with a positive rating
        val ratingsNumber =  feedback
            ?.takeIf { rating != null }
            ?.reviews
            ?.count
            ?: 0

        ratingVhComponent.showAndUpdateOrHide(rating)
        // A count of zero becomes null and hides the count view; for example, 12 reviews with a
        // rating of 4.5 shows "12".
        reviewsNumberVhComponent.showAndUpdateOrHide(ratingsNumber.takeIf { it > 0 }?.toString())
    }

}
