/*
 * A brief banner telling how many people are viewing a product. bind sets the hide delay and the
 * plural text, installs a touch listener that calls hide(), then makes the view visible and posts
 * a callback that sets it to GONE after the delay.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.databinding.IncludeProductDetailsActiveViewersBinding

class ViewProductActiveViewers @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    private val binding = IncludeProductDetailsActiveViewersBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var duration = 0L

    fun bind(duration: Long, activeViewersCount: Int) {
        setDuration(duration)
        setActiveViewers(activeViewersCount)
        setHideListener()
        show()
    }

    private fun setDuration(time: Long) {
        // The duration arrives in seconds and is kept in milliseconds, so 5 becomes 5000.
        duration = time * 1000
    }

    private fun setHideListener() {
        setOnTouchListener { view, motionEvent ->
            hide()
            // Returning false leaves the touch unconsumed, so it still reaches the normal touch
            // handling.
            false
        }
    }

    private fun show() {
        visibility = View.VISIBLE

        // Each bind posts its own callback, and one posted earlier still fires at its own time.
        postDelayed({
            visibility = View.GONE
        }, duration)
    }

    private fun setActiveViewers(viewers: Int) {
        // The viewers count picks the plural form, and the same number fills the viewers_count
        // placeholder.
        binding.tvCustomToast.text =
            Phrase.from(resources.getQuantityString(R.plurals.product_active_viewers, viewers))
                .put("viewers_count", viewers)
                .format()
    }

}
