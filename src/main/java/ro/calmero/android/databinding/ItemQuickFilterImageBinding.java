/*
 * Binds the quick-filter image card layout: the root card, stored again as cvContainer, and one
 * image view found by id. inflate hands the new view tree to bind, which returns the binding or
 * throws NullPointerException naming the missing view.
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

public final class ItemQuickFilterImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final AppCompatImageView ivQuickFilterImage;

  private ItemQuickFilterImageBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
      @NonNull AppCompatImageView ivQuickFilterImage) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivQuickFilterImage = ivQuickFilterImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickFilterImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a CardView fails with
      // ClassCastException even if the image view exists.
      CardView cvContainer = (CardView) rootView;

      id = R.id.ivQuickFilterImage;
      AppCompatImageView ivQuickFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickFilterImage == null) {
        break missingId;
      }

      return new ItemQuickFilterImageBinding((CardView) rootView, cvContainer, ivQuickFilterImage);
    }
    // getResourceName turns the numeric id into the full resource name shown in the message; if
    // the id has no name in these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
