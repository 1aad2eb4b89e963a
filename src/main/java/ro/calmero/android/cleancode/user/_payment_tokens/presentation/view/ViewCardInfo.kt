/*
 * Renders one saved payment card inside a CardView. bind fills in the card name, masked title,
 * default badge, expiry or status text, a future-payments disclaimer and logos from a
 * DisplayablePaymentCard. Whether the edit icon shows comes from the showEditIcon XML attribute,
 * which is read once at construction and defaults to true. A tap on the root passes the bound card
 * to onCardSelectedFn. bind can be called again on the same view, and each call replaces the click
 * listener with one for the new card.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard
import ro.calmero.android.cleancode.checkout.payment.utils.buildCardExpirationDate
import ro.calmero.android.cleancode.checkout.payment.utils.buildCardTitle
import ro.calmero.android.databinding.ViewCardInfoBinding

class ViewCardInfo @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(ctx, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * CardView itself.
     */
    private val binding = ViewCardInfoBinding.inflate(LayoutInflater.from(context), this, true)

    private var showEditIcon: Boolean = true

    /**
     * A view built in code has no attrs, so showEditIcon keeps its default of true.
     */
    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ViewCardInfo)
            showEditIcon = array.getBoolean(R.styleable.ViewCardInfo_showEditIcon, true)
            // Recycling returns the TypedArray for reuse; the value has already been copied into
            // showEditIcon.
            array.recycle()
        }
    }

    fun bind(data: DisplayablePaymentCard) {
        bindCardName(data)
        bindCardTitle(data)
        bindMainCard(data)
        bindCardDetails(data)
        bindCardLogos(data)
        // showEditIcon never changes after construction, yet the visibility is applied on each
        // bind.
        binding.ivEditCard.visibility = if (showEditIcon) View.VISIBLE else View.GONE

        // The lambda reads onCardSelectedFn at click time. A callback assigned after bind still
        // gets this card, and a null callback ignores the tap.
        binding.root.setOnClickListener {
            onCardSelectedFn?.invoke(data)
        }
    }

    private fun bindCardName(item: DisplayablePaymentCard) {
        binding.tvCardNameUserInput.setTextAndVisibility(item.cardName)
    }

    private fun bindCardTitle(item: DisplayablePaymentCard) {
        val res = binding.tvCardTitle.context.resources

        // Masks shorter than 4 characters clear the title text instead of building a new one.
        item.cardNumberMask?.takeIf { it.length >= 4 }?.let {
            binding.tvCardTitle.text =
                item.buildCardTitle(
                    res.getString(R.string.card_mask_placeholder),
                    res.getString(R.string.wrong_card_number_mask),
                    res.getString(R.string.card),
                    res.getString(R.string.card_details)
                )
        } ?: run {
            // This branch sets the title explicitly on the short or null path, so a rebound view
            // does not keep the previous card's title.
            binding.tvCardTitle.text = null
        }

        // Only the colour depends on expiry: expired cards use secondary text and all others use
        // primary.
        binding.tvCardTitle.setTextColor(ContextCompat.getColor(
            binding.tvCardTitle.context,
            if (item.isExpired) R.color.secondary_text else R.color.primary_text))
    }

    var onCardSelectedFn: ((DisplayablePaymentCard) -> Unit)? = null

    private fun bindMainCard(item: DisplayablePaymentCard){
        binding.tvCardMainCard.visibility = if (item.isDefault) View.VISIBLE else View.GONE
    }

    private fun bindCardDetails(item: DisplayablePaymentCard) {
        val res = binding.tvCardExpiredOrInactive.context.resources
        val ctx = binding.tvCardExpiredOrInactive.context

        // Expiry takes precedence over activity. An expired card is red even if inactive, an
        // active unexpired card uses secondary text, and an inactive unexpired card is orange.
        val textColorRes =
                if (item.isExpired) R.color.misc_red
                else if (item.isActive) R.color.secondary_text else R.color.misc_orange

        binding.tvCardExpiredOrInactive.text = item.buildCardExpirationDate(
            res.getString(R.string.expired_text),
            res.getString(R.string.expire_text),
            res.getString(R.string.inactive_card)
        )

        binding.tvCardExpiredOrInactive.setTextColor(ctx!!.getColorCompat(textColorRes))

        binding.tvBnplDisclaimer.visibility = item.isUsedInFuturePayments.toVisibility()
    }

    private fun bindCardLogos(item: DisplayablePaymentCard) {
        // Each logo call passes View.GONE together with the card's image.
        binding.ivCardPrimaryLogo.setImageAndVisibility(item.logo, View.GONE)
        binding.ivCardSecondaryLogo.setImageAndVisibility(item.secondaryLogo, View.GONE)
    }

}
