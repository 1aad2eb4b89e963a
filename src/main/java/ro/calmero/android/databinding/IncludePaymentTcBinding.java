/*
 * Binds the terms-and-conditions block, exposing its disclaimer and terms text views under a
 * LinearLayoutCompat root. inflate builds the tree and passes it to bind. bind requires both text
 * views, checking the disclaimer first, and either builds the binding or throws naming the missing
 * id.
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

public final class IncludePaymentTcBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  @NonNull
  public final AppCompatTextView tvTC;

  private IncludePaymentTcBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDisclaimer, @NonNull AppCompatTextView tvTC) {
    this.rootView = rootView;
    this.tvDisclaimer = tvDisclaimer;
    this.tvTC = tvTC;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentTcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_payment_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentTcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The disclaimer is checked before the terms text. If both were missing, id would still hold
    // tvDisclaimer when the break happens, so only that one is reported.
    missingId: {
      id = R.id.tvDisclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvTC;
      AppCompatTextView tvTC = ViewBindings.findChildViewById(rootView, id);
      if (tvTC == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new IncludePaymentTcBinding((LinearLayoutCompat) rootView, tvDisclaimer, tvTC);
    }
    // Reached only through a break, and converts the failing id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
