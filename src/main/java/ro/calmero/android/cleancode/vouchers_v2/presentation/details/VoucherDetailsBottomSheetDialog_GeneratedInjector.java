/*
 * Declares the single method through which Hilt injects dependencies into the voucher details
 * bottom sheet dialog.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation.details;

public interface VoucherDetailsBottomSheetDialog_GeneratedInjector {
  void injectVoucherDetailsBottomSheetDialog(
      VoucherDetailsBottomSheetDialog voucherDetailsBottomSheetDialog);
}
