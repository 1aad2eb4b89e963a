/*
 * Binds the banner card layout, a CardView root containing one background AppCompatImageView.
 * inflate creates the card detached, adds it to the parent if requested, and calls bind. bind
 * finds the image by ID beneath the root and, if it is absent, fails with the ID's resource name.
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

public final class ThankYouPageBannerWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  private ThankYouPageBannerWidgetBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivBackground) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouPageBannerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPageBannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params for the card. The addView
    // below is what actually attaches it.
    View root = inflater.inflate(R.layout.thank_you_page_banner_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPageBannerWidgetBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break skips the return and id still holds the searched ID,
    // R.id.ivBackground. getResourceName then turns that ID into the name put into the exception
    // message.
    missingId: {
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The cast is made only after the child is found, so a missing view is reported before a
      // non-CardView root could fail.
      return new ThankYouPageBannerWidgetBinding((CardView) rootView, ivBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
