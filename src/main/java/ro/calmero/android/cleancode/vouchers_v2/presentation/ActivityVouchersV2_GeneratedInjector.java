/*
 * Declares one method that receives an ActivityVouchersV2 instance for injection.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation;

public interface ActivityVouchersV2_GeneratedInjector {
  void injectActivityVouchersV2(ActivityVouchersV2 activityVouchersV2);
}
