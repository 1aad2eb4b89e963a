/*
 * Binds the vouchers_item_disclaimer_v2 layout, rooted in a ConstraintLayout, to a holder for its
 * single text view tvDisclaimer. inflate creates the tree and bind looks up tvDisclaimer. bind
 * returns the binding when the view is found, or throws a NullPointerException naming the id when
 * it is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class VouchersItemDisclaimerV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  private VouchersItemDisclaimerV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDisclaimer) {
    this.rootView = rootView;
    this.tvDisclaimer = tvDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VouchersItemDisclaimerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VouchersItemDisclaimerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so parent only lends layout parameters; attaching happens below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vouchers_item_disclaimer_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VouchersItemDisclaimerV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDisclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new VouchersItemDisclaimerV2Binding((ConstraintLayout) rootView, tvDisclaimer);
    }
    // Reached only when tvDisclaimer was not found; its id is turned into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
