/*
 * A rounded, tappable search bar. Clicks on the whole bar and on a camera icon are forwarded to
 * one listener that can be set at any time. The camera icon is shown only when the visual-search
 * flag is true at construction. The caller supplies the displayed text.
 */
package ro.calmero.android.cleancode.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.databinding.ViewCommonSearchBarBinding

class ViewCommonSearchBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    private var clickListener: CommonSearchBarClickListener? = null
    /**
     * Although lazy, it is first read in init, so it is created during construction.
     */
    private val remoteConfigAdapter by lazy {
        RemoteConfigInjection.provideRemoteConfigAdapter()
    }

    /**
     * The two-argument inflate adds the layout's views directly into this ConstraintLayout, so
     * binding.root is this view itself.
     */
    private val binding = ViewCommonSearchBarBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        with(binding) {
            ivOpenCamera.visibility = if (remoteConfigAdapter.getBoolean("is_visual_search_enabled")) VISIBLE else GONE
        }
        setBackgroundResource(R.drawable.rounded_gray_ripple_rectangle_24dp)
        // The end padding differs from the start padding, and vertical padding is zero.
        val paddingEnd = resources.getDimension(R.dimen.emag_search_bar_padding_end).toInt()
        val paddingHorizontal = resources.getDimension(R.dimen.material_padding).toInt()
        setPadding(paddingHorizontal, 0, paddingEnd, 0)
        // The listeners read clickListener when a click happens, so setClickListener can be called
        // later. Until then, clicks do nothing.
        initClickListeners()
    }

    fun setSearchBarText(text: String) {
        binding.tvCategoriesSearch.text = text
    }

    fun setClickListener(listener: CommonSearchBarClickListener) {
        clickListener = listener
    }

    private fun initClickListeners() {
        with(binding) {
            // Because root is this view, tapping anywhere on the bar outside the camera icon
            // reports onViewClicked.
            root.setOnClickListener {
                clickListener?.onViewClicked()
            }
            ivOpenCamera.setOnClickListener {
                clickListener?.onCameraClicked()
            }
        }
    }
}
