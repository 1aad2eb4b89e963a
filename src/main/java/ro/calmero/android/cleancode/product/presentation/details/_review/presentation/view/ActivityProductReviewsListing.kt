/*
 * Opens the product reviews listing screen. getStartIntent packs the product, the redirect review
 * and the tag id into the intent. init reads them back and adds FragmentProductReviewsListing into
 * flContent. The screen slides up on open and down on back.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.RedirectReview
import ro.calmero.android.holders.Product

class ActivityProductReviewsListing : EmagActivity() {

    companion object {
        private const val KEY_PRODUCT = "KEY_PRODUCT"
        private const val KEY_REVIEW = "KEY_REVIEW"
        private const val KEY_TAG_ID = "KEY_TAG_ID"

        fun getStartIntent(
            ctx: Context,
            product: Product,
            redirectReview: RedirectReview,
            tagId: Int?
        ): Intent {
            val intent = Intent(ctx, ActivityProductReviewsListing::class.java)
            intent.putExtra(KEY_PRODUCT, product)
            intent.putExtra(KEY_REVIEW, redirectReview)
            intent.putExtra(KEY_TAG_ID, tagId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the slide-up animation applies to this activity's entry.
        overridePendingTransition(R.anim.activity_bottom_up, R.anim.activity_no_anim)
        super.onCreate(savedInstanceState, R.layout.activity_product_reviews_listing)
    }

    override fun init() {
        super.init()
        // These hard casts throw if the intent was not built by getStartIntent.
        val product = intent.getSerializableExtra(KEY_PRODUCT) as Product
        val review = intent.getSerializableExtra(KEY_REVIEW) as RedirectReview
        // getIntExtra returns -1 when no int value is stored under the key, for example when tagId
        // was passed as null.
        val tagId = intent.getIntExtra(KEY_TAG_ID, -1)

        supportFragmentManager.beginTransaction()
            .add(R.id.flContent, FragmentProductReviewsListing.newInstance(product, review, tagId))
            .commit()
    }

    override fun onBackPressed() {
        // Called after super.onBackPressed so the slide-down applies to the closing activity.
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_bottom_down)
    }
}
