/*
 * Binds a row in the older layouts; getLayout chooses between the fashion and the default layout.
 * bind shows the row as an image or as text depending on the display type. It then sets the label,
 * colour, transparency and selection on whichever optional views the inflated layout contains.
 * Taps send the current adapter position to the adapter's handler.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter._family

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.original
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct

class FamilyCharacteristicVH(
    view: View,
    onClickItemFn: (Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val ivImage: ImageView = view.findViewById(R.id.ivImage)
    /**
     * These lookups are nullable. A view missing from the inflated layout is null, and every
     * update to it is skipped through ?.
     */
    private val tvImageName: TextView? = view.findViewById(R.id.tvImageName)
    private val tvName: TextView = view.findViewById(R.id.tvName)
    private val llParent: View? = view.findViewById(R.id.llContent)
    private val imageBorder: View? = view.findViewById(R.id.imageBorder)
    private val textBorder: View? = view.findViewById(R.id.textBorder)
    private val textDash: View? = view.findViewById(R.id.textDashedLine)

    init {
        itemView.setOnClickListener { onClickItemFn.invoke(adapterPosition) }
    }

    fun bind(type: String, item: CharacteristicProduct, isFashionProduct: Boolean) {
        with(itemView) {
            // Any type other than "image" or "text" leaves the visibilities from this holder's
            // previous bind.
            if (type == "image") {
                Glide.with(context)
                    .load(item.image?.original ?: "")
                    .into(ivImage)
                ivImage.visibility = View.VISIBLE

                // Fashion rows show the label in tvImageName beneath the image. Other image rows
                // use tvName instead.
                tvName.isVisible = !isFashionProduct
                tvImageName?.isVisible = isFashionProduct
                imageBorder?.show()
                textBorder?.hide()
            } else if (type == "text") {
                ivImage.visibility = View.GONE
                tvImageName?.hide()
                tvName.show()
                imageBorder?.hide()
                textBorder?.show()
            }

            tvName.run {
                text = item.label
                setTextColor(
                    context.getColorCompat(
                        if (item.isAvailable) {
                            R.color.primary_text
                        } else {
                            R.color.secondary_text
                        }
                    )
                )
            }

            tvImageName?.text = item.label

            // Unavailable rows are drawn at half opacity.
            alpha = if (item.isAvailable) 1f else 0.5f
            // This check depends on the text border's visibility, which the type branch above
            // sets, so it must run after that branch.
            textDash?.isVisible = textBorder?.isVisible.normalize() && !item.isAvailable
            imageBorder?.isSelected = item.isSelected
            textBorder?.isSelected = item.isSelected
            llParent?.isSelected = item.isSelected
        }
    }

    companion object {
        private val defaultLayout = R.layout.item_family_characteristic
        private val fashionLayout = R.layout.item_family_characteristic_fashion

        /**
         * Returns the layout resource that the adapter inflates when the new design is off.
         */
        fun getLayout(isFashionProduct: Boolean) =
            if (isFashionProduct) {
                fashionLayout
            } else {
                defaultLayout
            }
    }
}
