/*
 * Header row of the address form: bind() shows the string resource that the AddressHeaderItem
 * names, in a layout inflated directly into this FrameLayout.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view.details.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode.user_v2._address.domain.model.AddressHeaderItem
import ro.calmero.android.databinding.AddressHeaderItemBinding

class AddressHeaderView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val binding = AddressHeaderItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(data: AddressHeaderItem) {
        binding.tvHeader.setText(data.headerResId)
    }


}
