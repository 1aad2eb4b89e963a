/*
 * Sealed root for external payment requests; subclasses must be in this package and module.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

sealed class ExternalPaymentRequest
