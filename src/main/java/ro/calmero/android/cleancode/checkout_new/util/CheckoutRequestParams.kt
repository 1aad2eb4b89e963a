/*
 * Builds the flat string-to-string parameter map for a checkout request, with one builder each for
 * the user, delivery, billing and payment sections. Each section builder extends BaseBuilder and
 * fills its shared mutable map through small setters that take lambdas. The companion factories
 * run a configuring block on a fresh builder and then call build. Each setter evaluates its lambda
 * once, at call time, and nested objects such as addresses and companies are flattened into keys
 * with brackets. Section results are merged with plus, and the map is Parcelable, so it can be put
 * in a Bundle or Intent.
 */
package ro.calmero.android.cleancode.checkout_new.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ro.calmero.android.cleancode._common.extensions.putIfNotNull
import ro.calmero.android.cleancode._common.extensions.toEnglishString
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.holders.CompanyDetails

/**
 * parameters is the only state, and Parcelize writes it to and reads it from the Parcel. It is
 * typed as a read-only Map, but it may be backed by a builder's mutable map.
 */
@Parcelize
class CheckoutRequestParams(val parameters: Map<String, String>): Parcelable {

	/**
	 * Open so that every section builder inherits params, step, dynamicParams and build. The
	 * companion's default uses it directly.
	 */
	open class BaseBuilder {
		/**
		 * Each builder instance has its own map. A later write to the same key replaces the
		 * earlier value, so the order of setter calls decides which value wins.
		 */
		protected val params = mutableMapOf<String, String>()

		/**
		 * Stores the step as a decimal string, so step { 3 } puts "step" = "3". Every section
		 * builder inherits this setter.
		 */
		fun step(lambda: () -> Int) {
			params[keyStep] = lambda.invoke().toString()
		}

		/**
		 * Copies every entry of the returned map. It overwrites keys already set, and setters
		 * called after it can overwrite its entries in turn.
		 */
		fun dynamicParams(lambda: () -> Map<String, String>) {
			params.putAll(lambda.invoke())
		}

		/**
		 * Wraps the builder's own map without copying it. The companion factories never touch the
		 * builder after this call.
		 */
		fun build() = CheckoutRequestParams(params)

		companion object {
			// Subclasses cannot use this key by name. They reach it through step, or through a
			// dynamicParams entry with the same text.
			private const val keyStep = "step"
		}
	}

	class UserParamsBuilder: BaseBuilder() {

		fun gender(lambda: () -> String?) {
			params.putIfNotNull(keyUserGender, lambda.invoke())
		}

		fun username(lambda: () -> String?) {
			params.putIfNotNull(keyUserName, lambda.invoke())
		}

		fun phone(lambda: () -> String?) {
			params.putIfNotNull(keyUserPhone, lambda.invoke())
		}

		/**
		 * The lambda cannot return null, so the value passed on is "true" or "false".
		 */
		fun notifyBySms(lambda: () -> Boolean) {
			params.putIfNotNull(keyNotifyBySms, lambda.invoke().toString())
		}

		fun guestEmail(lambda: () -> String?) {
			params.putIfNotNull(keyGuestEmail, lambda.invoke())
		}

		companion object {
			private const val keyUserGender = "user_gender"
			private const val keyUserName = "user_name"
			private const val keyUserPhone = "user_phone"
			private const val keyNotifyBySms = "user_phone_send_sms"
			/**
			 * Unlike the other user keys, this key has no user_ prefix.
			 */
			private const val keyGuestEmail = "email"
		}
	}

	class DeliveryParamsBuilder(): BaseBuilder() {

		fun pickupPointName(lambda: () -> String?) {
			params.putIfNotNull(keyPickupPointName, lambda.invoke())
		}

		fun pickupPointLocalityName(lambda: () -> String?) {
			params.putIfNotNull(keyPickupPointLocalityName, lambda.invoke())
		}

		fun pickupPointId(lambda: () -> String?) {
			params.putIfNotNull(keyPickupPointId, lambda.invoke())
		}

		/**
		 * takeIf turns 0 or a negative region id into null before putIfNotNull, so 0 is handled
		 * like an absent id. A value of 12 becomes "12".
		 */
		fun pickupPointRegionId(lambda: () -> Int?) {
            params.putIfNotNull(keyPickupPointRegionId, lambda.invoke()?.takeIf { it > 0 }?.toString())
        }

