/*
 * Holds typed references to the views of one header-button layout: a badge image, an icon and a
 * text label inside a ConstraintLayout. The inflate methods build the view tree and pass its root
 * to bind, and bind can also wrap a root inflated elsewhere. bind resolves every child by id once,
 * and the fields stay fixed for the life of the instance.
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

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;

public final class ItemAccountHeaderButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivBtnIcon;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by cast instead of
   * by id.
   */
  @NonNull
  public final ConstraintLayout llHeaderBtn;

  @NonNull
  public final AppCompatTextView tvBtnLabel;

  private ItemAccountHeaderButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBadge, @NonNull AppCompatImageView ivBtnIcon,
      @NonNull ConstraintLayout llHeaderBtn, @NonNull AppCompatTextView tvBtnLabel) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBtnIcon = ivBtnIcon;
    this.llHeaderBtn = llHeaderBtn;
    this.tvBtnLabel = tvBtnLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountHeaderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountHeaderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params for the root, and
    // addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_account_header_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountHeaderButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id in the order
    // ivBadge, ivBtnIcon, tvBtnLabel.
    missingId: {
      id = R.id.ivBadge;
      ShapeableImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBtnIcon;
      AppCompatImageView ivBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnIcon == null) {
        break missingId;
      }

      ConstraintLayout llHeaderBtn = (ConstraintLayout) rootView;

      id = R.id.tvBtnLabel;
      AppCompatTextView tvBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLabel == null) {
        break missingId;
      }

      return new ItemAccountHeaderButtonBinding((ConstraintLayout) rootView, ivBadge, ivBtnIcon,
          llHeaderBtn, tvBtnLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
