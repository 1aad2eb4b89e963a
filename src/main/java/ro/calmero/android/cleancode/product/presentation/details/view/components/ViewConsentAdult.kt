/*
 * A consent overlay whose inflated layout is exposed through the public binding. On creation it
 * reads the showClickable XML attribute to decide whether the consent link shows, and it makes the
 * container background almost opaque.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.R
import ro.calmero.android.databinding.ViewConsentLayoutBinding

@SuppressLint("CustomViewStyleable")
class ViewConsentAdult @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    val binding: ViewConsentLayoutBinding =
        ViewConsentLayoutBinding.inflate(LayoutInflater.from(context), this, true)


    private var showClickable = false

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.ViewConsentAdult, 0, 0
        ).apply {
            try {
                // When the attribute is missing, the default true keeps the link visible; the
                // TypedArray is recycled in finally even if reading throws.
                showClickable = getBoolean(R.styleable.ViewConsentAdult_showClickable, true)
            } finally {
                recycle()
            }
        }
        binding.tvShowConsent.visibility = if (showClickable) View.VISIBLE else View.GONE

        // Alpha runs from 0 to 255, so 250 leaves the background very slightly see-through.
        binding.clContainer.background.alpha = 250
    }
}
