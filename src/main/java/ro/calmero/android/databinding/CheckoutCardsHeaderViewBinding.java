/*
 * Binds checkout_cards_header_view, a layout consisting of a single AppCompatTextView with no
 * children to look up, so the binding exposes only its root through getRoot. inflate creates the
 * view, and bind checks it for null, casts it and wraps it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class CheckoutCardsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private CheckoutCardsHeaderViewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCardsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutCardsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when requested and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_cards_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCardsHeaderViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be an AppCompatTextView.
    return new CheckoutCardsHeaderViewBinding((AppCompatTextView) rootView);
  }
}
