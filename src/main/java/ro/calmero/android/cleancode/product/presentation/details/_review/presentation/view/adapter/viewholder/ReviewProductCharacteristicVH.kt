/*
 * Shows one rated product characteristic as a name, a one-decimal rating and a colour-tinted
 * progress bar. The nested Delegator inflates the binding into a parent and claims any item that
 * is a ReviewCharacteristicDomainModel. bind then fills the views from that model.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import java.util.Locale

import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewCharacteristicDomainModel
import ro.calmero.android.databinding.ReviewProductCharacteristicBinding

class ReviewProductCharacteristicVH(private val binding: ReviewProductCharacteristicBinding) : LiveVH<ReviewCharacteristicDomainModel>(binding.root) {

    override fun bind(data: ReviewCharacteristicDomainModel, payloads: List<Any>?) {
        with(binding) {
            progress.apply {
                max = maxProgress
                // The rating is scaled by 1000 against a max of 5000 so that fractions still show
                // on the integer bar: 3.7 gives 3700 of 5000, and toInt drops anything left below
                // one unit.
                progress = (data.rating * progressMultiplier).toInt()
            }

            // Locale.CANADA keeps the decimal separator a dot whatever the device locale is.
            tvRating.text = String.format(Locale.CANADA, "%.1f", data.rating)
            tvName.text = data.characteristicName
            // The tint comes from the colour resource carried by the model's ratingColor, resolved
            // through the item's context.
            progress.progressTintList = ColorStateList.valueOf(itemView.context.getColorCompat(data.ratingColor.colorResId))
        }
    }

    class Delegator : VHDelegator<ReviewCharacteristicDomainModel>() {
        override fun create(parent: ViewGroup) =
                ReviewProductCharacteristicVH(
                    ReviewProductCharacteristicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

        override fun matchesViewType(item: Any) = item is ReviewCharacteristicDomainModel
    }

    companion object {
        private const val progressMultiplier = 1000
        private const val maxProgress = 5 * progressMultiplier
    }
}
