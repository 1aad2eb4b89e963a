/*
 * Small helpers for the product screens: a login Intent for the add-review flow, a Product that
 * carries only a part number key, and styling of a text view from an optional details button.
 */
package ro.calmero.android.cleancode.product.util

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.product.domain.model.listing.MicrositeProductListingData
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.holders.Product

/**
 * The extras are fixed keys that LoginActivity reads. "fromCart" is set to true here even though
 * this call is for the review flow.
 */
fun getLoginStartIntentForAddReview(ctx: Context, addReviewStartingFlow: AddReviewStartingFlow?): Intent {
    return Intent(ctx, LoginActivity::class.java).apply {
        putExtra("fromCart", true)
        putExtra("fromWhereIsOpened", "review")
        putExtra("starting_flow", addReviewStartingFlow)
    }
}

fun createProductWithPnk(pnk: String) =
    Product().apply {
        partNumberKey = pnk
    }

fun AppCompatTextView.bind(button: MicrositeProductListingData.DetailsButtonType?) {
    setTextAndVisibility(
        button?.label
    )
    // If button is null, only the text and visibility are updated. A background or text color set
    // by an earlier bind stays on the view.
    button?.also {
        background = context.getDrawableCompat(it.background)
        setTextColor(context.getColorCompat(it.textColor))
    }
}
