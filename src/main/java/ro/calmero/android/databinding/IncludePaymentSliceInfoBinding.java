/*
 * Binds the installment info layout, holding the installments container and two text views under a
 * LinearLayoutCompat root. Either inflate overload builds the tree and routes it through bind.
 * bind resolves the three children in order and returns a binding only when all are present,
 * otherwise it throws naming the missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludePaymentSliceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llInstallments;

  @NonNull
  public final AppCompatTextView tvInstallmentDescription;

  @NonNull
  public final AppCompatTextView tvInstallmentDisclaimer;

  private IncludePaymentSliceInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llInstallments,
      @NonNull AppCompatTextView tvInstallmentDescription,
      @NonNull AppCompatTextView tvInstallmentDisclaimer) {
    this.rootView = rootView;
    this.llInstallments = llInstallments;
    this.tvInstallmentDescription = tvInstallmentDescription;
    this.tvInstallmentDisclaimer = tvInstallmentDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentSliceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentSliceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root, and attaching is done by the
    // explicit addView that follows. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_payment_slice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentSliceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The three lookups share one failure exit. Breaking out leaves id equal to the child that was
    // missing, so if the disclaimer were absent but the other two present, the message names
    // tvInstallmentDisclaimer.
    missingId: {
      id = R.id.llInstallments;
      LinearLayoutCompat llInstallments = ViewBindings.findChildViewById(rootView, id);
      if (llInstallments == null) {
        break missingId;
      }

      id = R.id.tvInstallmentDescription;
      AppCompatTextView tvInstallmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentDescription == null) {
        break missingId;
      }

      id = R.id.tvInstallmentDisclaimer;
      AppCompatTextView tvInstallmentDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentDisclaimer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new IncludePaymentSliceInfoBinding((LinearLayoutCompat) rootView, llInstallments,
          tvInstallmentDescription, tvInstallmentDisclaimer);
    }
    // Only reached after a break, and turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
