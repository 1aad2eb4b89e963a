/*
 * A rounded, padded card that shows the photo used for a visual search beside a localized count of
 * matching products, with a camera button whose click goes to a callback from the caller. Callers
 * drive it through bind, which hides the whole card when no photo is present, otherwise loads the
 * photo with Glide, and always refreshes the count text.
 */
package ro.calmero.android.cleancode.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.search.visual_search.domain.model.VisualSearchHeaderData
import ro.calmero.android.databinding.ViewImageSearchHeaderBinding

class ViewImageSearchHeader @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    /**
     * Inflating with this as parent puts the layout's children straight into this
     * ConstraintLayout.
     */
    private val binding: ViewImageSearchHeaderBinding =
        ViewImageSearchHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.rounded_gray_ripple_rectangle_8dp)
        // The dimension is truncated to whole pixels and used on all four sides.
        val p = resources.getDimension(R.dimen.material_padding).toInt()
        setPadding(p, p, p, p)
    }

    fun bind(data: VisualSearchHeaderData) {
        visibility = if (data.photoUri != null) View.VISIBLE else View.GONE
        // With a null photoUri no load starts, so ivSearchedImg keeps any image from an earlier
        // bind.
        data.photoUri?.let(::loadSearchedImage)
        setNumberOfResultsText(data.totalProducts)
    }

    private fun loadSearchedImage(uri: Uri) {
        binding.apply {
            // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
            // bitmap; Glide reads 16 as pixels.
            val options = RequestOptions().transform(CenterCrop(), RoundedCorners(16))
            Glide.with(context)
                .load(uri)
                .apply(options)
                .into(ivSearchedImg)
        }
    }

    private fun setNumberOfResultsText(resultsCount: Int) {
        val resultsLabel =
            Pocket.getQuantityString(R.plurals.filter_products_number_label, resultsCount, resultsCount)
        binding.tvResultsContent.text = resultsLabel
    }

    fun setOpenCameraClickListener(onClickListener: () -> Unit) {
        // Each call replaces the earlier click listener.
        binding.ivOpenCamera.setOnClickListener { onClickListener.invoke() }
    }
}
