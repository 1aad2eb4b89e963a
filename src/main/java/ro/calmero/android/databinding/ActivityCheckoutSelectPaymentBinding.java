/*
 * Binds the payment selection layout, whose only looked-up children are a LinearLayout with ID
 * parent and the toolbar. bind resolves both under the root and returns a binding, or throws
 * NullPointerException naming the absent ID; inflate only inflates and delegates to bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ActivityCheckoutSelectPaymentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child LinearLayout found by ID parent inside the root, not the ViewGroup argument of
   * the same name taken by inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCheckoutSelectPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.parent = parent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_checkout_select_payment, parent, false);
    if (attachToParent) {
      // Within inflate, parent is the ViewGroup argument; it must be non-null when attachToParent
      // is true or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutSelectPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.parent;
      LinearLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCheckoutSelectPaymentBinding((LinearLayout) rootView, parent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
