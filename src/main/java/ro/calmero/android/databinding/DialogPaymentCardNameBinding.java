/*
 * Binds a dialog layout that has a single FontEditText under a FrameLayout root. bind throws a
 * NullPointerException naming the id if etPaymentCardName is not among the root's descendants.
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
import ro.calmero.android.views.FontEditText;

public final class DialogPaymentCardNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontEditText etPaymentCardName;

  private DialogPaymentCardNameBinding(@NonNull FrameLayout rootView,
      @NonNull FontEditText etPaymentCardName) {
    this.rootView = rootView;
    this.etPaymentCardName = etPaymentCardName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentCardNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentCardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout parameters, and
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_card_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentCardNameBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that it can name the missing view after a break.
    int id;
    missingId: {
      id = R.id.etPaymentCardName;
      // Only descendants of rootView are searched, so the root cannot satisfy this lookup itself.
      FontEditText etPaymentCardName = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentCardName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast raises ClassCastException.
      return new DialogPaymentCardNameBinding((FrameLayout) rootView, etPaymentCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
