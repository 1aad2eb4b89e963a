/*
 * Holds the seven colors that theme a microsite and moves them between the server entity and
 * Android parcels. createFrom turns each optional RGB triple from the entity into a packed color
 * with a per-field fallback, and swaps out a white category text color. writeToParcel and CREATOR
 * write and read the same seven ints in one fixed order, and both must keep it for a round trip to
 * restore each field.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

import ro.calmero.android.R
import ro.calmero.android.cleancode.microsite.data.model.MicrositeColorsEntity

data class MicrositeColors(
    @ColorInt val sectionText: Int,
    @ColorInt val categoryText: Int,
    @ColorInt val background: Int,
    @ColorInt val separator: Int,
    @ColorInt val badge: Int,
    @ColorInt val sectionBackground: Int,
    @ColorInt val notificationBubble: Int
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MicrositeColors> {

            override fun createFromParcel(source: Parcel): MicrositeColors {
                return MicrositeColors(
                    sectionText = source.readInt(),
                    categoryText = source.readInt(),
                    background = source.readInt(),
                    separator = source.readInt(),
                    badge = source.readInt(),
                    sectionBackground = source.readInt(),
                    notificationBubble = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<MicrositeColors?> {
                return arrayOfNulls(size)
            }
        }

        fun createFrom(entity: MicrositeColorsEntity?): MicrositeColors {
            val sectionText = entity?.sectionText.toColor(R.color.black)
            val categoryText = entity?.categoryText.toColor(R.color.primary)
            // For example, an entity categoryText of [255, 255, 255] becomes Color.WHITE and is
            // replaced by the fixed color parsed below; any other value passes through unchanged.
            val sanitizedCategoryText = when {
                categoryText.isWhite() -> "#0187F8".toRGB()
                else -> categoryText
            }
            val background = entity?.background.toColor(R.color.white)
            val separator = entity?.separator.toColor(R.color.white)
            val badge = entity?.badge.toColor(R.color.emag_red)
            val sectionBackground = entity?.sectionBackground.toColor(R.color.white)
            val notificationBubble = entity?.notificationBubble.toColor(R.color.emag_red)

            return MicrositeColors(
                sectionText = sectionText,
                categoryText = sanitizedCategoryText,
                background = background,
                separator = separator,
                badge = badge,
                sectionBackground = sectionBackground,
                notificationBubble = notificationBubble
            )
        }

        /**
         * A non-null list of exactly three ints becomes an opaque color, so [255, 0, 0] gives
         * 0xFFFF0000. A null list or any other size returns the given default as it is.
         */
        private fun List<Int>?.toColor(@ColorRes default: Int): Int {
            return if (this != null && size == 3) {
                Color.rgb(this[0], this[1], this[2])
            } else {
                default
            }
        }

        /**
         * Rebuilding from the red, green and blue parts drops any alpha in the parsed string, so
         * "#800187F8" would yield 0xFF0187F8.
         */
        private fun String.toRGB(): Int {
            val parseColor = Color.parseColor(this)
            return Color.rgb(Color.red(parseColor), Color.green(parseColor), Color.blue(parseColor))
        }

        private fun Int.isWhite(): Boolean {
            return this == Color.WHITE
        }
    }

    override fun describeContents() = 0

    /**
     * Field order here must match the reads in createFromParcel; if either side is reordered,
     * values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sectionText)
        dest.writeInt(categoryText)
        dest.writeInt(background)
        dest.writeInt(separator)
        dest.writeInt(badge)
        dest.writeInt(sectionBackground)
        dest.writeInt(notificationBubble)
    }
}
