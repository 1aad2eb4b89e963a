package ro.calmero.android.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.SuperscriptSpan
import android.text.style.TtsSpan

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import org.apache.commons.lang3.StringUtils

import ro.calmero.android.cleancode.app.EmagAppVersion

/**
 * Builder used to construct a decimal and price of a UI component.
 *
 */
class PriceUiBuilder private constructor() {
    class Builder(private val price: Double) {
        private var currency: String? = null
        private var prefix: String? = null
        private var suffix: String? = null
        private var priceColor: Int? = null
        private var prefixColor: Int? = null
        private var suffixColor: Int? = null
        private var strikePrice: Boolean = false
        private var relativePriceSizeProportion = RelativePriceSizeProportion.ProportionNormal
        private var prefixSeparator = " "
        private var suffixSeparator = " "
        private var currencySeparator = " "

        /**
         * Set the price's currency.
         *
         * @param currency The price's currency.
         * @return The current [Builder]'s instance.
         */
        fun withCurrency(currency: String?): Builder {
            this.currency = currency
            return this
        }

        /**
         * Set the price's prefix, if any. That prefix will be added before the price.
         *
         * @param prefix The price's prefix, if any.
         * @return The current [Builder]'s instance.
         */
        fun withPrefix(prefix: String?): Builder {
            this.prefix = prefix
            return this
        }

        /**
         * Set the price's color.
         *
         * @param color The price's color.
         * @return The current [Builder]'s instance.
         */
        fun withPriceColor(color: Int?): Builder {
            this.priceColor = color
            return this
        }

        /**
         * Set the price's suffix color.
         *
         * @param color The price's suffix color
         * @return The current [Builder]'s instance.
         */
        fun withSuffixTextColor(color: Int?): Builder {
            this.suffixColor = color
            return this
        }

        /**
         * Set the price's prefix color.
         *
         * @param color The price's prefix color
         * @return The current [Builder]'s instance.
         */
        fun withPrefixTextColor(color: Int?): Builder {
            this.prefixColor = color
            return this
        }

        /**
         * Set the price's suffix, if any. That suffix will be added after the price.
         *
         * @param suffix The price's suffix, if any.
         * @return The current [Builder]'s instance.
         */
        fun withSuffix(suffix: String?): Builder {
            this.suffix = suffix
            return this
        }

        /**
         * Set the price's prefix separator character.
         *
         * @param separator The price's prefix separator character.
         * @return The current [Builder]'s instance.
         */
        fun withPrefixSeparator(separator: String): Builder {
            this.prefixSeparator = separator
            return this
        }

        /**
         * Set the price's suffix separator character.
         *
         * @param separator The price's suffix separator character.
         * @return The current [Builder]'s instance.
         */
        fun withSuffixSeparator(separator: String): Builder {
            this.suffixSeparator = separator
            return this
        }

        /**
         * Set the price's currency separator character.
         *
         * @param separator The price's currency separator character.
         * @return The current [Builder]'s instance.
         */
        fun withCurrencySeparator(separator: String): Builder {
            this.currencySeparator = separator
            return this
        }

        /**
         * Set the strike through for the price.
         *
         * @return The current [Builder]'s instance.
         */
        fun strikePrice(): Builder {
            this.strikePrice = true
            return this
        }

        /**
         * Sets the relative size for the decimal part of the price
         *
         * @return The current [Builder]'s instance
         */
        fun withRelativeSizeProportion(
            proportion: RelativePriceSizeProportion = RelativePriceSizeProportion.ProportionNormal
        ): Builder {
            this.relativePriceSizeProportion = proportion
            return this
        }

