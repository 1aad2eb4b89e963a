/*
 * Binds an installment option row: inflate builds the LinearLayout tree and optionally attaches
 * it. bind finds the radio button and the text view by id, throwing if either is missing. The root
 * is exposed twice, through getRoot and the layoutMain field, alongside the two child references.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FRadioButton;
import ro.calmero.android.views.FontTextView;

public final class SelectedInstallmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRadioButton checkboxSelectedInstallment;

  /**
   * Same LinearLayout as rootView; taken by cast in bind, not by id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final FontTextView txtInstallmentPriceAndName;

  private SelectedInstallmentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FRadioButton checkboxSelectedInstallment, @NonNull LinearLayout layoutMain,
      @NonNull FontTextView txtInstallmentPriceAndName) {
    this.rootView = rootView;
    this.checkboxSelectedInstallment = checkboxSelectedInstallment;
    this.layoutMain = layoutMain;
    this.txtInstallmentPriceAndName = txtInstallmentPriceAndName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedInstallmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedInstallmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_installment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedInstallmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Only two ids are searched; a miss on either breaks out with id still set to that id, for the
    // message below.
    missingId: {
      id = R.id.checkbox_selected_installment;
      FRadioButton checkboxSelectedInstallment = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectedInstallment == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the radio button was found.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.txt_installment_price_and_name;
      FontTextView txtInstallmentPriceAndName = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallmentPriceAndName == null) {
        break missingId;
      }

      return new SelectedInstallmentInfoBinding((LinearLayout) rootView,
          checkboxSelectedInstallment, layoutMain, txtInstallmentPriceAndName);
    }
    // For example, with no txt_installment_price_and_name view the message ends in
    // id/txt_installment_price_and_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
