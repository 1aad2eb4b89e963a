/*
 * Renders one InfoNotificationData as a card with its background and optional stroke colors, an
 * HTML title and subtitle, an action button and optional start and end images. The child views are
 * inflated into the card when it is constructed, so calling bind only updates them. bind resolves
 * each button color from a raw value when one is given and otherwise from a resource. It then
 * hands each image slot to setImageResource, which chooses between a URL, a drawable resource and
 * hiding the view.
 */
package ro.calmero.android.cleancode.ui.info_notification

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.databinding.ViewNotificationInfoBinding
import ro.calmero.android.holders.ARGB

class InfoNotificationView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(ctx, attrs, defStyleAttr) {

    /**
     * Passing this card as the parent attaches the inflated children immediately, so binding is
     * usable as soon as the constructor finishes.
     */
    private val binding = ViewNotificationInfoBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        data: InfoNotificationData,
        onInfoNotificationButtonClick: ((InfoNotificationData) -> Unit)? = null
    ) {
        setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                data.cardBackground
            )
        )

        // The stroke color and a width of 2 converted with toPx are applied only when a stroke
        // color resource is present.
        data.cardStrokeColor?.let {
            setStrokeColor(ContextCompat.getColor(context, it))
            setStrokeWidth(2.toPx())
        }

        // A raw color in the data takes precedence, and the color resource is read only when that
        // value is null; the background below follows the same rule, wrapping a raw color in a
        // single-state ColorStateList.
        val buttonTextColor = data.buttonTextColor?.normalize()
            ?: ContextCompat.getColor(context, data.buttonTextColorRes)
        val buttonBackgroundColorStateList = data.buttonBackgroundColor?.normalize()
            ?.let { ColorStateList.valueOf(it) }
            ?: ContextCompat.getColorStateList(context, data.buttonBackgroundColorRes)

        // A null title or subtitle becomes an empty string before HTML parsing; only the title has
        // surrounding whitespace trimmed.
        binding.tvTitle.setTextAndVisibility(data.title.orEmpty().fromHtml().trim())
        binding.tvLabel.setTextAndVisibility(data.subtitle.orEmpty().fromHtml())
        binding.tvButton.setTextAndVisibility(data.buttonText)
        binding.tvButton.setTextColor(buttonTextColor)
        binding.tvButton.setBackgroundTintList(buttonBackgroundColorStateList)
        // The whole data object is passed back on tap, and with no callback the tap does nothing.
        binding.tvButton.setOnClickListener { onInfoNotificationButtonClick?.invoke(data) }

        setImageResource(binding.ivStart, data.startImageResourceUrl, data.startDrawableResource)
        setImageResource(binding.ivEnd, data.endImageResourceUrl, data.endDrawableResource)
    }

    /**
     * A URL wins over a drawable resource, so a drawable is used only when the URL is null, and
     * the view is hidden when both are null.
     */
    fun setImageResource(
        imageView: AppCompatImageView,
        imageResourceUrl: String? = null,
        imageDrawableResource: Int? = null
    ) {
        if (imageResourceUrl != null) {
            // For the URL case, visibility is left to setImageAndVisibility, which receives
            // View.GONE.
            imageView.setImageAndVisibility(imageResourceUrl, View.GONE)
        } else if (imageDrawableResource != null) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(imageDrawableResource)
        } else {
            imageView.visibility = View.GONE
        }
    }

    companion object {
        const val remoteConfigSamedayValue = "sameday"
        const val remoteConfigGeniusDiscountValue = "genius_discount"
    }
}
