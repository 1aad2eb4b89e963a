/*
 * Shows one voucher that can apply to a cart line, as a description and a single button whose
 * label, enabled state, icon and click data follow the voucher's state. The host sets the click
 * callback and calls bind for each model, and every click hands that callback a
 * CartLineVoucherButtonClickData.
 */
package ro.calmero.android.cleancode.cart_new.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode.cart_new.domain.model.LineApplicableVoucherUIModel
import ro.calmero.android.databinding.IncludeCartLineApplicableVoucherBinding

class CartLineApplicableVoucherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int =  0
) : ConstraintLayout(context, attrs,defStyle){

    private val binding = IncludeCartLineApplicableVoucherBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var onVoucherButtonClickFn: ((CartLineVoucherButtonClickData) -> Unit)? = null


    /**
     * Picks one of three states: applied gives a disabled button with a green checkmark, neither
     * applied nor applicable sends productId and deeplink, and applicable but not applied sends
     * voucherCode and productId.
     */
    fun bind(data: LineApplicableVoucherUIModel){
        with(binding){
            tvVoucherDescription.text = data.description
            var icCheckBmp: Drawable? = null
            if(data.isApplied){
                applyVoucherButton.isEnabled = false
                applyVoucherButton.text = data.buttonText
                icCheckBmp = ContextCompat.getDrawable(context, R.drawable.ic_checkmark_green_10dp)
            }else if(!data.isApplied && !data.isApplicable){
                applyVoucherButton.isEnabled = true
                applyVoucherButton.text = data.notApplicableButtonText
                applyVoucherButton.setOnClickListener {
                    // The callback is read when the click happens, so one set after bind still
                    // receives it.
                    onVoucherButtonClickFn?.invoke(
                        CartLineVoucherButtonClickData(productId = data.productId, deeplink = data.deeplink)
                    )
                }
            }
            else{
                applyVoucherButton.isEnabled = true
                applyVoucherButton.text = data.buttonText
                applyVoucherButton.setOnClickListener {
                    onVoucherButtonClickFn?.invoke(
                        CartLineVoucherButtonClickData(voucherCode = data.voucherCode, productId = data.productId)
                    )
                }
            }
            // This runs in every state, so the null icon of the two enabled states clears a
            // checkmark left from an earlier bind.
            applyVoucherButton.setCompoundDrawablesRelativeWithIntrinsicBounds(icCheckBmp,null,null,null)
        }
    }

    /**
     * Renamed on the JVM because the property's generated setter already has this name and
     * parameter type.
     */
    @JvmName("assignOnVoucherButtonClickFn")
    fun setOnVoucherButtonClickFn(
        onButtonClickFn: ((CartLineVoucherButtonClickData) -> Unit)?
    ){
        onVoucherButtonClickFn = onButtonClickFn
    }

    data class CartLineVoucherButtonClickData(
        val voucherCode: String? = null,
        val productId: String? = null,
        val deeplink: String? = null
    )
}
