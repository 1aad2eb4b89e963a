/*
 * Gives typed access to the wallet widget card, whose one bound child is a background image.
 * inflate builds the card, and bind looks up that image and throws a NullPointerException naming
 * its id if it is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ThankYouPageWalletWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  private ThankYouPageWalletWidgetBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivBackground) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ThankYouPageWalletWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPageWalletWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.thank_you_page_wallet_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPageWalletWidgetBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the failure path is inlined and
    // reports this same id through getResourceName.
    int id = R.id.ivBackground;
    AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
    if (ivBackground == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to CardView unchecked, so a root of another type throws ClassCastException
    // here.
    return new ThankYouPageWalletWidgetBinding((CardView) rootView, ivBackground);
  }
}
