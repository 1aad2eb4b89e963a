/*
 * Declares one method that receives a FragmentVouchersV2 instance for injection.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation;

public interface FragmentVouchersV2_GeneratedInjector {
  void injectFragmentVouchersV2(FragmentVouchersV2 fragmentVouchersV2);
}