		/**
		 * Applies the same positive-only filter as pickupPointRegionId. The billing addressId does
		 * not filter, so there 0 is sent as "0".
		 */
		fun addressId(lambda: () -> Int?) {
			params.putIfNotNull(keyAddressId, lambda.invoke()?.takeIf { it > 0 }?.toString())
		}

		fun addressPostcode(lambda: () -> String?) {
			params.putIfNotNull(keyAddressPostcode, lambda.invoke())
		}

		/**
		 * A null Address adds none of the eight keys. Each null field inside the address is handed
		 * to putIfNotNull as null. Locality and region contribute only their ids, turned into
		 * strings.
		 */
		fun guestAddress(lambda: () -> Address?) {
			lambda.invoke()?.let { address ->
				params.putIfNotNull(keyAddressContactPersonName, address.contactPersonName)
				params.putIfNotNull(keyAddressContactPhone, address.contactPersonPhone)
				params.putIfNotNull(keyAddressLocalityId, address.locality?.id?.toString())
				params.putIfNotNull(keyAddressRegionId, address.region?.id?.toString())
				params.putIfNotNull(keyAddressStreet, address.street)
				params.putIfNotNull(keyAddressFloor, address.floor)
				params.putIfNotNull(keyAddressQuarter, address.quarter)
				params.putIfNotNull(keyAddressZipcode, address.zipCode)
			}
		}

		@Deprecated(message = "")
		fun optionsSameDay(lambda: () -> Boolean) {
			params.putIfNotNull(keyOptionsSameDay, lambda.invoke().toString())
		}

		@Deprecated(message = "")
		fun optionsTwoHours(lambda: () -> Boolean) {
			params.putIfNotNull(keyOptionsTwoHours, lambda.invoke().toString())
		}

		fun optionsType(lambda: () -> String?) {
			params.putIfNotNull(keyOptionsType, lambda.invoke())
		}

		fun optionsInterval(lambda: () -> String?) {
			params.putIfNotNull(keyOptionsInterval, lambda.invoke())
		}

		companion object {
			private const val keyPickupPointName = "delivery_showroom_name"
			private const val keyPickupPointLocalityName = "delivery_showroom_locality"
			private const val keyPickupPointId = "pickup_point_id"
			/**
			 * Unlike the other delivery keys, this one has no delivery_ prefix.
			 */
			private const val keyPickupPointRegionId = "region_id"
			private const val keyAddressId = "delivery_user_adress_id"
			private const val keyAddressPostcode = "delivery_postcode"
			/**
			 * Each bracketed key spells out a nested field as a single flat key, for example
			 * delivery_address[street].
			 */
			private const val keyAddressContactPersonName = "delivery_address[contact_person_name]"
			private const val keyAddressContactPhone = "delivery_address[contact_person_phone]"
			private const val keyAddressLocalityId = "delivery_address[locality][id]"
			private const val keyAddressRegionId = "delivery_address[region][id]"
			private const val keyAddressStreet = "delivery_address[street]"
			private const val keyAddressFloor = "delivery_address[floor]"
			private const val keyAddressQuarter = "delivery_address[quarter]"
			private const val keyAddressZipcode = "delivery_address[zip_code]"
			private const val keyOptionsSameDay = "delivery_same_day"
			private const val keyOptionsTwoHours = "delivery_2h"
			private const val keyOptionsType = "delivery_type"
			private const val keyOptionsInterval = "delivery_interval"
		}
	}

	class BillingParamsBuilder(): BaseBuilder() {

		fun type(lambda: () -> String?) {
			params.putIfNotNull(keyType, lambda.invoke())
		}

		/**
		 * Has no positive filter, unlike the delivery ids, so 0 becomes "0".
		 */
		fun companyId(lambda: () -> Int?) {
			params.putIfNotNull(keyCompanyId, lambda.invoke()?.toString())
		}

		fun addressId(lambda: () -> Int?) {
			params.putIfNotNull(keyAddressId, lambda.invoke()?.toString())
		}

		/**
		 * Reads the same Address fields as the delivery guestAddress, but writes them under
		 * billing_address keys, so both sections can sit in one merged map.
		 */
		fun guestAddress(lambda: () -> Address?) {
			lambda.invoke()?.let { address ->
				params.putIfNotNull(keyAddressContactPersonName, address.contactPersonName)
				params.putIfNotNull(keyAddressContactPhone, address.contactPersonPhone)
				params.putIfNotNull(keyAddressLocalityId, address.locality?.id?.toString())
				params.putIfNotNull(keyAddressRegionId, address.region?.id?.toString())
				params.putIfNotNull(keyAddressStreet, address.street)
				params.putIfNotNull(keyAddressFloor, address.floor)
				params.putIfNotNull(keyAddressQuarter, address.quarter)
				params.putIfNotNull(keyAddressZipcode, address.zipCode)
			}
		}

