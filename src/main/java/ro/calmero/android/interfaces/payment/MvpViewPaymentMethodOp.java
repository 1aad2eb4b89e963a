/*
 * Sub-interface of MvpViewPaymentMethod that adds no methods, giving the Op method its own view
 * type.
 */
package ro.calmero.android.interfaces.payment;

public interface MvpViewPaymentMethodOp extends MvpViewPaymentMethod {
}
