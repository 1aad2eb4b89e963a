/*
 * A square card that acts as a checkable item. Clicking it toggles the checked state, and that
 * state alone sets the elevation: raised when checked, flat otherwise.
 */
package ro.calmero.android.cleancode.recommendations.presentation.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.widget.Checkable
import androidx.cardview.widget.CardView
import ro.calmero.android.R

class RecommendationGalleryTypeSecondaryProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.cardview.R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr), Checkable {
    init {
        // This runs before the checkedState initializer below, so it reads the field's default
        // false and starts the card flat.
        refreshCardElevation()
    }

    // Square item: the height follows the width spec
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    private var checkedState: Boolean = false

    override fun setChecked(checked: Boolean) {
        // The elevation is only refreshed when the state actually changes.
        if (checkedState != checked) {
            checkedState = checked
            refreshCardElevation()
        }
    }

    override fun isChecked(): Boolean {
        return checkedState
    }

    override fun toggle() {
        setChecked(!checkedState)
    }

    override fun performClick(): Boolean {
        // Toggling before super lets click listeners read the new state.
        toggle()
        val handled = super.performClick()
        // Super plays the click sound only when a listener handled the click, so this covers the
        // case with no listener.
        if (!handled) {
            playSoundEffect(SoundEffectConstants.CLICK)
        }
        return handled
    }

    private fun refreshCardElevation() {
        this.cardElevation = if (checkedState) resources
            .getDimensionPixelSize(R.dimen.listing_gallery_type_secondary_item_elevation).toFloat()
        else 0F
    }
}
