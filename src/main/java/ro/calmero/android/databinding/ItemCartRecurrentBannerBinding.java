/*
 * Binds item_cart_recurrent_banner, an androidx CardView root holding one image view for the
 * banner. inflate yields a detached view, adds it to the parent only when attachToParent is true,
 * and always ends in bind. bind finds the image by id or throws, naming that id.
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

public final class ItemCartRecurrentBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found as a descendant of the card in bind; this is the only child reference the binding keeps.
   */
  @NonNull
  public final AppCompatImageView customIvBanner;

  private ItemCartRecurrentBannerBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView customIvBanner) {
    this.rootView = rootView;
    this.customIvBanner = customIvBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRecurrentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRecurrentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_recurrent_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRecurrentBannerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block with a single lookup: if the image is absent, control jumps to the throw with
    // id still set to R.id.customIvBanner.
    missingId: {
      id = R.id.customIvBanner;
      AppCompatImageView customIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (customIvBanner == null) {
        break missingId;
      }

      // The root must be a CardView; a MaterialCardView root also passes this cast, because it
      // extends CardView.
      return new ItemCartRecurrentBannerBinding((CardView) rootView, customIvBanner);
    }
    // Resolves the id to its full resource name, so the exception names the missing banner image
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
