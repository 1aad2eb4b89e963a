/*
 * Card that shows the selected region and locality, with a button whose tap is forwarded through
 * onChangeLocationClick. bind chooses both the text and the button label from the validity flags
 * of a DeliveryEstimationItem.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ro.calmero.android.R
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationItem
import ro.calmero.android.databinding.ViewDeliveryEstimationLocalityBinding

class ViewDeliveryEstimationLocality @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(ctx, attrs, defStyleAttr) {

    private val binding: ViewDeliveryEstimationLocalityBinding
    var onChangeLocationClick: (() -> Unit)? = null

    init {
        binding =
            ViewDeliveryEstimationLocalityBinding.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )

        with(binding) {
            btnChangeLocation.setOnClickListener {
                // Read at tap time, so the callback may be set after construction; when it is null
                // the tap does nothing.
                onChangeLocationClick?.invoke()
            }
        }
    }

    fun bind(estimationItem: DeliveryEstimationItem) {
        // The item's name is shown only when both checks pass. For example, a valid locality with
        // an invalid region name still shows the placeholder text and the "choose" label instead
        // of "change".
        val (locationName, changeBtnLabelRes) = if (estimationItem.isValidLocality && estimationItem.isValidRegionName) {
            estimationItem.locationName to R.string.change_region_and_locality
        } else {
            context.getString(R.string.no_region_and_locality_selected) to R.string.choose_region_and_locality
        }

        with(binding) {
            tvLocationName.text = locationName
            btnChangeLocation.setText(changeBtnLabelRes)
        }
    }
}
