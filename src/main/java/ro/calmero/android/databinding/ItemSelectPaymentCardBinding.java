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
import ro.calmero.android.cleancode.user._payment_tokens.presentation.view.ViewCardInfo;

/**
 * Binds the views of R.layout.item_select_payment_card; the root is cast to FrameLayout, so the
 * layout's top element must stay a FrameLayout.
 */
public final class ItemSelectPaymentCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewCardInfo customCardView;

  private ItemSelectPaymentCardBinding(@NonNull FrameLayout rootView,
      @NonNull ViewCardInfo customCardView) {
    this.rootView = rootView;
    this.customCardView = customCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done below by hand.
    View root = inflater.inflate(R.layout.item_select_payment_card, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a null parent with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPaymentCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view, so the message names the first
    // missing one.
    missingId: {
      id = R.id.customCardView;
      ViewCardInfo customCardView = ViewBindings.findChildViewById(rootView, id);
      if (customCardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemSelectPaymentCardBinding((FrameLayout) rootView, customCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
