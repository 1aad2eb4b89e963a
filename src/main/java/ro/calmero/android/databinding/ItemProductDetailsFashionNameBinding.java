/*
 * Binds the fashion name block: a ConstraintLayout root holding a Barrier, the image view
 * ivBrandLogo and two text views, tvName and tvResealedDescription. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks the four children up in field order, throws on
 * the first missing ID, and otherwise returns a holder of all of them.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemProductDetailsFashionNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is bound like any other child, so the layout must give it the ID barrier even
   * though a Barrier draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvResealedDescription;

  private ItemProductDetailsFashionNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageView ivBrandLogo,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvResealedDescription) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivBrandLogo = ivBrandLogo;
    this.tvName = tvName;
    this.tvResealedDescription = tvResealedDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsFashionNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsFashionNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added afterwards only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_fashion_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsFashionNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap: if only tvResealedDescription is missing, the first three
    // succeed and the message names that fourth ID.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivBrandLogo;
      AppCompatImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResealedDescription;
      AppCompatTextView tvResealedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResealedDescription == null) {
        break missingId;
      }

      // The root must be the ConstraintLayout itself; the cast fails with ClassCastException for
      // any other root type.
      return new ItemProductDetailsFashionNameBinding((ConstraintLayout) rootView, barrier,
          ivBrandLogo, tvName, tvResealedDescription);
    }
    // Only reached after a break, so id always holds the ID of the missing child when its name is
    // resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
