/*
 * Provides typed access to the include_product_buyback_new layout, whose FrameLayout root holds a
 * checkbox, a logo image, a title, a description and a ConstraintLayout child. inflate builds the
 * tree, optionally attaches it to a parent and calls bind. bind resolves the five children in
 * field order and throws on the first one it cannot find. A binding therefore exists only when
 * every field refers to a real view in that tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductBuybackNewBinding implements ViewBinding {
  /**
   * Declared as FrameLayout, so bind casts the root to that type and fails with ClassCastException
   * for any other kind of root view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbBuyBack;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivBuyBackLogo;

  @NonNull
  public final AppCompatTextView tvBuyBackDescription;

  @NonNull
  public final AppCompatTextView tvBuyBackTitle;

  private IncludeProductBuybackNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbBuyBack, @NonNull ConstraintLayout clParent,
      @NonNull AppCompatImageView ivBuyBackLogo,
      @NonNull AppCompatTextView tvBuyBackDescription,
      @NonNull AppCompatTextView tvBuyBackTitle) {
    this.rootView = rootView;
    this.cbBuyBack = cbBuyBack;
    this.clParent = clParent;
    this.ivBuyBackLogo = ivBuyBackLogo;
    this.tvBuyBackDescription = tvBuyBackDescription;
    this.tvBuyBackTitle = tvBuyBackTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductBuybackNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductBuybackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attachToParent alone decides whether the root is added. Passing
    // the parent still lets the inflater create layout parameters suited to it.
    View root = inflater.inflate(R.layout.include_product_buyback_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductBuybackNewBinding bind(@NonNull View rootView) {
    int id;
    // If the layout lacks cbBuyBack, this first check breaks out with id still equal to
    // R.id.cbBuyBack, and none of the later lookups run.
    missingId: {
      id = R.id.cbBuyBack;
      AppCompatCheckBox cbBuyBack = ViewBindings.findChildViewById(rootView, id);
      if (cbBuyBack == null) {
        break missingId;
      }

      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.ivBuyBackLogo;
      AppCompatImageView ivBuyBackLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyBackLogo == null) {
        break missingId;
      }

      id = R.id.tvBuyBackDescription;
      AppCompatTextView tvBuyBackDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBackDescription == null) {
        break missingId;
      }

      id = R.id.tvBuyBackTitle;
      AppCompatTextView tvBuyBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBackTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded, so every constructor argument is non-null.
      return new IncludeProductBuybackNewBinding((FrameLayout) rootView, cbBuyBack, clParent,
          ivBuyBackLogo, tvBuyBackDescription, tvBuyBackTitle);
    }
    // A missing view is reported as a NullPointerException carrying the resource name resolved
    // through the root's Resources, such as one ending in id/tvBuyBackTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
