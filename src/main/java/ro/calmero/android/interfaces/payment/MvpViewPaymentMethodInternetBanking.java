/*
 * Sub-interface of MvpViewPaymentMethod that adds no methods, giving internet banking its own view
 * type.
 */
package ro.calmero.android.interfaces.payment;

public interface MvpViewPaymentMethodInternetBanking extends MvpViewPaymentMethod {
}
