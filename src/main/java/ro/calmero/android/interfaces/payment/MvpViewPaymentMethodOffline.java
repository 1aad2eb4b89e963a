/*
 * Sub-interface of MvpViewPaymentMethod that adds no methods, giving the offline method its own
 * view type.
 */
package ro.calmero.android.interfaces.payment;

public interface MvpViewPaymentMethodOffline extends MvpViewPaymentMethod {
}
