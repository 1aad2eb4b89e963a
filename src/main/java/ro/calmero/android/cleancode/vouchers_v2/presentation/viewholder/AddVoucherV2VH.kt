/*
 * Renders the add-voucher row of the voucher list: an input field with a save button, plus a
 * nested Delegator that claims AddVoucherUIModel items and inflates the holder. A full bind wires
 * the text watcher, the focus and click listeners, and picks the button label. A bind with
 * payloads only reacts to CLEAR_INPUT_FIELD and leaves every listener as it was. Entered text is
 * passed unchanged to onAddVoucherBtnClick.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.databinding.VouchersItemAddV2Binding

class AddVoucherV2VH(
    private val binding: VouchersItemAddV2Binding,
    private val onAddVoucherBtnClick: (String) -> Unit
) : LiveVH<VoucherListingUIModel.AddVoucherUIModel>(binding.root) {

    /**
     * Kept so the next full bind can detach the watcher it added.
     */
    private var textWatcher: TextWatcher? = null

    override fun bind(data: VoucherListingUIModel.AddVoucherUIModel, payloads: List<Any>?) {

        // In a partial bind only the first payload is checked, and any non-empty payload list
        // skips the full rebind below. Clearing the text fires the attached watcher, which
        // disables the button because the field is now blank.
        if (!payloads.isNullOrEmpty()) {
            if (payloads?.getOrNull(0) == Payload.CLEAR_INPUT_FIELD) {
                binding.voucherCodeEditText.text?.clear()
            }

            return
        }

        // Runs on every full bind; the watcher from the previous bind is removed first, so a
        // recycled holder keeps a single watcher.
        textWatcher?.let { binding.voucherCodeEditText.removeTextChangedListener(it) }
        binding.voucherCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // Example: "  " is blank, so the button is disabled; "ABC" enables it.
                binding.saveVoucherBtn.isEnabled = text.isNullOrBlank().not()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        }.also { textWatcher = it })
        // The button is shown only while the field has focus, so it hides again when the user
        // leaves the input.
        binding.voucherCodeEditText.setOnFocusChangeListener { view, hasFocus ->
            binding.saveVoucherBtn.isVisible = hasFocus
        }
        binding.saveVoucherBtn.setOnClickListener {
            onAddVoucherBtnClick(binding.voucherCodeEditText.text.toString())
        }
        // Selection mode relabels the same button as apply; a click still sends the raw text
        // through the same callback.
        binding.saveVoucherBtn.text = if (data.isInSelectionMode)
            binding.root.context.getString(R.string.txt_apply)
         else
            binding.root.context.getString(R.string.txt_save)
    }

    enum class Payload{
        CLEAR_INPUT_FIELD
    }

    class Delegator(
        private val onAddVoucherBtnClick: (String) -> Unit
    ) : VHDelegator<VoucherListingUIModel.AddVoucherUIModel>() {


        override fun matchesViewType(item: Any): Boolean {
            return item is VoucherListingUIModel.AddVoucherUIModel
        }

        override fun create(parent: ViewGroup): AddVoucherV2VH {
            val binding = VouchersItemAddV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AddVoucherV2VH(binding, onAddVoucherBtnClick)
        }

    }
}
