/*
 * Holds the one required text view of the vouchers_item_disclaimer layout under a FrameLayout
 * root. inflate parses the layout and passes its root to bind. bind finds tvDisclaimer among the
 * root's children and throws a NullPointerException with the resource name if it is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * Binding for a single disclaimer text in the vouchers list.
 */
public final class VouchersItemDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDisclaimer;

  private VouchersItemDisclaimerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDisclaimer) {
    this.rootView = rootView;
    this.tvDisclaimer = tvDisclaimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VouchersItemDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VouchersItemDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout parameters but not attached; addView follows only if
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.vouchers_item_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VouchersItemDisclaimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDisclaimer;
      // findChildViewById looks below the root only, so the root itself having this id is not
      // enough.
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      return new VouchersItemDisclaimerBinding((FrameLayout) rootView, tvDisclaimer);
    }
    // Turns the id into a readable name such as package:id/tvDisclaimer for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
