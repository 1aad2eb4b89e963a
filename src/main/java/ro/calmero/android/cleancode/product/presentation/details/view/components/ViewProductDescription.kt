/*
 * Shows a card with a product's plain-text description, an optional video preview with a play
 * button, and a "more" button, and passes taps to an OnDescriptionListener. bind first sets the
 * text and its line limit (four lines when a video is shown, six otherwise), then sets the video
 * area's visibility, loads its thumbnail with Glide and wires the play tap. Whether the bottom
 * fade shows is decided in a posted task, after the text has been laid out and its line count is
 * known.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide

import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemDescriptionSnippet
import ro.calmero.android.databinding.IncludeProductDescriptionBinding

class ViewProductDescription @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : CardView(ctx, attrs, defStyleAttr) {

    data class DescriptionModel(val plainText: String?)

    interface OnDescriptionListener {
        fun onMoreDescriptionClick()
        fun onDescriptionVideoPlay(url: String)
    }

    private val binding = IncludeProductDescriptionBinding.inflate(LayoutInflater.from(context), this, true)

    private var descriptionCallback: OnDescriptionListener? = null

    init {
        bindMoreAction()
    }

    fun setDescriptionListener(listener: OnDescriptionListener?) { descriptionCallback = listener}

    fun bind(description: ProductDetailsItemDescriptionSnippet) {
        // Text goes first so that the fade check, which is posted from there, measures the line
        // limit set for this snippet.
        bindDescriptionContent(description.data.plainText, description.isVideoDescriptionDisplayable)
        bindDescriptionVideo(description)
    }

    private fun bindDescriptionContent(content: String?, isVideoDescriptionDisplayable: Boolean) {
        binding.tvDescriptionContent.apply {
            // Null or empty text hides the view and leaves the previous text in place.
            visibility = (content != null && content.isNotEmpty()).toVisibility()
            if (content != null && content.isNotEmpty()) text = content
            maxLines = if (isVideoDescriptionDisplayable) 4 else 6
        }

        setFadingDescriptionTextBottomEdge()
    }

    private fun bindDescriptionVideo(description: ProductDetailsItemDescriptionSnippet) {
        binding.cvDescriptionVideo.apply {
            visibility = description.isVideoDescriptionDisplayable.toVisibility()
        }

        // Without an image URL no load is started, and the image view keeps whatever it already
        // shows.
        description.imageUrl?.let {
            binding.apply {
                Glide
                        .with(context)
                        .load(it)
                        .into(ivDescriptionVideoImage)
            }
        }

        binding.apply {
            ivDescriptionPlayVideo.apply {
                // Replaced on each bind and captures this snippet; if its videoUrl is null, the
                // tap does nothing.
                setOnClickListener {
                    description.videoUrl?.let {
                        descriptionCallback?.onDescriptionVideoPlay(it)
                    }
                }
            }
        }
    }

    private fun setFadingDescriptionTextBottomEdge() {
        binding.tvDescriptionContent.post {
            // A hidden text view counts as zero lines. A four-line text (capped at six) shows the
            // fade, while a three-line text does not.
            val lines = if (binding.tvDescriptionContent.visibility == VISIBLE) binding.tvDescriptionContent.lineCount else 0

            binding.fadeDescriptionContentBottom.visibility = (lines > 3).toVisibility()
        }
    }

    private fun bindMoreAction() {
        // Reads the callback on each click, so setDescriptionListener can be called before or
        // after bind.
        binding.btnDescriptionMore.setOnClickListener { descriptionCallback?.onMoreDescriptionClick() }
    }
}
