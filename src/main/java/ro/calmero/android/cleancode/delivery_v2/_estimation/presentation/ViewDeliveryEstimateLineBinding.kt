/*
 * Holds the child views of one delivery estimate line, looked up by id from an already inflated
 * view. Only the type text view is declared non-null, so if its id is absent Kotlin's null check
 * fails during construction. Every other field is nullable, and callers must handle layouts that
 * lack those ids.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.presentation

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import ro.calmero.android.R
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component.ViewDeliveryPromo
import ro.calmero.android.cleancode.product.presentation.details._genius.GeniusFastCheckoutView

class ViewDeliveryEstimateLineBinding(
    val tvDeliveryEstimateType: AppCompatTextView,
    val tvDeliveryEstimateChoosePickup: AppCompatTextView?,
    val tvDeliveryEstimationDate: AppCompatTextView?,
    val ivDeliveryEstimateIcon: AppCompatImageView?,
    val tvDeliveryEstimateSubtitle: AppCompatTextView?,
    val subgroupSeparatorTop: View?,
    val subgroupSeparatorBottom: View?,
    val flSubgroup: FrameLayout?,
    val ivDiscountLogo: AppCompatImageView?,
    val viewGeniusFastCheckout: GeniusFastCheckoutView?,
    val deliveryPromo: ViewDeliveryPromo?
) {

    companion object {

        /**
         * The arguments are passed by position, so their order must match the constructor's
         * parameter order. Each findViewById call takes its view type from the parameter it fills,
         * so a mismatch puts a view under the wrong field.
         */
        fun bind(view: View): ViewDeliveryEstimateLineBinding {
            return ViewDeliveryEstimateLineBinding(
                view.findViewById(R.id.tvDeliveryEstimateType),
                view.findViewById(R.id.tvDeliveryEstimateChoosePickup),
                view.findViewById(R.id.tvDeliveryEstimationDate),
                view.findViewById(R.id.ivDeliveryEstimateIcon),
                view.findViewById(R.id.tvDeliveryEstimateSubtitle),
                view.findViewById(R.id.subgroupSeparatorTop),
                view.findViewById(R.id.subgroupSeparatorBottom),
                view.findViewById(R.id.flSubgroup),
                view.findViewById(R.id.ivDiscountLogo),
                view.findViewById(R.id.viewGeniusFastCheckout),
                view.findViewById(R.id.viewDeliveryPromo)
            )
        }
    }
}
