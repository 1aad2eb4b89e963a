/*
 * Binds a ribbon widget. Title, subtitle and details share one text colour parsed from the ribbon,
 * with Color.BLACK passed as the fallback, and title and subtitle share its text alignment. The
 * container's background comes from the ribbon's background type: a solid colour, or a
 * left-to-right gradient built by createGradientDrawable. Views come from a CategoryRibbonBinding
 * made once per holder, and each is reached through a safe call, so a layout that lacks one still
 * binds.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode._common.extensions.parseColorSafely
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.categories_new.data.model.BackgroundType
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryRibbon

class CategoryRibbonVH(
    view: View,
    private val onClickListener: ((item: CategoryRibbon) -> Unit)?
) : RecyclerView.ViewHolder(view) {
    /**
     * The views are found once when the holder is built and reused across binds.
     */
    val binding = CategoryRibbonBinding.bind(itemView)
    fun bind(ribbon: CategoryRibbon) {
        // One parsed colour is shared by the title, subtitle and details.
        val textColor = ribbon.textColor.parseColorSafely(Color.BLACK)

        binding.tvRibbonTitle?.apply {
            text = ribbon.title
            // textAlignment takes View's text-alignment Int constants, so ribbon.textAlign must
            // hold one of those.
            textAlignment = ribbon.textAlign
            setTextColor(textColor)
        }
        binding.tvRibbonSubtitle?.apply {
            setTextAndVisibility(ribbon.subtitle)
            textAlignment = ribbon.textAlign
            setTextColor(textColor)
        }
        binding.ivRibbonImage?.setImageAndVisibility(ribbon.image, View.GONE)
        // The details view only gets the colour here; its text is not set.
        binding.tvRibbonDetails?.setTextColor(textColor)
        binding.clRibbonWidget?.apply {
            setOnClickListener {
                onClickListener?.invoke(ribbon)
            }
            // Any other or null background type clears the background, so a recycled holder
            // does not keep the previous ribbon's.
            when (ribbon.background?.type) {
                // The background type is matched against each BackgroundType's value, not the enum
                // itself.
                BackgroundType.linearGradient.value -> background = createGradientDrawable(ribbon)
                // Only the first colour is used, with white as the fallback. A null colours list
                // reaches parseColorSafely as null.
                BackgroundType.solid.value -> setBackgroundColor(
                    ribbon.background?.colors?.get(0).parseColorSafely(Color.WHITE)
                )
                else -> background = null
            }
        }
    }

    /**
     * Builds a left-to-right gradient from the ribbon's colours and optional stop points.
     */
    private fun createGradientDrawable(ribbonData: CategoryRibbon): GradientDrawable {

        val colors: ArrayList<Int> = arrayListOf()
        ribbonData.background?.colors?.forEach {
            // Each source colour adds exactly one entry, so the colour count always equals the
            // source list's and stays comparable with points.
            colors.add(it.parseColorSafely(Color.WHITE))
        }
        val points: ArrayList<Float> = arrayListOf()
        ribbonData.background?.points?.forEach {
            // Each point is divided by 100, e.g. 25 becomes 0.25, the 0-to-1 offset scale
            // GradientDrawable uses.
            points.add(it.toFloat() / 100)
        }

        return GradientDrawable().apply {
            mutate()
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            // Colour positions need Q or later; below that colours are spread evenly and points
            // are ignored. On Q and later the points are passed only when there is one per
            // colour; otherwise colours are spread evenly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                this.colors = colors.toIntArray()
            } else {
                setColors(
                    colors.toIntArray(),
                    if (points.size == colors.size) points.toFloatArray() else null
                )
            }
        }

    }
}
