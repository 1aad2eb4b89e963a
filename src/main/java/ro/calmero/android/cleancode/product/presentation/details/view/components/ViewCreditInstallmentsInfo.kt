/*
 * Shows a product's best credit installment offer: a monthly price line and an APR line whose info
 * icon opens a dialog or a web page. An XML flag picks one of two layouts at construction, and
 * that choice then steers the prefix wording, the colors and the icon side in every bind.
 * CreditInstallmentsBinding looks views up by id, so the same fields work on either layout.
 * Hungary builds leave out the currency and the prefix.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.getFormattedPrice
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode._common.view.showNewDialog
import ro.calmero.android.cleancode.app.EmagAppVersion
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemPriceCard
import ro.calmero.android.utils.ConstantsApi
import ro.calmero.android.utils.PriceUiBuilder

class ViewCreditInstallmentsInfo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * These are the two layout resources that useOldDisplayView chooses between when binding
         * is created.
         */
        private val oldLayout = R.layout.ecredit_installmetd_v1
        private val newLayout = R.layout.ecredit_installmetd_v2

    }

    /**
     * Properties initialize in declaration order, so this flag and the init block that sets it run
     * before binding picks a layout; moving binding above them would always inflate with the
     * default.
     */
    private var useOldDisplayView = true

    init {
        // Without attrs, as for views built in code, the old layout stays in use; when attrs lack
        // useOldView, the default true does the same.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.ViewCreditInstallmentsInfo)
            useOldDisplayView =
                a.getBoolean(R.styleable.ViewCreditInstallmentsInfo_useOldView, true)
            a.recycle()
        }
    }

    /**
     * View.inflate attaches the layout to this view and returns it, so the id lookups search the
     * inflated children.
     */
    val binding = View.inflate(
        context, if (useOldDisplayView) oldLayout else newLayout, this
    ).let { CreditInstallmentsBinding.bind(it) }

    private val isHungary = (ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary)

    /**
     * Returns prefix, suffix and currency in that order. For example, outside Hungary with the new
     * layout and a count of 6, prefix is the monthly_installments_from string, suffix is
     * text_installment_number filled with 6, and currency is the item's; in Hungary prefix and
     * currency are null and only the suffix remains.
     */
    private fun prefixSuffixAndCurrency(item: ProductDetailsItemPriceCard): Triple<String?, String?, String?> {
        val resources: Context = context
        val currency: String? = if (isHungary) null else item.currency
        val prefix: String? = if (isHungary) null
        else resources.getString(
            if (useOldDisplayView) R.string.starting_with
            else R.string.monthly_installments_from
        )
        val suffix = getSuffix(item)
        return Triple(prefix, suffix, currency)
    }

    private fun getSuffix(item: ProductDetailsItemPriceCard): String? =
        if (item.bestInstallment?.displayCount.normalize() && item.bestInstallment?.count != null) {
            Phrase.from(this, R.string.text_installment_number)
                .put("count", item.bestInstallment!!.count!!).format().toString()
        } else null

    fun bind(item: ProductDetailsItemPriceCard) {
        // Hides the whole view when there are no credit options; in that case the children keep
        // whatever an earlier bind set.
        this.isVisible = item.hasEcreditOptions
        if (item.hasEcreditOptions) {

            // tvFrom may be missing from the inflated layout, hence the safe call; it shows for
            // the old layout or in Hungary.
            binding.tvFrom?.isVisible = useOldDisplayView || isHungary

            val (prefix, suffix, currency) = prefixSuffixAndCurrency(item)
            bindEcreditInfo(item)
            binding.tvEcreditPrice.apply {
                // With no installment value, the price text is left untouched.
                item.bestInstallment?.value?.let { value ->
                    val appliedPrice: PriceUiBuilder.Builder = value.toDouble().let { priceValue ->
                        PriceUiBuilder.Builder(priceValue)
                            .withCurrency(currency)
                            .apply {
                                // The wallet color applies only to the new layout, matching the
                                // converted price color chosen below.
                                if (!useOldDisplayView) withPriceColor(Pocket.getColor(R.color.wallet))
                            }
                            .withPrefix(prefix)
                    }


                    // A currency transition value adds a second, converted price;
                    // getFormattedPrice may return null, and then only the applied price is shown.
                    val convertedPrice: PriceUiBuilder.Builder? = item.bestInstallment?.currencyTransitionValue?.let { currencyValue ->
                        val convertedColor =
                            if (!useOldDisplayView) R.color.wallet else null
                        currencyValue.getFormattedPrice(convertedColor)?.withSuffix(suffix)
                    }
                    // With both prices, the text reads as the trimmed applied price, a
                    // wallet-colored " / ", then the converted price carrying the suffix; with one
                    // price, the suffix goes on the applied price.
                    setTextAndVisibility(
                        if (convertedPrice != null) {
                            SpannableStringBuilder().append(appliedPrice.build().trim())
                                .append(" / ".getColored(context.getColorCompat(R.color.wallet)))
                                .append(
                                    convertedPrice.build()
                                )
                        } else {
                            appliedPrice.withSuffix(suffix).build()
                        }
                    )
                }
            }
        }
    }

    /**
     * True when info or link is non-empty, which is what makes the APR line clickable.
     */
    private fun hasBestInstallmentInfo(item: ProductDetailsItemPriceCard): Boolean {
        return item.bestInstallment?.info.isNullOrEmpty().not() ||
                item.bestInstallment?.link.isNullOrEmpty().not()
    }

    private fun bindEcreditInfo(item: ProductDetailsItemPriceCard) {
        binding.tvEcreditInfo.apply {
            // Without an APR, the info line is not updated at all.
            item.bestInstallment?.apr?.let { apr ->
                setTextAndVisibility(
                    Phrase.from(this, R.string.text_installment_value)
                        .put("apr", apr)
                        .format()
                )

                val infoDrawable = context.getDrawableCompat(R.drawable.ic_info_black)
                // The drawables and click handler are cleared first, so a rebind with no info or
                // link does not keep an earlier icon or handler.
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                setOnClickListener(null)

                if (hasBestInstallmentInfo(item)) {
                    // The info icon sits left of the text in the old layout and right of it in the
                    // new one.
                    setCompoundDrawablesWithIntrinsicBounds(
                        /* left = */ if (useOldDisplayView) infoDrawable else null,
                        /* top = */ null,
                        /* right = */ if (!useOldDisplayView) infoDrawable else null,
                        /* bottom = */ null,
                    )

                    setOnClickListener {
                        // Non-empty info opens a dialog with a close button and, when a link
                        // exists, a further information button that opens the link in
                        // WebViewActivity; with no info, the link opens directly.
                        item.bestInstallment?.info.orEmpty().let { message ->
                            if (message.isNotEmpty()) {
                                showNewDialog(
                                    context,
                                    message = message,
                                    positive = context.getString(R.string.close),
                                    negative = if (item.bestInstallment?.link != null) {
                                        context.getString(R.string.text_further_information)
                                    } else {
                                        null
                                    },
                                    onNegativeClick = {
                                        WebViewActivity.launch(
                                            context, item.bestInstallment?.link
                                        )
                                    }
                                )
                            } else {
                                item.bestInstallment?.link?.let { link ->
                                    WebViewActivity.launch(
                                        context, link
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A hand-written binding shared by both layouts, which must both contain tvEcreditPrice and
     * tvEcreditInfo; tvFrom is nullable because findViewById returns null when the id is missing.
     */
    class CreditInstallmentsBinding(
        val tvEcreditPrice: AppCompatTextView,
        val tvEcreditInfo: AppCompatTextView,
        val tvFrom: AppCompatTextView?,
    ) {
        companion object {
            fun bind(view: View): CreditInstallmentsBinding {
                return CreditInstallmentsBinding(
                    tvEcreditPrice = view.findViewById(R.id.tvEcreditPrice),
                    tvEcreditInfo = view.findViewById(R.id.tvEcreditInfo),
                    tvFrom = view.findViewById(R.id.tvFrom)
                )
            }
        }
    }
}
