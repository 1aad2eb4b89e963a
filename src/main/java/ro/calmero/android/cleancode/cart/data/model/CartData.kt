/*
 * Models a cart response whose fields Gson fills from the JSON keys named in each SerializedName
 * annotation: totals, discounts, shipping costs, vendor groupings, delivery, payment, vouchers,
 * loyalty and related widgets. It implements Serializable with a fixed serialVersionUID so
 * instances can be written and read with Java serialization. Only billingInformation is mutable.
 * The raw exchange rates stay private and are exposed through a computed property that builds a
 * new list on every read.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValue
import ro.calmero.android.cleancode.checkout.payment.data.model.ExchangeRate
import ro.calmero.android.cleancode.checkout_new.data.model.BillingInformation
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity
import ro.calmero.android.holders.Currency
import ro.calmero.android.holders.DeliveryInformationGroup
import ro.calmero.android.holders.DeliveryNotificationText
import ro.calmero.android.holders.EmptyMessage
import ro.calmero.android.holders.GreenTax
import ro.calmero.android.holders.InstallmentOption
import ro.calmero.android.holders.LoyaltyPoints
import ro.calmero.android.holders.PaymentInformation
import ro.calmero.android.holders.RecycleWarranty
import ro.calmero.android.holders.Url
import ro.calmero.android.holders.VendorCart

/**
 * Most object and list fields are nullable, so callers must handle their absence. The Kotlin
 * defaults, such as 0.0 for the discount and shipping amounts, take effect only when the class is
 * constructed from Kotlin without those arguments.
 */
data class CartData(
        @SerializedName("total")
        val total: Double,
        @SerializedName("subtotal")
        val subtotal: Double,
        @SerializedName("currency")
        val currency: Currency? = null,
        @SerializedName("discounts")
        val discounts: Double = 0.0,
        @SerializedName("discounts_vouchers")
        val discountVouchers: Double = 0.0,
        @SerializedName("discounts_loyalty")
        val discountLoyalty: Double = 0.0,
        @SerializedName("shipping_tax_delivery")
        val shippingTax: Double = 0.0,
        @SerializedName("shipping_tax_payment_additional")
        val shippingTaxAdditional: Double = 0.0,
        @SerializedName("vendor_cart")
        val vendorCart: List<VendorCart>? = null,
        @SerializedName("delivery_information")
        val deliveryInformation: DeliveryInformationGroup? = null,
        @SerializedName("payment_information")
        val paymentInformation: PaymentInformation? = null,
        @SerializedName("installments_options")
        val installmentOptions: List<InstallmentOption>? = null,
        @SerializedName("vouchers")
        val vouchers: List<VoucherRemoteEntity>? = null,
        @SerializedName("save_card_data")
        val hasCardDataSaved: Boolean = false,
        @SerializedName("delivery_notification_text")
        val deliveryNotificationText: DeliveryNotificationText? = null,
        @SerializedName("loyalty_points")
        val loyaltyPoints: LoyaltyPoints? = null,
        @SerializedName("display_add_donation")
        val hasDisplayAddDonation: Boolean = false,
        @SerializedName("donation_values")
        val donationData: CartDonationEntity? = null,
        @SerializedName("green_tax")
        val greenTax: GreenTax? = null,
        @SerializedName("total_products")
        val totalProducts: Int = 0,
        @SerializedName("has_agree_terms")
        val hasAgreeTerms: Boolean = false,
        @SerializedName("url")
        val url: Url? = null,
        @SerializedName("empty")
        val isEmpty: Boolean = false,
        @SerializedName("message")
        val emptyMessage: EmptyMessage? = null,
        @SerializedName("genius_upsell_widget")
        val geniusUpsell: GeniusUpsell? = null,
        @SerializedName("billing_information")
        var billingInformation: BillingInformation? = null,
        @SerializedName("genius_order_value")
        val geniusOrderValue: GeniusOrderValue? = null,
        @SerializedName("costs_with_genius")
        val geniusCosts: CartGeniusCosts? = null,
        @SerializedName("shipping_tax_before_discount")
        val shippingTaxBeforeDiscount: Double? = null,
        @SerializedName("fx_rates")
        private val _exchangeRates: List<ExchangeRate>? = null,
        @SerializedName("recycle_warranties")
        val recycleWarranty: RecycleWarranty? = null,
        @SerializedName("genius")
        val genius: Genius? = null,
        @SerializedName("wallet_cart_widget")
        val walletCartWidget: WalletCartWidget? = null,
        @SerializedName("currency_transition_price")
        val currencyTransitionPrice: CartCurrencyTransitionPrice? = null,
        @SerializedName("installments_default_option")
        val installmentsDefaultOption: Int? = null,
        @SerializedName("applicable_vouchers")
        val applicableVouchers: List<VoucherRemoteEntity>? = null
) : Serializable {

    // Prepends an entry for the base currency itself (rate 1.0), marked as selected
    val exchangeRates: List<ExchangeRate>
        get() {
            // orEmpty turns a null field into an empty list, and toMutableList makes a new copy.
            // The insertion below therefore never changes the stored list, and each read returns a
            // separate list.
            val exchangeRate = _exchangeRates.orEmpty().toMutableList()

            // When no rates were received, nothing is prepended and the result is empty. Otherwise
            // the first rate is the template. For example, from [base A to B at 4.9] the result is
            // [A to A at 1.0 with defaultCurrency true, A to B at 4.9].
            exchangeRate.firstOrNull()?.let {
                // copy keeps every other field of the first entry and overrides only the target
                // currency, the rate and the default flag. Inserting at index 0 moves the received
                // entries up by one, so the original first rate now sits at index 1.
                exchangeRate.add(0, it.copy(toCurrency = it.baseCurrency, rate = 1.0, defaultCurrency = true)
)
            }

            // Callers receive the base entry first, followed by the received rates in their
            // original order.
            return exchangeRate
        }

    companion object {
        /**
         * Java serialization checks this ID when reading an instance back. If the ID is changed,
         * data written with the old ID fails to deserialize with an InvalidClassException.
         */
        private const val serialVersionUID = -8289061798053836258L
    }
}
