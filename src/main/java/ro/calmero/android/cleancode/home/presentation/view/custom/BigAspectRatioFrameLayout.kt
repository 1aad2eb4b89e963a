package ro.calmero.android.cleancode.home.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import ro.calmero.android.views.AspectRatioFrameLayout

/**
 * The frame of a big home banner: as tall as it is wide, whatever the image that loads into it.
 */
class BigAspectRatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AspectRatioFrameLayout(context, attrs, defStyleAttr) {

    override fun getAspectRatio(): Float = 1f
}
