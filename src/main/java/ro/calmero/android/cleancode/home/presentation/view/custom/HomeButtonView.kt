/*
 * A vertical button built from an inflated title and icon layout. Callers fill it through bind,
 * which sets the title text and loads the icon image with Glide.
 */
package ro.calmero.android.cleancode.home.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import ro.calmero.android.R

class HomeButtonView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        orientation = VERTICAL
        inflate(context, R.layout.include_home_button, this)
    }
    /**
     * Unlike the other constructors, this one takes non-null attrs and repeats the setup itself
     * instead of delegating.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        orientation = VERTICAL
        inflate(context, R.layout.include_home_button, this)
    }

    fun bind(title: CharSequence?, imageUrl: String?) {
        setTitle(title)
        setIcon(imageUrl)
    }

    private fun setTitle(title: CharSequence?) {
        // Looks the child view up on every call rather than caching it.
        findViewById<TextView>(R.id.tv_home_button_title).text = title
    }

    private fun setIcon(iconUrl: String?) {
        context?.let { context ->
            Glide.with(context)
                .load(iconUrl ?: "")
                .into(findViewById<ImageView>(R.id.iv_home_button_icon))
        }
    }
}
