/*
 * Dialog fragment that collects a voucher code in a text field and hands it to onAdd when the user
 * confirms. The isSelection flag stored by newInstance chooses the confirm label, and the confirm
 * button follows whether the field has text. onAdd and onDismiss are plain properties set by the
 * caller and are not kept in the arguments bundle. Views are wired in onActivityCreated, after
 * onCreateView has inflated the binding, and the binding is cleared in onDestroyView.
 */
package ro.calmero.android.cleancode.vouchers.presentation.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.databinding.DialogVouchersAddBinding

class AddVoucherDialog : DialogFragment() {

    private var _binding: DialogVouchersAddBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Read from the arguments on each access rather than cached.
     */
    private val isSelection get() = arguments?.getBoolean(keyIsSelection, false).normalize()

    var onAdd: ((String) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_Vouchers)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogVouchersAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupView()
        handleListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs for every dismissal, including cancel, confirm and dismissals from outside the buttons.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    private fun setupView() {
        binding.tvAdd.text = getString(if (isSelection) R.string.txt_apply else R.string.btn_add)
    }

    private fun handleListeners() {
        with(binding) {
            tvCancel.setOnClickListener { dismiss() }
            tvAdd.setOnClickListener {
                // The text is passed exactly as typed, before the dialog is dismissed.
                onAdd?.invoke(etVoucher.text.toString())
                dismiss()
            }
            etVoucher.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Until the first edit the confirm button keeps the enabled state from the
                    // layout.
                    tvAdd.isEnabled = s?.isNotEmpty().normalize()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }
    }

    fun show(supportFragmentManager: FragmentManager) {
        // Allowing state loss lets the dialog be shown after the host saved its state, at the risk
        // of the transaction not being restored.
        supportFragmentManager.beginTransaction().add(this, "AddVoucherDialog").commitAllowingStateLoss()
    }

    companion object {
        private const val keyIsSelection = "keyIsSelection"

        @JvmStatic
        fun newInstance(isSelection: Boolean): AddVoucherDialog {
            val fragment = AddVoucherDialog()
            val bundle = Bundle()
            bundle.putBoolean(keyIsSelection, isSelection)
            fragment.arguments = bundle
            return fragment
        }
    }
}