		/**
		 * Flattens a CompanyDetails into invoice_company keys. A null company adds nothing. The
		 * nested address and groupTax are written only when present.
		 */
		fun guestCompany(lambda: () -> CompanyDetails?) {
			lambda.invoke()?.let { company ->
				params.putIfNotNull(keyCompanyName, company.name)
				// Each element goes under a key with its position. For example, ["RO", "123"]
				// gives invoice_company[fiscal_code_parts][0] = "RO" and
				// invoice_company[fiscal_code_parts][1] = "123". registration_number below follows
				// the same pattern.
				company.fiscal_code_parts?.forEachIndexed { index, value ->
					params.putIfNotNull("$keyCompanyFiscalCodeParts[$index]", value)
				}
				company.registration_number?.forEachIndexed { index, value ->
					params.putIfNotNull("$keyCompanyRegistrationNumber[$index]", value)
				}
				params.putIfNotNull(keyCompanyBankName, company.bank?.name)
				params.putIfNotNull(keyCompanyBankAccount, company.bank?.account)
				params.putIfNotNull(keyCompanyRegistrationNumberIntl, company.registration_number_intl)
				// The VAT flag goes through the toInt extension and then toString, so it is sent
				// as a number string, not as "true" or "false".
				params.putIfNotNull(keyCompanyVAT, company.isVat_code.toInt().toString())
				params.putIfNotNull(keyCompanyFLB, company.flb)
				// This is the company's own address type, whose zip field is zip_code rather than
				// Address.zipCode. It has no contact person fields.
				company.address?.let { address ->
					params.putIfNotNull(keyCompanyAddressLocalityId, address.locality?.id?.toString())
					params.putIfNotNull(keyCompanyAddressRegionId, address.region?.id?.toString())
					params.putIfNotNull(keyCompanyAddressStreet, address.street)
					params.putIfNotNull(keyCompanyAddressFloor, address.floor)
					params.putIfNotNull(keyCompanyAddressQuarter, address.quarter)
					params.putIfNotNull(keyCompanyAddressZipcode, address.zip_code)
				}
				// applicability is sent as its toString form. Both keys sit at the top level,
				// outside invoice_company.
				company.groupTax?.let { groupTax ->
					params.putIfNotNull(keyAddressGroupTaxNumber, groupTax.number)
					params.putIfNotNull(keyAddressGroupTaxApplicability, groupTax.applicability.toString())
				}
			}
		}

		companion object {
			private const val keyType = "invoice_type"
			private const val keyCompanyId = "invoice_company_id"
			private const val keyCompanyName = "invoice_company[name]"
			private const val keyCompanyFiscalCodeParts = "invoice_company[fiscal_code_parts]"
			private const val keyCompanyRegistrationNumber = "invoice_company[registration_number]"
			private const val keyCompanyBankName = "invoice_company[bank][name]"
			private const val keyCompanyBankAccount = "invoice_company[bank][account]"
			private const val keyCompanyRegistrationNumberIntl = "invoice_company[registration_number_intl]"
			private const val keyCompanyVAT = "invoice_company[vat_code]"
			private const val keyCompanyFLB = "invoice_company[flb]"
			private const val keyCompanyAddressLocalityId = "invoice_company[address][locality][id]"
			private const val keyCompanyAddressRegionId = "invoice_company[address][region][id]"
			private const val keyCompanyAddressStreet = "invoice_company[address][street]"
			private const val keyCompanyAddressFloor = "invoice_company[address][floor]"
			private const val keyCompanyAddressQuarter = "invoice_company[address][quarter]"
			private const val keyCompanyAddressZipcode = "invoice_company[address][zip_code]"
			/**
			 * The saved address id uses the invoice_ prefix, while the guest address fields use
			 * billing_address.
			 */
			private const val keyAddressId = "invoice_user_address_id"
			private const val keyAddressContactPersonName = "billing_address[contact_person_name]"
			private const val keyAddressContactPhone = "billing_address[contact_person_phone]"
			private const val keyAddressLocalityId = "billing_address[locality][id]"
			private const val keyAddressRegionId = "billing_address[region][id]"
			private const val keyAddressStreet = "billing_address[street]"
			private const val keyAddressFloor = "billing_address[floor]"
			private const val keyAddressQuarter = "billing_address[quarter]"
			private const val keyAddressZipcode = "billing_address[zip_code]"
			private const val keyAddressGroupTaxNumber = "group_tax[number]"
			private const val keyAddressGroupTaxApplicability = "group_tax[applicability]"
		}
	}

