/*
 * Binds item_product_details_collapsed_specifications: a ConstraintLayout root holding a plain
 * View named divider and an AppCompatTextView tvCollapsedSpecsTitle. Either inflate overload
 * produces the tree and passes it to bind, which looks up divider and then the title by ID. Both
 * must exist. The first one absent stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemProductDetailsCollapsedSpecificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvCollapsedSpecsTitle;

  private ItemProductDetailsCollapsedSpecificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatTextView tvCollapsedSpecsTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCollapsedSpecsTitle = tvCollapsedSpecsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsCollapsedSpecificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsCollapsedSpecificationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The addView below attaches only when asked, and needs a non-null parent
    // when it does.
    View root = inflater.inflate(R.layout.item_product_details_collapsed_specifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsCollapsedSpecificationsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its ID can be reported.
    int id;
    // id is overwritten before every lookup, so after a break it identifies the lookup that
    // returned null.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvCollapsedSpecsTitle;
      AppCompatTextView tvCollapsedSpecsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsedSpecsTitle == null) {
        break missingId;
      }

      return new ItemProductDetailsCollapsedSpecificationsBinding((ConstraintLayout) rootView,
          divider, tvCollapsedSpecsTitle);
    }
    // For example, if divider is found but the title is absent, the message names
    // tvCollapsedSpecsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
