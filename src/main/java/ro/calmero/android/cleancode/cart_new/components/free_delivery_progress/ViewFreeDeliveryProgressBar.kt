/*
 * Shows a free-delivery progress card. The view inflates its layout once when it is built, and
 * bind either fills it from a FreeDeliveryDataModel or hides the whole card when that model is
 * null. Bind sets the description, the thumb label or free-delivery icon, the bar tint, the bar
 * position and the see-products button, and it can be called again on the same view.
 */
package ro.calmero.android.cleancode.cart_new.components.free_delivery_progress

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import com.google.android.material.card.MaterialCardView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.databinding.ViewFreeDeliverySliderBinding

class ViewFreeDeliveryProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MaterialCardView(context, attrs, defStyleAttr) {

    companion object {
        @LayoutRes val layout = R.layout.view_free_delivery_slider
    }

    lateinit var binding: ViewFreeDeliverySliderBinding

    init {
        // Inflates the layout straight into this card, so the card is the parent of the bound
        // views and binding is ready before bind is called.
        binding = ViewFreeDeliverySliderBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bind(freeDeliveryDataModel: FreeDeliveryDataModel?, isFromAtcModal: Boolean = false, onShowVendorRecClickFn: ((FreeDeliveryDataModel) -> Unit)? = null) {
        this.visibility = (if(freeDeliveryDataModel != null) VISIBLE else GONE)
        freeDeliveryDataModel?.let { model ->

            if (!model.message.isNullOrEmpty()) {
                binding.tvDesc.text = model.message.fromHtml().trim()
                binding.tvDesc.visibility = VISIBLE
            } else {
                binding.tvDesc.visibility = GONE
            }

            binding.thumbText.run {
                visibility = if (model.hasFreeDelivery) GONE else VISIBLE
                text = model.thumbText
            }
            binding.ivFreeDeliveryThumb.visibility = if (model.hasFreeDelivery) VISIBLE else GONE
            // If the model has no color or no progress, the tint or position set by an earlier
            // bind stays on the view.
            model.progressBarColor?.let {
                ColorStateList.valueOf(Color.rgb(it.r, it.g, it.b)).let { colorState ->
                    binding.progressBar.progressBackgroundTintList = colorState
                    binding.thumbProgress.backgroundTintList = colorState
                    binding.progressBar.progressTintList = colorState
                }
            }

            // Progress is a fraction: 0.45 puts the guideline at 45 percent and sets the bar's
            // progress to 45.
            model.progress?.let {
                binding.guideline2.setGuidelinePercent(it.toFloat())
                binding.progressBar.progress = (it * 100).toInt()
            }

            binding.btnViewMore.run {
                // The click listener is set even while the button is hidden, and it passes the
                // bound model to the callback if one was given.
                visibility = if (isFromAtcModal || model.seeProductsText == null) GONE else VISIBLE
                text = model.seeProductsText
                setOnClickListener {
                    onShowVendorRecClickFn?.invoke(model)
                }
            }
        }

    }
}
