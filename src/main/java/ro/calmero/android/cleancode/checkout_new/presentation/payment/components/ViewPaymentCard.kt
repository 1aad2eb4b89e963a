/*
 * Renders one payment card row (saved, one-time or new) for a checkout payment type and reports
 * the user's choices to a PaymentCardListener. bind does all the setup. It picks the expiry flag
 * and disclaimer for the payment type and wires the click handlers. It then fills either the
 * new-card layout or the saved-card layout, which has logos, an installment picker and an
 * exchange-rate dropdown. The owner calls toggleSelection afterwards whenever selection changes;
 * it reads the card stored by bind to adjust visibility and background, so bind must run first.
 * isSaveCardChecked is shared by the callbacks, so each selection event carries the latest
 * save-card choice.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextWithLinks
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.checkout_new.presentation.payment.model.ViewPaymentCardBinding
import ro.calmero.android.cleancode.checkout_new.util.isNewCard
import ro.calmero.android.utils.PricesUtils

class ViewPaymentCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: PaymentCardListener,
    private val layoutId: Int = R.layout.include_payment_card,
) : FrameLayout(
    context,
    attributeSet,
    defStyleAttr,
) {
    /**
     * Any layoutId passed in must contain the views ViewPaymentCardBinding binds; btnChangeCard
     * and btnAddNewOttCard are nullable, so a layout may omit them.
     */
    private val binding = LayoutInflater.from(context)
        .inflate(layoutId, this, true)
        .let { ViewPaymentCardBinding.bind(it) }

    /**
     * Last card passed to bind; toggleSelection reads it to tell whether this row is a new card
     * and has benefits.
     */
    private var cardData: PaymentCardEntity? = null

    /**
     * Only the save-card switch writes this; row clicks and installment and exchange-rate picks
     * pass it to onPaymentCardSelected.
     */
    private var isSaveCardChecked = false

    fun bind(
        item: PaymentCardEntity,
        paymentType: CheckoutPaymentType,
        saveCardState: Boolean = false,
    ) {
        cardData = item

        // Each listed payment type reads its own expiry flag, e.g. Slice12 reads isSlice12Expired;
        // any other type counts as not expired.
        val isBnplExpired = when (paymentType) {
            CheckoutPaymentType.Bnpl -> item.isBnplExpired
            CheckoutPaymentType.Bnpl2 -> item.isBnpl2Expired
            CheckoutPaymentType.Slice -> item.isSliceExpired
            CheckoutPaymentType.Slice12 -> item.isSlice12Expired
            CheckoutPaymentType.Slice24 -> item.isSlice24Expired
            CheckoutPaymentType.Slice36 -> item.isSlice36Expired
            CheckoutPaymentType.Slice6 -> item.isSlice6Expired

            CheckoutPaymentType.RevolvingBnpl -> item.isRevolvingBnplExpired
            CheckoutPaymentType.RevolvingSlice4 -> item.isRevolvingSlice4Expired
            CheckoutPaymentType.RevolvingSlice6 -> item.isRevolvingSlice6Expired
            CheckoutPaymentType.RevolvingSlice12 -> item.isRevolvingSlice12Expired
            else -> false
        }

        // Same mapping for the disclaimer text; types not listed get null, so no info click is
        // wired for them.
        val bnplDisclaimer = when (paymentType) {
            CheckoutPaymentType.Bnpl -> item.bnplDisclaimer
            CheckoutPaymentType.Bnpl2 -> item.bnpl2Disclaimer
            CheckoutPaymentType.Slice -> item.sliceDisclaimer
            CheckoutPaymentType.Slice12 -> item.slice12Disclaimer
            CheckoutPaymentType.Slice24 -> item.slice24Disclaimer
            CheckoutPaymentType.Slice36 -> item.slice36Disclaimer
            CheckoutPaymentType.Slice6 -> item.slice6Disclaimer
            CheckoutPaymentType.RevolvingBnpl -> item.revolvingBnplDisclaimer
            CheckoutPaymentType.RevolvingSlice4 -> item.revolvingSlice4Disclaimer
            CheckoutPaymentType.RevolvingSlice6 -> item.revolvingSlice6Disclaimer
            CheckoutPaymentType.RevolvingSlice12 -> item.revolvingSlice12Disclaimer
            else -> null
        }

        // One handler serves both the row and the radio button, and it ignores clicks on expired
        // cards, so they cannot be selected.
        val onClick = OnClickListener {
            if (!isBnplExpired) {
                listener.onPaymentCardSelected(item, paymentType, isSaveCardChecked)
            }
        }
        setOnClickListener(onClick)
        binding.rbSelection.setOnClickListener(onClick)
        binding.btnChangeCard?.setOnClickListener {
            listener.changeOneTimeCard()
        }

        binding.btnAddNewOttCard?.setOnClickListener {
            listener.changeOneTimeCard()
        }

        // Records the switch state before notifying, so later callbacks from other controls reuse
        // it.
        val onCheckedChange = { _: CompoundButton, isChecked: Boolean ->
            isSaveCardChecked = isChecked
            listener.onPaymentCardSelected(item, paymentType, isChecked)
        }

        // Benefits are bound only outside the simplified new-card flow, and only for one-time or
        // new cards.
        if (!item.isNewCardSimplifiedEnabled) {
            if (item.isOneTime || item.isNewCard()) {
                bindBenefits(item, onCheckedChange)
            }
        }

        if (item.isNewCard()) {
            binding.swSaveCard.setOnCheckedChangeListener(onCheckedChange)

            binding.tvExchangeRate.hide()
            binding.tvExchangeRateValue.hide()
            binding.ivCardLogo.hide()
            binding.tvCardExpirationDate.hide()
            binding.swSaveCard.hide()

            // The checked-change listener is already attached, so a value that differs from the
            // switch's current state fires it and sends a selection callback during bind.
            binding.swSaveCard.isChecked = saveCardState

            // Simplified flow: "another card" when saved cards exist, otherwise "a new card"; the
            // non-simplified flow always shows new_card.
            val textId = if (item.isNewCardSimplifiedEnabled) {
                if (item.hasOtherSavedCards) R.string.label_pay_with_another_card
                else R.string.label_pay_with_a_new_card
            } else {
                R.string.new_card
            }

            binding.tvCardName.setText(textId)

            binding.groupInstallments.hide()
            binding.tvCardSeries.hide()

            // The name and radio are hidden only when the flow is not simplified, no other saved
            // cards exist and the card is not one-time.
            val itemIsVisible = item.isNewCardSimplifiedEnabled ||
                    item.hasOtherSavedCards ||
                    item.isOneTime

            binding.tvCardName.isVisible = itemIsVisible
            binding.rbSelection.isVisible = itemIsVisible
        } else {
            // Expired cards stay visible but are disabled along with their texts and radio button.
            setEnabled(!isBnplExpired)
            binding.tvCardName.isEnabled = !isBnplExpired
            binding.tvCardSeries.isEnabled = !isBnplExpired
            binding.tvCardExpirationDate.isEnabled = !isBnplExpired

            binding.rbSelection.show()
            binding.rbSelection.isEnabled = !isBnplExpired

            // The icon shows only for an expired card with a non-empty disclaimer; the click
            // listener is attached whenever the disclaimer is non-null.
            binding.ivInfo.isVisible = isBnplExpired && bnplDisclaimer.isNullOrEmpty().not()
            if (bnplDisclaimer != null) {
                binding.ivInfo.setOnClickListener { listener.onCardUnavailableInfoClick(bnplDisclaimer) }
            }
            binding.swSaveCard.hide()
            binding.tvCardName.setTextAndVisibility(item.cardName)
            // e.g. cardType "Visa", mask "1234" gives "Visa **** 1234"; a null part becomes empty,
            // leaving the stars.
            binding.tvCardSeries.text = "${item.cardType ?: ""} **** ${item.cardNumberMask ?: ""}"

            binding.tvCardExpirationDate.setTextAndVisibility(
                Phrase.from(context, R.string.expire_text)
                    .put("expire_date", item.tokenExpireDate ?: "")
                    .format(),
            )

            // The logo is loaded whenever a URL exists, but shown only if the card is not expired;
            // no URL hides it.
            binding.ivCardLogo.isVisible = item.primaryLogo?.let {
                Glide.with(context).load(it).into(binding.ivCardLogo)
                isBnplExpired.not()
            } ?: false

            binding.ivSecondaryCardLogo.isVisible = item.secondaryLogo?.let {
                Glide.with(context).load(it).into(binding.ivSecondaryCardLogo)
                isBnplExpired.not()
            } ?: false

            // The picker needs both a non-empty list and a payment type that allows it.
            if (item.installments.isNotEmpty() && paymentType.displayCardInstallments) {
                // A count above 1 fills label_number_of_rates with the count (6 gives "6"); a
                // count of 1 or less uses the integral-pay label.
                val items = item.installments.map {
                    if (it.count > 1) {
                        String.format(
                            context.resources.getString(R.string.label_number_of_rates),
                            it.count.toString(),
                        )
                    } else {
                        context.getString(R.string.integral_pay)
                    }
                }

                val adapter = ArrayAdapter(context, R.layout.item_spinner_installment, items)
                // Labels were built in list order, so the clicked position indexes installments
                // directly; getOrNull skips out-of-range positions.
                binding.tvInstallments.setOnItemClickListener { _, _, pos: Int, _ ->
                    val installment = item.installments.getOrNull(pos)
                    if (installment != null) {
                        item.selectedInstallment = installment
                        listener.onPaymentCardSelected(item, paymentType, isSaveCardChecked)

                        // A positive value shows price, currency and "per month"; zero or less
                        // clears the line.
                        if (installment.value > 0.0) {
                            val installmentCost = PricesUtils.buildSpannablePrice(installment.value)
                            val currencyLabel = context.resources.getString(R.string.currency)
                            val monthlyLabel = context.resources.getString(R.string.per_month_label)

                            binding.tvInstallmentValue.setText(
                                SpannableStringBuilder().append(installmentCost)
                                    .append(" $currencyLabel / $monthlyLabel"),
                            )
                        } else {
                            binding.tvInstallmentValue.setText("")
                        }
                    }
                }
                binding.tvInstallments.setAdapter(adapter)

                // Follows the radio state at bind time; toggleSelection updates it later.
                binding.groupInstallments.isVisible = binding.rbSelection.isChecked
            } else {
                binding.groupInstallments.hide()
            }

            if (item.exchangeRates?.isNotEmpty().normalize() && paymentType.displayExchangeRate) {
                val exchangeRates = item.exchangeRates ?: emptyList()
                val items = exchangeRates.map { it.toCurrency ?: "" }.toMutableList()

                // The prompt at index 0 shifts every rate down by one, which is why the click
                // handler reads pos - 1.
                items.add(0, context.getString(R.string.select_currency))

                // The first entry is the "select currency" prompt and can't be picked
                val adapter = object : ArrayAdapter<String>(
                    context,
                    R.layout.item_spinner_installment,
                    items,
                ) {
                    override fun isEnabled(position: Int): Boolean {
                        return position != 0
                    }
                }

                binding.tvExchangeRate.apply {
                    // Tapping the field opens the list without typing.
                    setOnClickListener { showDropDown() }
                    setOnItemClickListener { _, _, pos: Int, _ ->
                        val exchangeRate = exchangeRates.getOrNull(pos - 1)
                        // Choosing the prompt gives null, and a rate flagged defaultCurrency also
                        // clears the selection, so no conversion line is shown.
                        item.selectedExchangeRate = if (exchangeRate?.defaultCurrency.normalize()) {
                            null
                        } else {
                            exchangeRate
                        }
                        bindExchangeRateValue(item)
                        listener.onPaymentCardSelected(item, paymentType, isSaveCardChecked)
                    }
                    setAdapter(adapter)

                    if (item.selectedExchangeRate == null) {
                        // With nothing selected, the field shows the first rate's currency rather
                        // than the prompt; false stops the text from filtering the dropdown.
                        setText(exchangeRates.firstOrNull()?.toCurrency ?: "", false)
                    }

                    visibility = VISIBLE
                }

                // Shows the conversion line for a selection kept from an earlier bind.
                bindExchangeRateValue(item)
            } else {
                binding.tvExchangeRate.hide()
                binding.tvExchangeRateValue.hide()
            }
        }
    }

    /**
     * Binds the benefits view with the switch callback, if the card has benefits. A new card with
     * no other saved cards also hides clParent and uses the outlined background. Without benefits,
     * the card-series text becomes the save-card label with links.
     */
    fun bindBenefits(
        item: PaymentCardEntity,
        onCheckedChangeListener: ((CompoundButton, Boolean) -> Unit)? = null,
    ) {
        item.newCardBenefits?.let { newCardBenefits ->
            binding.viewNewCardBenefits.apply {
                setListener(onCheckedChangeListener)

                if (item.isNewCard() && !item.hasOtherSavedCards) {
                    binding.clParent.isVisible = false
                    setOutlinedBackground()
                }

                bind(newCardBenefits)
            }
        } ?: binding.tvCardSeries.setTextWithLinks(R.string.label_checkout_save_card)
    }

    private fun bindExchangeRateValue(item: PaymentCardEntity) {
        // e.g. base EUR, rate 4.97, to RON gives "1 EUR = 4.9700 RON"; the decimal separator
        // follows the default locale, and no selection passes null.
        val exchangeValue =
            item.selectedExchangeRate?.let { "1 ${it.baseCurrency} = ${"%.4f".format(it.rate)} ${it.toCurrency}" }
        binding.tvExchangeRateValue.setTextAndVisibility(exchangeValue)
    }

    /**
     * Mixes two cards: selectedCard, the argument, drives the flags and the simplified check,
     * while cardData, the bound row, decides isNewCard and hasBenefits.
     */
    fun toggleSelection(
        selected: Boolean,
        selectedCard: PaymentCardEntity,
    ) {
        binding.rbSelection.isChecked = selected

        val isNewCard = cardData?.isNewCard().normalize()
        val noInstallments = selectedCard.installments.isEmpty()
        val hasBenefits = cardData?.newCardBenefits != null

        // The add-card button appears only on the selected row, and only for a one-time new card.
        binding.btnAddNewOttCard?.isVisible = selectedCard.isOneTime &&
                selectedCard.isNewCard() &&
                selected

        if (selected) {
            // When selected and not simplified, the series line shows for a one-time saved card or
            // any card without benefits.
            binding.tvCardSeries.isVisible = (
                    (selectedCard.isOneTime && selectedCard.isNewCard().not()) ||
                            hasBenefits.not()
                    )
                    && selectedCard.isNewCardSimplifiedEnabled.not()

            binding.swSaveCard.isVisible = isNewCard &&
                    hasBenefits.not() &&
                    selectedCard.isNewCardSimplifiedEnabled.not()
            // Depends only on selectedCard having installments, not on the payment type.
            binding.groupInstallments.isVisible = noInstallments.not()
            binding.viewNewCardBenefits.isVisible = (isNewCard || selectedCard.isOneTime) &&
                    hasBenefits &&
                    selectedCard.isNewCardSimplifiedEnabled.not()
        } else {
            // Deselecting hides every extra section; saved cards keep their series line.
            binding.swSaveCard.hide()
            binding.tvCardSeries.isVisible = !isNewCard
            binding.groupInstallments.hide()
            binding.viewNewCardBenefits.hide()
        }

        // Only a non-one-time card with benefits, or any card in the simplified flow, changes
        // background; other rows keep their current one.
        if (hasBenefits && cardData?.isOneTime?.not().normalize()) {
            toggleCardBackground(
                selected,
                cardData?.isOneTime.normalize(),
                selectedCard.isNewCardSimplifiedEnabled,
            )
        } else if (selectedCard.isNewCardSimplifiedEnabled) {
            toggleCardBackground(
                selected,
                cardData?.isOneTime.normalize(),
                selectedCard.isNewCardSimplifiedEnabled,
            )
        }
    }

    /**
     * Selected: simplified flow wins, then the one-time style, else rounded top corners;
     * unselected rows always get the light gray rectangle.
     */
    private fun toggleCardBackground(
        isChecked: Boolean,
        isOttCard: Boolean,
        isNewCardSimplifiedEnabled: Boolean,
    ) {
        binding.clParent.background = if (isChecked) {
            when {
                isNewCardSimplifiedEnabled -> {
                    ContextCompat.getDrawable(context, R.drawable.rounded_main_gray_light_rectangle_8dp)
                }

                isOttCard -> {
                    ContextCompat.getDrawable(context, R.drawable.rounded_ott_card_rectangle_8dp)
                }

                else -> ContextCompat.getDrawable(context, R.drawable.rect_top_corners_rounded)
            }
        } else {
            ContextCompat.getDrawable(context, R.drawable.rounded_main_gray_light_rectangle_8dp)
        }
    }

    /**
     * onPaymentCardSelected fires for row clicks, switch changes, installment picks and
     * exchange-rate picks, always with the current save-card flag.
     */
    interface PaymentCardListener {
        fun onPaymentCardSelected(
            card: PaymentCardEntity,
            paymentType: CheckoutPaymentType,
            saveCard: Boolean,
        )

        fun onCardUnavailableInfoClick(disclaimer: String)

        fun changeOneTimeCard()
    }
}
