/*
 * Shows a single header label in the address screen, taken from the item's string resource id when
 * bind is called.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.details.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.AddressHeaderItem
import ro.calmero.android.databinding.AddressHeaderItemBinding

class AddressHeaderView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {
    private val binding: AddressHeaderItemBinding =
        AddressHeaderItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(data: AddressHeaderItem) {
        // Uses the resource-id overload, so headerResId must name a string resource.
        binding.tvHeader.setText(data.headerResId)
    }
}
