/*
 * A checkout card that shows billing details. It inflates its own layout, reads an optional title,
 * default text, button label and icon from XML attributes, and passes clicks on its two buttons to
 * callbacks the host sets. Three bind overloads fill it: one from a billing address or company,
 * one from the user account, and one from a restriction that shows a message and can replace the
 * change button with a back button. Each bind only touches the views it sets, so a later call
 * overwrites shared views such as the name text and the selection button.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.billing

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.graphics.ColorUtils

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutBillingRestriction
import ro.calmero.android.databinding.IncludeCheckoutViewBillingBinding
import ro.calmero.android.holders.User

class ViewCheckoutBilling @JvmOverloads constructor (ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Inflated straight into this FrameLayout, so the layout's views become its children.
     */
    private val binding = IncludeCheckoutViewBillingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read at click time, so it can be set after construction; while null, a click does nothing.
     */
    var onChangeClickFn: (() -> Unit)? = null
    var onBackClickFn: (() -> Unit)? = null

    init {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.ViewCheckoutBilling)

            if (attributes.hasValue(R.styleable.ViewCheckoutBilling_titleResId)) {
                binding.tvTitle.setText(attributes.getString(R.styleable.ViewCheckoutBilling_titleResId))
            }

            if (attributes.hasValue(R.styleable.ViewCheckoutBilling_defaultInfoResId)) {
                binding.tvName.setText(attributes.getString(R.styleable.ViewCheckoutBilling_defaultInfoResId))
            }

            if (attributes.hasValue(R.styleable.ViewCheckoutBilling_buttonResId)) {
                binding.btnSelection.setText(attributes.getString(R.styleable.ViewCheckoutBilling_buttonResId))
            }

            if (attributes.hasValue(R.styleable.ViewCheckoutBilling_iconResId)) {
                // The fallback icon is used only when the attribute is present but does not
                // resolve to a resource.
                binding.ivIcon.setImageResource(attributes.getResourceId(R.styleable.ViewCheckoutBilling_iconResId, R.drawable.ic_billing))
            }

            // Must stay after the last read, because the typed array is released for reuse.
            attributes.recycle()
        }

        // Listeners are set for every view, whether built from XML or created in code.
        binding.btnSelection.setOnClickListener { onChangeClickFn?.invoke() }
        binding.btnBackSelection.setOnClickListener { onBackClickFn?.invoke() }
    }

    fun bind(item: CheckoutBillingData) {
        val address = item.address

        val contactName: String
        val location: String

        // An address wins over a company, so when both are set the company is ignored.
        if (address != null) {
            // Missing parts become empty strings, so a null name with phone "07" gives " - 07".
            contactName = "${address.contactPersonName ?: ""} - ${address.contactPersonPhone ?: ""}"
            location = "${address.street ?: ""}, ${address.locality?.name ?: ""}, ${address.region?.name ?: ""}"
        } else if (item.company != null) {
            val billingData = item.company

            // Fiscal code parts are joined with spaces, e.g. ["RO", "123"] gives "RO 123".
            contactName = "${billingData.name ?: ""} - ${billingData.fiscal_code_parts?.joinToString(" ") ?: ""}"
            location = billingData.address?.let {
                "${it.street ?: ""}, ${it.locality?.name ?: ""}, ${it.region?.name ?: ""}"
            } ?: ""
        } else {
            contactName = ""
            location = ""
        }

        binding.tvName.text = contactName
        binding.tvDetails.setTextAndVisibility(location)

        binding.btnSelection.setText(R.string.label_change_billing_address)
    }

    fun bind(user: User?) {
        user?.let { account ->
            if (account.name != null && account.phone != null) {
                binding.tvName.text = "${account.name} - ${account.phone}"

                binding.btnSelection.setText(R.string.label_change_account_info)

                binding.tvContactDetails.show()
            }
        }
    }

    fun bind(billingRestriction: CheckoutBillingRestriction) {
        with(binding.tvMessage) {
            setTextAndVisibility(billingRestriction.message)
            // An alpha of 50 out of 255 gives a faint tint of the restriction colour.
            backgroundTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(context.getColorCompat(billingRestriction.color), 50))
            // The icon goes on the start side; zeros leave the other sides empty.
            setCompoundDrawablesWithIntrinsicBounds(billingRestriction.icon, 0, 0, 0)
        }

        // Only a restriction with a button title swaps the buttons; without one, both buttons keep
        // their current state.
        billingRestriction.buttonTitle?.let {
            binding.btnSelection.visibility = View.GONE
            binding.btnBackSelection.apply {
                setText(it)
                visibility = View.VISIBLE
            }
        }
    }
}
