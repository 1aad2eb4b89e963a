/*
 * Binds the empty-cart layout, whose root is a RelativeLayout holding a button, an icon and two
 * text views. inflate produces the tree, and bind looks up each child by id, returning a binding
 * only when all four are present and otherwise throwing a NullPointerException that names the
 * first id not found. The root doubles as layCartEmpty, so that field and getRoot() reference one
 * object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class IncludeCartEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnCartEmptyBottom;

  @NonNull
  public final ImageView ivCartEmptyIcon;

  /**
   * Filled from the root itself rather than by id, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout layCartEmpty;

  @NonNull
  public final FontTextView tvCartEmptyBody;

  @NonNull
  public final FontTextView tvCartEmptyTitle;

  private IncludeCartEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton btnCartEmptyBottom, @NonNull ImageView ivCartEmptyIcon,
      @NonNull RelativeLayout layCartEmpty, @NonNull FontTextView tvCartEmptyBody,
      @NonNull FontTextView tvCartEmptyTitle) {
    this.rootView = rootView;
    this.btnCartEmptyBottom = btnCartEmptyBottom;
    this.ivCartEmptyIcon = ivCartEmptyIcon;
    this.layCartEmpty = layCartEmpty;
    this.tvCartEmptyBody = tvCartEmptyBody;
    this.tvCartEmptyTitle = tvCartEmptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_cart_empty, parent, false);
    // Attaching here rather than through the inflater keeps bind's input the inflated root, not
    // the parent; parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCartEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order button, icon, body, title; the first null breaks out, so with both
    // texts absent only the body's id is reported.
    missingId: {
      id = hu.emag.android.R.id.btn_cart_empty_bottom;
      FontButton btnCartEmptyBottom = rootView.findViewById(id);
      if (btnCartEmptyBottom == null) {
        break missingId;
      }

      id = R.id.iv_cart_empty_icon;
      ImageView ivCartEmptyIcon = rootView.findViewById(id);
      if (ivCartEmptyIcon == null) {
        break missingId;
      }

      // The cast happens after the first two lookups, so a non-RelativeLayout root that lacks the
      // button reports the missing id rather than a ClassCastException.
      RelativeLayout layCartEmpty = (RelativeLayout) rootView;

      id = hu.emag.android.R.id.tv_cart_empty_body;
      FontTextView tvCartEmptyBody = rootView.findViewById(id);
      if (tvCartEmptyBody == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_cart_empty_title;
      FontTextView tvCartEmptyTitle = rootView.findViewById(id);
      if (tvCartEmptyTitle == null) {
        break missingId;
      }

      return new IncludeCartEmptyBinding((RelativeLayout) rootView, btnCartEmptyBottom,
          ivCartEmptyIcon, layCartEmpty, tvCartEmptyBody, tvCartEmptyTitle);
    }
    // Turns the last attempted id into its resource name so the exception names the view, for
    // example one ending in id/tv_cart_empty_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
