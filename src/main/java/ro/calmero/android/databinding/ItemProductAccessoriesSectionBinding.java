/*
 * Binds the views of the item_product_accessories_section layout to typed fields. inflate builds
 * the view tree and hands it to bind, which looks up one image view and two text views by ID and
 * throws if any is absent. The fields are final and set once, so a binding always refers to the
 * single tree it was built from.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemProductAccessoriesSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDSAInfo;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemProductAccessoriesSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDSAInfo, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDSAInfo = ivDSAInfo;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductAccessoriesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated layout gets no parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductAccessoriesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than parent, and a non-null
    // parent still supplies layout params. Attaching is then done by hand below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.item_product_accessories_section, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a non-null parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductAccessoriesSectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.ivDSAInfo;
      AppCompatImageView ivDSAInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDSAInfo == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProductAccessoriesSectionBinding((ConstraintLayout) rootView, ivDSAInfo,
          tvMore, tvTitle);
    }
    // Turns the numeric ID of the first view found missing into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
