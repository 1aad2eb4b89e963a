/*
 * A notification strip that fills an image, an HTML title, a link button and a background tint
 * from a ProductNotificationUIModel. The click handler on the button reads onButtonClickFn only
 * when tapped, so the callback can be set before or after bind.
 */
package ro.calmero.android.cleancode.product.presentation.details._notification

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.product.presentation.details._notification.domain.ProductNotificationUIModel
import ro.calmero.android.databinding.IncludeProductNotificationBinding
import ro.calmero.android.holders.NotificationType

class ViewProductNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the model's deeplink; while null, button taps do nothing.
     */
    var onButtonClickFn: ((String) -> Unit)? = null

    var binding = IncludeProductNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(data: ProductNotificationUIModel) {
        binding.image.setImageAndVisibility(data.imageUrl, View.GONE)
        binding.title.apply {
            // A null or empty title hides the view but leaves its earlier text.
            val hasTitle = !data.title.isNullOrEmpty()
            this.visibility = if (hasTitle) View.VISIBLE else View.GONE

            if (hasTitle)
                // The title is parsed as HTML, then leading and trailing whitespace is trimmed.
                text = data.title?.let { fromHtml(it) }?.trim()
        }

        binding.tvLinkButton.text = data.buttonText
        binding.tvLinkButton.setOnClickListener {
            // The deeplink and the callback are both checked at tap time, and nothing happens if
            // either is null.
            data.buttonDeeplink?.let { onButtonClickFn?.invoke(it) }
        }

        // A null type leaves the current tint, so a reused view keeps whatever tint an earlier
        // bind set.
        data.notificationType?.let {
            setBackgroundColor(it)
        }
    }

    /**
     * Renamed for the JVM because the var's own setter has the same name and signature.
     */
    @JvmName("assignOnButtonClickFn")
    fun setOnButtonClickFn(onButtonClick: ((String) -> Unit)?) {
        onButtonClickFn = onButtonClick
    }

    /**
     * Only GENIUS_DEALS applies a tint (misc_purple); other types leave the background as it is.
     */
    private fun setBackgroundColor(notificationType: NotificationType) {
        when (notificationType) {
            NotificationType.GENIUS_DEALS -> binding.root.setBackgroundTintList(
                ColorStateList.valueOf(
                    context.getColor(R.color.misc_purple)
                )
            )
        }
    }
}
