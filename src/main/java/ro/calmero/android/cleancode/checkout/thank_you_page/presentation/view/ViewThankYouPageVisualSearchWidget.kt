/*
 * Custom FrameLayout that shows the thank-you visual search banner and makes the whole view
 * clickable when a deeplink is present. bindData sets the optional click handler first and then
 * loads the background image. Each click logs a tracking event and then opens the deeplink, and
 * both calls are tagged with the thank-you page referer.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode.checkout.thank_you_page.domain.model.ThankYouPageVisualSearchWidget
import ro.calmero.android.databinding.ThankYouPageVisualSearchWidgetBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.VisualSearchZone

class ViewThankYouPageVisualSearchWidget @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    companion object {

        const val remoteConfigValue = "visual_search_banner"
    }

    /**
     * Inflated with this view as parent and attached at once, so the layout's root sits inside
     * this FrameLayout.
     */
    private val binding = ThankYouPageVisualSearchWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(data: ThankYouPageVisualSearchWidget) {

        // When there is no deeplink, this call sets no click listener, so the banner is shown but
        // nothing happens on tap.
        data.deeplink?.let { deeplink ->
            binding.root.setOnClickListener {

                TrackingManager.trackCameraIcon(
                    VisualSearchZone.THANK_YOU_PAGE,
                    RefererTrackerLinks.THANK_YOU_PAGE.value
                )

                DeepLinkHandler.open(
                    context,
                    deeplink,
                    referer = RefererTrackerLinks.THANK_YOU_PAGE.value
                )
            }
        }

        binding.ivBackground.setImageAndVisibility(data.background, View.GONE)
    }

}
