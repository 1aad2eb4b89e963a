/*
 * Shows a tappable image banner on the thank-you page. bindData loads the image into the
 * background view, passing GONE to setImageAndVisibility. It also attaches a click handler, but
 * only when the data carries a deeplink. A click first records a tracking event and then opens the
 * deeplink, with the thank-you page as the referer for both calls.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode.checkout.thank_you_page.domain.model.ThankYouPageBannerWidget
import ro.calmero.android.databinding.ThankYouPageBannerWidgetBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.VisualSearchZone

class ViewThankYouPageBannerWidget @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? =
        null, defStyleAttr: Int = 0) : FrameLayout(ctx, attrs, defStyleAttr) {

    companion object {
        const val remoteConfigValue = "banner"
    }

    /**
     * Inflating with attachToRoot true adds the layout as this FrameLayout's child, so
     * binding.root is that inflated child.
     */
    private val binding = ThankYouPageBannerWidgetBinding.inflate(LayoutInflater.from(context), this, true)


    fun bindData(data: ThankYouPageBannerWidget) {
        // When deeplink is null this call sets no click listener on the root.
        data.deeplink?.let { deeplink ->
            binding.root.setOnClickListener {
                // Tracking runs before DeepLinkHandler.open, so the click is recorded even if
                // opening the link leaves this screen.
                TrackingManager.trackCameraIcon(
                    VisualSearchZone.THANK_YOU_PAGE,
                    RefererTrackerLinks.THANK_YOU_PAGE.value
                )

                DeepLinkHandler.open(
                    context = context,
                    uriString = deeplink,
                    referer = RefererTrackerLinks.THANK_YOU_PAGE.value
                )
            }
        }
        binding.ivBackground.setImageAndVisibility(data.imageUrl, GONE)
    }
}
