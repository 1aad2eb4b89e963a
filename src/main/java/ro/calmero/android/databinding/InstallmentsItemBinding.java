/*
 * Binds the installments item layout: a FrameLayout root holding an FRegularEditText and an
 * FLightTextView, each found by id and exposed as a final field. Callers either inflate through
 * one of the two inflate methods or wrap an existing view with bind. Both paths end in bind, which
 * fails fast on the first missing child.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FLightTextView;
import ro.calmero.android.views.FRegularEditText;

public final class InstallmentsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FRegularEditText edtNorate;

  @NonNull
  public final FLightTextView txtNorate;

  private InstallmentsItemBinding(@NonNull FrameLayout rootView,
      @NonNull FRegularEditText edtNorate, @NonNull FLightTextView txtNorate) {
    this.rootView = rootView;
    this.edtNorate = edtNorate;
    this.txtNorate = txtNorate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for it, but always with attach set
    // to false. Attaching happens below through addView, and only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.installments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.edt_norate;
      FRegularEditText edtNorate = ViewBindings.findChildViewById(rootView, id);
      if (edtNorate == null) {
        break missingId;
      }

      id = R.id.txt_norate;
      FLightTextView txtNorate = ViewBindings.findChildViewById(rootView, id);
      if (txtNorate == null) {
        break missingId;
      }

      // The cast runs only after both children are found. A rootView that is not a FrameLayout
      // fails here with a ClassCastException, not with a missing-view message.
      return new InstallmentsItemBinding((FrameLayout) rootView, edtNorate, txtNorate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
