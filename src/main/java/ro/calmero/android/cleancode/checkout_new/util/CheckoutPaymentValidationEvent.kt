/*
 * Outcomes of validating the payment step: valid, a missing selection (billing data, method, card,
 * installments, Ott card), or an option needing further validation.
 */
package ro.calmero.android.cleancode.checkout_new.util

enum class CheckoutPaymentValidationEvent {
	NoBillingDataSelected,
	PaymentValid,
	NoPaymentMethodSelected,
	NoCardSelected,
	NoCardInstallmentsSelected,
	InstallmentsValidationRequired,
	SliceValidationRequired,
	Slice12ValidationRequired,
	Bnpl2ValidationRequired,
	Slice24ValidationRequired,
	Slice36ValidationRequired,
	Slice6ValidationRequired,
	RevolvingBnplValidationRequired,
	RevolvingSlice4ValidationRequired,
	RevolvingSlice6ValidationRequired,
	RevolvingSlice12ValidationRequired,
	NoOttCardAdded
}
