/*
 * Renders a pickup card from a QRDomainModel: a new label, title, address, box name, the password
 * spelled out letter by letter, and a QR image loaded through Glide. The Delegator matches
 * QRDomainModel items, inflates item_order and sets its view type to CartViewTypes.VENDOR_LINE.id.
 */
package ro.calmero.android.cleancode.orders.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.orders.domain.QRDomainModel
import ro.calmero.android.databinding.ItemOrderBinding

class OrderVH(view: View) : LiveVH<QRDomainModel>(view) {

    val binding = ItemOrderBinding.bind(view)

    override fun bind(data: QRDomainModel, payloads: List<Any>?) {
        if (!payloads.isNullOrEmpty()) return

        binding.tvNewLabel.isVisible = data.isNew
        binding.tvTitle.text = data.qrTitle
        binding.tvAddress.text = data.easyboxAddress
        binding.tvEasyboxName.text = data.easyboxName
        // Clearing the container first keeps a recycled holder from appending new letters after
        // the previous order's letters.
        binding.llPassword.removeAllViews()
        // One styled text view per password character
        data.password.forEachIndexed { _, character ->
            AppCompatTextView(
                    ContextThemeWrapper(itemView.context, R.style.eMAG_Widget_TextView_Password_Letter)
            ).apply {
                text = character.toString()
                binding.llPassword.addView(this)
            }
        }

        Glide.with(itemView.context).load(data.iconBase64).into(binding.ivQrCode)
    }

    class Delegator : VHDelegator<QRDomainModel>() {

        init {
            // Unlike the other delegators here, this one assigns viewType explicitly in its init.
            viewType = CartViewTypes.VENDOR_LINE.id
        }

        override fun create(parent: ViewGroup) = with(parent) { OrderVH(newView(layout)) }
        override fun matchesViewType(item: Any) = item is QRDomainModel
    }

    companion object {
        val layout get() = R.layout.item_order
    }
}
