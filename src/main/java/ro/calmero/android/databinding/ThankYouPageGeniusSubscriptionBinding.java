/*
 * Binds a layout whose root is a CardView, with no child looked up, so cvGenius and the root are
 * the same object. inflate inflates the card detached and optionally attaches it to the parent.
 * bind only checks for null and casts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ThankYouPageGeniusSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvGenius;

  private ThankYouPageGeniusSubscriptionBinding(@NonNull CardView rootView,
      @NonNull CardView cvGenius) {
    this.rootView = rootView;
    this.cvGenius = cvGenius;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouPageGeniusSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPageGeniusSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.thank_you_page_genius_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPageGeniusSubscriptionBinding bind(@NonNull View rootView) {
    // This check is explicit because no ID lookup follows. Without it, a null root would pass the
    // cast and be stored inside the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException.
    CardView cvGenius = (CardView) rootView;

    return new ThankYouPageGeniusSubscriptionBinding((CardView) rootView, cvGenius);
  }
}