        /**
         * Builds and returns the price with the option chosen.
         *
         * @return the price.
         */
        fun build(): CharSequence {
            val result: CharSequence
            val prefix =
                if (prefix != null) prefix!!.trim() else ""

            val suffix =
                if (suffix != null) suffix!!.trim() else ""

            // Locale.US always gives "." as the decimal mark and exactly two fraction digits, so
            // splitting on "." yields the integer and fractional strings; 1234.5 becomes
            // "1234.50".
            val formattedPrice = String.format(
                Locale.US,
                "%.2f",
                price
            )
            val parts = formattedPrice.split(FRACTIONAL_PART_DELIMITER).takeIf { it.isNotEmpty() }

            if (parts != null) {
                // The integer string is regrouped with "." between thousands, so "1234" becomes
                // "1.234"; the default pattern drops a minus sign's grouping only as DecimalFormat
                // does.
                val integerPart = parts[0].run { formatIntegerPrice(this) ?: "" }
                // For the Hungary build the fractional digits are dropped, so the superscript and
                // relative-size spans cover an empty range.
                val fractionalPart: String = if (isHungaryVersion()) {
                    ""
                } else if (parts.size > 1) {
                    parts[1]
                } else 0.toString().run { StringUtils.rightPad(this, 2, '0') }.take(2)

                // The grouping dots and spaces are stripped so speech reads the integer as one
                // number rather than separate groups.
                val ttsSpan = TtsSpan.DecimalBuilder()
                    .setIntegerPart(integerPart.replace(".", "").replace(" ", ""))
                    .setFractionalPart(fractionalPart)
                    .build()

                // End of the digits, excluding the currency; spans below use it so the currency is
                // not superscripted or read by the TtsSpan.
                val priceSize = integerPart.length + fractionalPart.length
                val price: Spannable = SpannableString(
                    "$integerPart$fractionalPart${currency?.let { "$currencySeparator$it" } ?: ""}"
                ).apply {
                    // A DIFFERENT relative size for decimals.
                    setSpan(
                        RelativeSizeSpan(relativePriceSizeProportion.proportion),
                        integerPart.length,
                        priceSize,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Superscript covers the same fractional range as the relative size, so
                    // "1.23450" shows "50" raised and smaller.
                    setSpan(
                        SuperscriptSpan(),
                        integerPart.length,
                        priceSize,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Flags of 0 make this span take default inclusive behaviour, unlike the
                    // neighbouring spans.
                    setSpan(ttsSpan, 0, priceSize, 0)

                    // Covers the whole price, currency included, while the prefix and suffix carry
                    // their own colors.
                    priceColor?.let {
                        setSpan(
                            ForegroundColorSpan(it),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    if (strikePrice) {
                        setSpan(StrikethroughSpan(), 0, length, 0)
                    }
                }

                // The separator is appended even when the prefix is empty, so an empty prefix
                // still yields a leading separator.
                val priceUnitSpan = SpannableString(prefix + prefixSeparator).apply {
                    prefixColor?.let {
                        setSpan(
                            ForegroundColorSpan(it),
                            0,
                            (prefix + prefixSeparator).length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // As with the prefix, the separator is kept before an empty suffix.
                val priceUnitTxtSpan = SpannableString("$suffixSeparator$suffix").apply {
                    suffixColor?.let {
                        setSpan(
                            ForegroundColorSpan(it),
                            0,
                            (suffixSeparator + suffix).length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // Build and return the price.
                result = SpannableStringBuilder()
                    .append(priceUnitSpan)
                    .append(price)
                    .append(priceUnitTxtSpan)
            } else {
                // Set an empty price, if the formatted price could not be split.
                result = SpannableString("")
            }

            // Result is prefix, digits with currency, then suffix, each with its own spans.
            return result
        }

        /**
         * Formats the integer part of the price
         *
         * @return the formatted integer part
         */
        private fun formatIntegerPrice(price: String): String {
            // Default pattern keeps grouping on; the explicit symbols give "." for thousands
            // regardless of the device locale.
            val formatter = DecimalFormat()
            val formattingSymbols = DecimalFormatSymbols()

            formattingSymbols.decimalSeparator = ','
            formattingSymbols.groupingSeparator = '.'
            formatter.decimalFormatSymbols = formattingSymbols

            return formatter.format(price.toDouble())
        }

        private fun isHungaryVersion() = ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary
    }

    enum class RelativePriceSizeProportion(val proportion: Float) {
        /**
         * Scale applied to the fractional digits relative to the integer part.
         */
        ProportionNormal(0.65f),
        ProportionInstallments(0.75f)
    }

    interface ImageSpanListener {
        /**
         * The method triggered when a click is done on the image span.
         *
         */
        fun onImageSpanClick()
    }

    companion object {
        /**
         * The string to be used in order to split the decimal price in two halves.
         */
        private const val FRACTIONAL_PART_DELIMITER = "."
    }
}
