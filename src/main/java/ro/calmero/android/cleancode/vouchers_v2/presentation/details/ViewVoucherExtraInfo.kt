/*
 * Shows a titled block of extra voucher information as a padded vertical card, where links in the
 * description hand their url to a callback supplied by the caller.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.makeLinksClickableWithCallback
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.ViewVoucherExtraInfoBinding

class ViewVoucherExtraInfo @JvmOverloads constructor(
    ctx: Context, set: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(ctx, set, defStyle) {

    /**
     * Inflating with this as parent puts the layout's views straight into this LinearLayout, so
     * the orientation and padding set in init apply to them.
     */
    private val binding: ViewVoucherExtraInfoBinding =
        ViewVoucherExtraInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.card_primary_background))
        // getDimension returns pixels as a float; toInt drops the fraction, and the same value
        // pads all four sides.
        val padding = resources.getDimension(R.dimen.material_padding).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun setInfo(title: String, description: String, onClickLinkCallback: (url: String) -> Unit) {
        binding.tvTitle.setTextAndVisibility(title)
        binding.tvDescription.makeLinksClickableWithCallback(description, onClickLinkCallback)
    }
}