	class PaymentParamsBuilder: BaseBuilder() {
		fun method(lambda: () -> String?) {
			params.putIfNotNull(keyMethod, lambda.invoke())
		}

		fun rateFinancingId(lambda: () -> String?) {
			params.putIfNotNull(keyRateFinancingId, lambda.invoke())
		}

		fun rateDatePeriod(lambda: () -> String?) {
			params.putIfNotNull(keyRateDataPeriod, lambda.invoke())
		}

        fun installments(lambda: () -> Int?) {
            // Sends the count in decimal, for example 6 becomes "6". A null count is handed to
            // putIfNotNull as null.
            params.putIfNotNull(keyInstallments, lambda.invoke()?.toString())
        }

        fun hasAgreedToTerms(lambda: () -> Boolean) {
			// Converts with the toEnglishString extension, unlike the Boolean setters in the other
			// builders, which use Boolean.toString.
			params.putIfNotNull(keyAgreeTerms, lambda.invoke().toEnglishString())
        }

		fun emagClickId(lambda: () -> String?) {
			params.putIfNotNull(keyEmagClickId, lambda.invoke())
		}

		fun tokenId(lambda: () -> String?) {
			params.putIfNotNull(keyTokenId, lambda.invoke())
		}

		fun bnplTokenId(lambda: () -> String?) {
			params.putIfNotNull(keyBnplTokenId, lambda.invoke())
		}

		fun browserParams(lambda: () -> String?) {
			params.putIfNotNull(keyBrowserParams, lambda.invoke())
		}

		fun currency(lambda: () -> String?) {
			params.putIfNotNull(keyCurrency, lambda.invoke())
		}

		fun exchangeRate(lambda: () -> Double) {
			// Uses Double.toString. For example, 4.95 becomes "4.95", but 0.0001 becomes "1.0E-4"
			// in scientific notation.
			params.putIfNotNull(keyExchangeRate, lambda.invoke().toString())
		}

		fun tokenType(lambda: () -> String?) {
			params.putIfNotNull(keyTokenType, lambda.invoke())
		}

		fun googlePayToken(lambda: () -> String?) {
			params.putIfNotNull(googlePayToken, lambda.invoke())
		}

		companion object {
			private const val keyMethod = "payment_method"
			private const val keyRateFinancingId = "payment_rate_financing_id"
			private const val keyRateDataPeriod = "payment_rate_data_period"
			private const val keyInstallments = "installments"
			private const val keyAgreeTerms = "agree_terms"
			private const val keyAppliedForTrial = "applied_for_trial"
			private const val keyEmagClickId = "emag_click_id"
			private const val keyTokenId = "cc_token_id"
			private const val keyBnplTokenId = "bnpl_token_id"
			private const val keyBrowserParams = "browser_params"
			private const val keyCurrency = "currency"
			private const val keyExchangeRate = "fx_rate"
			private const val keyTokenType = "cc_token_type"
			private const val googlePayToken = "google_pay_token"
			/**
			 * Public, unlike the key names, so callers can pass it as a value to tokenType.
			 */
			const val tokenTypeTemporary = "temporary_token"
		}
	}

	/**
	 * Copies this map, then adds other on top, so other wins on duplicate keys. For example,
	 * {step=0} + {step=2, user_name=x} gives {step=2, user_name=x}. Neither operand is changed.
	 */
	operator fun plus(other: CheckoutRequestParams) = CheckoutRequestParams(
		parameters.toMutableMap().apply { putAll(other.parameters) }
	)

	companion object {
		// Holds only step = "0", a base that section results can be added to with plus.
		val default = BaseBuilder().apply {
			step { 0 }
		}.build()

		// Each factory creates a new builder, runs the block with that builder as receiver, and
		// returns the built params, so no builder is shared between calls.
		fun userBuilder(lambda: UserParamsBuilder.() -> Unit) = UserParamsBuilder().apply(lambda).build()
		fun deliveryBuilder(lambda: DeliveryParamsBuilder.() -> Unit) = DeliveryParamsBuilder().apply(lambda).build()
		fun billingBuilder(lambda: BillingParamsBuilder.() -> Unit) = BillingParamsBuilder().apply(lambda).build()
		fun paymentBuilder(lambda: PaymentParamsBuilder.() -> Unit) = PaymentParamsBuilder().apply(lambda).build()
	}
}
