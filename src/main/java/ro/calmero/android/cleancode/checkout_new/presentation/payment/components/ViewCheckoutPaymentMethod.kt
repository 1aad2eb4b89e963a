/*
 * A FrameLayout row that shows one checkout payment method and reports taps to a
 * PaymentMethodListener. bind fills the texts, badges, logos, tints and the wallet submethod strip
 * from a CheckoutPaymentMethod. The host then adds expanded child views with addExpandedView,
 * clears them with removeExpandedViews, and calls toggleSelection to switch between the collapsed
 * and selected looks. toggleSelection reads the description text, the promo badge text and the
 * strip children that bind set, so bind must run before it. For wallet methods the child views can
 * be split into separately styled groups.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.extensions.imageTintListColor
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentMethod
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.databinding.IncludeCheckoutPaymentMethodBinding
import ro.calmero.android.holders.PaymentInfoInactiveReason

/**
 * Every constructor overload still takes listener and isPromoWalletPriorityEnabled, because
 * neither has a default, so there is no plain (Context, AttributeSet) constructor and the view has
 * to be built in code rather than inflated from XML.
 */
class ViewCheckoutPaymentMethod @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: PaymentMethodListener,
    private val isPromoWalletPriorityEnabled: Boolean,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * attachToParent is true, so the included layout becomes this FrameLayout's child as soon as
     * the view is constructed.
     */
    private val binding = IncludeCheckoutPaymentMethodBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * GONE, not INVISIBLE, so hidden parts take no space in the row.
     */
    private fun visibility(shouldShow: Boolean) = if (shouldShow) View.VISIBLE else View.GONE

    fun bind(paymentMethod: CheckoutPaymentMethod) = with(binding) {
        parent.visibility = VISIBLE
        isEnabled = paymentMethod.isAvailable
        // One lambda serves both the whole row and the radio button, so either tap reports the
        // same method to the listener.
        val onClick = { listener.onPaymentMethodSelected(paymentMethod) }
        setOnClickListener { onClick() }
        rbPayment.isEnabled = paymentMethod.isAvailable
        rbPayment.setOnClickListener { onClick() }

        tvPaymentMethod.text = paymentMethod.label?.name

        // A non-null simplifiedSubtitle wins over the label's short description. For an
        // unavailable method the line is hidden whatever it holds.
        if (paymentMethod.isAvailable) {
            tvShortDescription.setTextAndVisibility(
                paymentMethod.simplifiedSubtitle ?: paymentMethod.label?.shortDescription
            )
        } else {
            tvShortDescription.visibility = GONE
        }

        // Visibility comes from the type's flag and is then read back, so the description text is
        // only written when the type shows it. toggleSelection later re-derives this visibility
        // from the text.
        tvDescription.visibility = visibility(paymentMethod.type.displayDescription)
        if (tvDescription.isVisible) {
            tvDescription.text = paymentMethod.label?.description
            // Wallet descriptions get the medium font and the primary text colour.
            if (paymentMethod.type == CheckoutPaymentType.Wallet) {
                tvDescription.typeface = Typeface.create(
                    tvDescription.context.getString(R.string.font_name_roboto_medium),
                    Typeface.NORMAL
                )
                tvDescription.setTextColor(
                    ContextCompat.getColor(
                        tvDescription.context,
                        R.color.primary_text
                    )
                )
            }
        }
        // The info icon appears only for a non-empty infoLabel. On a tap, wallet payments send
        // their inactive reason, and all other types send the label, with an empty string if it is
        // null.
        ivInfo.visibility = visibility(!paymentMethod.infoLabel.isNullOrEmpty())
        ivInfo.setOnClickListener {
            if (paymentMethod.type.isWalletPayment) {
                listener.onInfoWalletPaymentClick(paymentMethod.inactiveReason)
            } else {
                listener.onInfoClick(paymentMethod.infoLabel ?: "")
            }
        }
        // Each of these three icons matches exactly one type, so at most one of them is visible.
        llLogos.visibility = visibility(paymentMethod.type == CheckoutPaymentType.Card)
        ivEcredit.visibility = visibility(paymentMethod.type == CheckoutPaymentType.Installments)
        ivGooglePay.visibility = visibility(paymentMethod.type == CheckoutPaymentType.GooglePay)

        if (paymentMethod.type == CheckoutPaymentType.Wallet) {
            ivLogo.visibility = VISIBLE
            ivLogo.setImageDrawable(ivLogo.context.getDrawableCompat(R.drawable.ic_my_wallet))

            tvPromoBadgeMainMethod.visibility = visibility(paymentMethod.isPromo)
            // Setting null leaves the TextView with empty text, so toggleSelection's isNotEmpty
            // check keeps the badge hidden for non-promo wallets.
            tvPromoBadgeMainMethod.text =
                if (paymentMethod.isPromo) {
                    tvPromoBadgeMainMethod.context.getString(R.string.promo)
                } else {
                    null
                }
        } else {
            ivLogo.visibility = GONE
        }

        tvNewBadge.visibility = visibility(paymentMethod.isNew)

        // Wallet child methods are drawn on a rounded gray card tinted with the card background
        // colour.
        if (paymentMethod.type.isWalletChildPayment) {
            parent.background = ContextCompat.getDrawable(
                parent.context,
                R.drawable.rounded_main_gray_light_rectangle_8dp
            )

            parent.backgroundTintList =
                ColorStateList.valueOf(parent.context.getColorCompat(R.color.card_primary_background))
        }

        // Unavailable methods get gray-tinted logos. Available ones clear the tint so a tint from
        // an earlier bind does not stay.
        if (!paymentMethod.isAvailable) {
            ivLogo.imageTintListColor(R.color.tertiary_text)
            ivEcredit.imageTintListColor(R.color.tertiary_text)
        } else {
            ivLogo.imageTintList = null
            ivEcredit.imageTintList = null
        }

        // The promo badge replaces the plain label text only when the priority flag is on and
        // normalize reports the promo label as non-empty. In every other case this branch shows
        // the label text, and only for available methods.
        if (!isPromoWalletPriorityEnabled || paymentMethod.layout?.promo?.label?.isNotEmpty().normalize()
                .not()
        ) {
            // determine visibility
            tvLabelText.visibility = when {
                !paymentMethod.isAvailable -> GONE
                else -> VISIBLE
            }
            tvLabelText.setTextAndVisibility(
                if (paymentMethod.isAvailable) paymentMethod.layout?.labelText else null
            )
        } else {
            tvPromoBadge.setTextAndVisibility(
                paymentMethod.layout?.promo?.label
            )
        }

        // This runs last and rebuilds the strip that toggleSelection later shows or hides.
        bindWalletSubmethodLabels(paymentMethod)
    }

    /**
     * Views are appended to what llExtraInfo already holds, so callers call removeExpandedViews
     * before adding again. Adding a view that still has a parent throws on Android.
     */
    fun addExpandedView(
        views: List<View>,
        isWalletChildPaymentMethod: Boolean = false,
        isWalletPaymentMethod: Boolean = false,
        isGroupPaymentMethodsEnabled: Boolean = false,
    ) = with(binding) {
        // Wallet children anchor the extra-info block to the parent's start and pad it by 8.toPx()
        // on every side.
        if (isWalletChildPaymentMethod) {
            llExtraInfo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToStart = R.id.parent
            }
            llExtraInfo.setPadding(
                8.toPx(), 8.toPx(),
                8.toPx(), 8.toPx()
            )
        }

        if (isWalletPaymentMethod) {
            addGroupedWalletMethods(views, isGroupPaymentMethodsEnabled)
        } else {
            for (view in views) {
                llExtraInfo.addView(
                    view,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }

    /**
     * With grouping off, every view, including any promo view, goes into one gray group.
     */
    private fun addGroupedWalletMethods(views: List<View>, isGroupEnabled: Boolean) = with(binding) {
        if (!isGroupEnabled) {
            // If feature is disabled, add all to the same wrapper
            llExtraInfo.addView(createWalletMethodsGroup(views, false))
            return@with
        }

        // Feature enabled: Split active revolving from others
        val activeRevolvingLs = mutableListOf<View>()
        val otherViewsLs = mutableListOf<View>()
        var paymentPromoView: View? = null

        // Extract Active Revolving vs Others; a promo view is kept aside for the revolving group
        views.forEach { view ->
            if (view is ViewWalletChildMethod) {
                if (view.isRevolving && view.isAvailable) {
                    activeRevolvingLs.add(view)
                } else {
                    otherViewsLs.add(view)
                }
            } else if (view is ViewPaymentPromo) {
                paymentPromoView = view
            }
        }

        // The promo view is placed only at the top of the revolving group, so it is dropped when
        // no revolving method is active.
        if (activeRevolvingLs.isNotEmpty()) {
            val revolvingMethods = mutableListOf<View>()
            paymentPromoView?.let { revolvingMethods.add(it) }
            revolvingMethods.addAll(activeRevolvingLs)

            llExtraInfo.addView(
                createWalletMethodsGroup(
                    methods = revolvingMethods,
                    isRevolving = true
                )
            )
        }

        if (otherViewsLs.isNotEmpty()) {
            llExtraInfo.addView(
                createWalletMethodsGroup(
                    methods = otherViewsLs,
                    isRevolving = false
                )
            )
        }
    }

    /**
     * The container is a vertical LinearLayout. It is blue for revolving groups and gray
     * otherwise, with no top padding, and each child fills its width.
     */
    private fun createWalletMethodsGroup(
        methods: List<View>,
        isRevolving: Boolean,
    ): View {
        val container = LinearLayout(binding.root.context).apply {
            orientation = LinearLayout.VERTICAL
            val background =
                if (isRevolving) context.getDrawableCompat(R.drawable.rounded_light_blue_rectangle_8dp) else context.getDrawableCompat(
                    R.drawable.rounded_main_gray_light_rectangle_8dp)
            setBackground(background)
            setPadding(8.toPx(), 0, 8.toPx(), 8.toPx())
        }
        methods.forEach { view ->
            container.addView(
                view,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The top margin separates stacked groups inside llExtraInfo.
            topMargin = 8.toPx()
        }
        container.layoutParams = params
        return container
    }

    fun removeExpandedViews() {
        binding.llExtraInfo.removeAllViews()
    }

    /**
     * Selecting shows the extra info and any non-empty description. Unselecting hides both and
     * brings back the promo badge if bind gave it text.
     */
    fun toggleSelection(selected: Boolean) = with(binding) {
        rbPayment.isChecked = selected
        tvDescription.visibility =
            visibility(if (selected) tvDescription.text.isNotEmpty() else false)
        llExtraInfo.visibility = visibility(selected)
        // The submethod strip and the expanded extra info are mutually exclusive. The strip is
        // shown only while the method is unselected and bind filled it with submethod names.
        scrollWalletSubmethods.visibility = visibility(!selected && llWalletSubmethods.childCount > 0)
        tvPromoBadgeMainMethod.visibility = visibility(if (selected) false else tvPromoBadgeMainMethod.text.isNotEmpty())
    }

    /**
     * Only a simplifiedSubtitle causes the hide, since that is the text bind would have placed
     * here. A label short description stays visible. A null method does nothing.
     */
    fun hideSelectedWalletSubMethodSubtitle(paymentMethod: CheckoutPaymentMethod?) = with(binding) {
        if (paymentMethod?.simplifiedSubtitle != null) {
            tvShortDescription.visibility = GONE
        }
    }

    /**
     * Shows the wallet extra-info separator only while selected.
     */
    fun showWalletMethodExtraInfoSeparator(selected: Boolean) = with(binding) {
        viewWalletExtraInfoSeparator.visibility = visibility(selected)
    }

    fun showDivider(shouldShow: Boolean) = with(binding) {
        viewSeparator.visibility = visibility(shouldShow)
    }

    /**
     * The strip is cleared on every bind so repeated binds never duplicate entries.
     */
    private fun bindWalletSubmethodLabels(
        paymentMethod: CheckoutPaymentMethod,
    ) {
        val shouldDisplay = paymentMethod.type == CheckoutPaymentType.Wallet &&
                paymentMethod.isAvailable &&
                paymentMethod.isWalletSubmethodsDisplayed
        binding.scrollWalletSubmethods.visibility = visibility(shouldDisplay)
        binding.llWalletSubmethods.removeAllViews()
        if (shouldDisplay) {
            binding.llWalletSubmethods.apply {
                // The names come from a fixed string array resource, not from the payment method,
                // with one ViewCheckoutWalletSubmethodText added per entry.
                resources.getStringArray(R.array.wallet_submethods_names).forEach { method ->
                    val textView = ViewCheckoutWalletSubmethodText(context).apply {
                        bind(method)
                    }
                    addView(textView)
                }
            }
        }
    }

    /**
     * Callbacks for a row or radio-button selection and for info-icon taps, split by whether the
     * method is a wallet payment.
     */
    interface PaymentMethodListener {
        fun onPaymentMethodSelected(paymentMethod: CheckoutPaymentMethod)
        fun onInfoWalletPaymentClick(inactiveReason: PaymentInfoInactiveReason?)
        fun onInfoClick(label: String)
    }
}
