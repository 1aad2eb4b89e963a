/*
 * Binds the item_home_sub_banner layout, a CardView root holding one ImageView exposed as
 * ivSubBanner. The inflate overloads inflate the layout and pass its root to bind, which finds the
 * image by id and builds the binding only if it exists. Otherwise bind throws a
 * NullPointerException naming the missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemHomeSubBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSubBanner;

  private ItemHomeSubBannerBinding(@NonNull CardView rootView, @NonNull ImageView ivSubBanner) {
    this.rootView = rootView;
    this.ivSubBanner = ivSubBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching waits for the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_sub_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivSubBanner;
      ImageView ivSubBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSubBanner == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with a ClassCastException even after the
      // image is found.
      return new ItemHomeSubBannerBinding((CardView) rootView, ivSubBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
