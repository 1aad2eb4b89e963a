/*
 * Thank-you page card view that inflates its layout into itself and picks one of two subtitles
 * from a genius flag. The flag starts from the isForGenius XML attribute, and bindData can replace
 * it and also logs a card view event. Both paths call setTitle. The install button tracks a click,
 * then runs the host's optional callback.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.R
import ro.calmero.android.databinding.ThankYouPageTazzBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageCards

class ViewThankYouPageTazzCard @JvmOverloads
constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(ctx, attrs, defStyleAttr) {

    private val binding: ThankYouPageTazzBinding = ThankYouPageTazzBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val remoteConfigValue = "tazz"
        const val geniusTazzDynamicLink = "https://app-link.example/open"
    }

    // Setting this directly does not refresh the subtitle, because only init and bindData call
    // setTitle.
    var showAsGenius: Boolean = false

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ViewThankYoyPageTazzCard, 0, 0)
        try {
            showAsGenius = typedArray.getBoolean(R.styleable.ViewThankYoyPageTazzCard_isForGenius, false)
        } finally {
            // Recycling in finally frees the typed array even if reading the attribute throws.
            typedArray.recycle()
        }

        setTitle()

        binding.btnInstallTazzApp.setOnClickListener {
            TrackingManager.trackTYPageTazzClick()
            onClickInstallTazzAppFn?.let { it() }
        }
    }

    var onClickInstallTazzAppFn: (() -> Unit)? = null

    fun bindData(isGenius: Boolean) {
        TrackingManager.trackTYPageCardsView(ThankYouPageCards.tazz)
        showAsGenius = isGenius
        setTitle()
    }

    private fun setTitle() {
        val title = if (showAsGenius) {
            R.string.thank_you_page_tazz_card_subtitle_genius
        } else {
            R.string.thank_you_page_tazz_card_subtitle
        }
        binding.tvSubtitle.setText(title)
    }
}
