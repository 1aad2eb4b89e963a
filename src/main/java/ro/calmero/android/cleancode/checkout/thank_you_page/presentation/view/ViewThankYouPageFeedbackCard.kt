/*
 * Shows a two-step thumbs up or down feedback card on the thank-you page. A card-view event is
 * tracked once, when the card is constructed. The first tap on either button tracks the vote,
 * hides the opposite option and relabels the tapped button. A second tap on the same button is
 * told apart by the opposite container now being hidden. It tracks the follow-up action and
 * invokes onClickFeedbackFn with RATE_US for thumbs up or CONTACT_US for thumbs down.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.databinding.ThankYouPageFeedbackBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageCards
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageFeedbackActions

class ViewThankYouPageFeedbackCard @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? =
        null, defStyleAttr: Int = 0) : FrameLayout(ctx, attrs, defStyleAttr) {

    enum class FeedbackOption {
        CONTACT_US,
        RATE_US
    }

    companion object {
        const val remoteConfigValue = "feedback"
    }

    /**
     * When null, a second tap is still tracked but nothing else happens.
     */
    var onClickFeedbackFn: ((FeedbackOption) -> Unit)? = null

    private val binding = ThankYouPageFeedbackBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        TrackingManager.trackTYPageCardsView(ThankYouPageCards.feedback)
        binding.btnThumbsUp.setOnClickListener {

            // The opposite container being visible means this is the first tap, so only the vote
            // is tracked.
            if(binding.rlContainerThumbDown.isVisible) {
                TrackingManager.trackTYPageFeedback(ThankYouPageFeedbackActions.thumbs_up)
            }
            else{
                TrackingManager.trackTYPageFeedback(ThankYouPageFeedbackActions.app_review)
                onClickFeedbackFn?.invoke(FeedbackOption.RATE_US)
            }

            // Hiding the other option is what routes later taps on this button to the else branch.
            binding.rlContainerThumbDown.hide()
            binding.tvFeedbackInfo.text = context.getString(R.string.label_good_feedback_ty_title)

            binding.btnThumbsUp.apply {
                text = context.getString(R.string.give_rating)
            }
        }

        binding.btnThumbsDown.setOnClickListener {

            if (binding.rlContainerThumbsUp.isVisible) {
                TrackingManager.trackTYPageFeedback(ThankYouPageFeedbackActions.thumbs_down)
            }
            else{
                TrackingManager.trackTYPageFeedback(ThankYouPageFeedbackActions.feedback_email)
                onClickFeedbackFn?.invoke(FeedbackOption.CONTACT_US)
            }

            binding.rlContainerThumbsUp.hide()
            binding.tvFeedbackInfo.text = context.getString(R.string.label_not_good_feedback_ty_title)

            binding.btnThumbsDown.apply {
                text = context.getString(R.string.give_feedback)
            }
        }
    }
}
