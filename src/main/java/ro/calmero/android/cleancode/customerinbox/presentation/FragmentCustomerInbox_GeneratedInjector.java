/*
 * Declares one method that takes a FragmentCustomerInbox instance to inject.
 */
package ro.calmero.android.cleancode.customerinbox.presentation;

public interface FragmentCustomerInbox_GeneratedInjector {
  void injectFragmentCustomerInbox(FragmentCustomerInbox fragmentCustomerInbox);
}
