/*
 * Exposes the views of one selectable account row, two images and two text views in a
 * ConstraintLayout, as final fields filled in a single pass. The inflate overloads create the tree
 * from the item_account_selectable layout and delegate to bind. bind checks each required child
 * and either returns a complete instance or throws, naming the absent one.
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

public final class ItemAccountSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAccountItem;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final AppCompatTextView tvAccountItemTitle;

  @NonNull
  public final AppCompatTextView tvAccountLabel;

  private ItemAccountSelectableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAccountItem, @NonNull AppCompatImageView ivBadge,
      @NonNull AppCompatTextView tvAccountItemTitle, @NonNull AppCompatTextView tvAccountLabel) {
    this.rootView = rootView;
    this.ivAccountItem = ivAccountItem;
    this.ivBadge = ivBadge;
    this.tvAccountItemTitle = tvAccountItemTitle;
    this.tvAccountLabel = tvAccountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params of the parent's
    // type. When attachToParent is set, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_account_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSelectableBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures: each null result breaks out, skipping
    // the constructor call, and the code after the block reports id.
    missingId: {
      id = R.id.ivAccountItem;
      AppCompatImageView ivAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountItem == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tvAccountItemTitle;
      AppCompatTextView tvAccountItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountItemTitle == null) {
        break missingId;
      }

      id = R.id.tvAccountLabel;
      AppCompatTextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      return new ItemAccountSelectableBinding((ConstraintLayout) rootView, ivAccountItem, ivBadge,
          tvAccountItemTitle, tvAccountLabel);
    }
    // getResourceName returns the full package:type/entry form, so a missing label yields a
    // message ending in id/tvAccountLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
