/*
 * Binds the item_confirm_legal_age layout, a LinearLayout root containing a single required
 * checkbox. inflate creates the views and hands the root to bind, which finds the checkbox by id
 * and wraps both, or throws an exception naming the id if the checkbox is absent.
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
import ro.calmero.android.views.FCheckBox_2;

public final class ItemConfirmLegalAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FCheckBox_2 cbLegalAgeConfirmation;

  private ItemConfirmLegalAgeBinding(@NonNull LinearLayout rootView,
      @NonNull FCheckBox_2 cbLegalAgeConfirmation) {
    this.rootView = rootView;
    this.cbLegalAgeConfirmation = cbLegalAgeConfirmation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmLegalAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmLegalAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it; otherwise
    // parent is only used for layout params.
    View root = inflater.inflate(R.layout.item_confirm_legal_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmLegalAgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure here always reports cb_legal_age_confirmation.
      id = R.id.cb_legal_age_confirmation;
      FCheckBox_2 cbLegalAgeConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (cbLegalAgeConfirmation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new ItemConfirmLegalAgeBinding((LinearLayout) rootView, cbLegalAgeConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
