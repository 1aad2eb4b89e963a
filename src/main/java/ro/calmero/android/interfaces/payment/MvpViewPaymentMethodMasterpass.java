/*
 * Sub-interface of MvpViewPaymentMethod that adds no methods, giving Masterpass its own view type.
 */
package ro.calmero.android.interfaces.payment;

public interface MvpViewPaymentMethodMasterpass extends MvpViewPaymentMethod {
}
