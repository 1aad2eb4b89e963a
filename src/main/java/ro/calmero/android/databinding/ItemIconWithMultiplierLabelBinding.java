/*
 * Binds the item_icon_with_multiplier_label layout, a RelativeLayout root holding a
 * ProductIconView and a FontTextView. The inflate overloads inflate it and pass the root to bind,
 * which finds customProductIcon and then tvMetroMultiplier by id. The binding is built only if
 * both are found; otherwise bind throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

public final class ItemIconWithMultiplierLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProductIconView customProductIcon;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  private ItemIconWithMultiplierLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull ProductIconView customProductIcon, @NonNull FontTextView tvMetroMultiplier) {
    this.rootView = rootView;
    this.customProductIcon = customProductIcon;
    this.tvMetroMultiplier = tvMetroMultiplier;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconWithMultiplierLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconWithMultiplierLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachToParent true requires a non-null parent for
    // the addView call below.
    View root = inflater.inflate(R.layout.item_icon_with_multiplier_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconWithMultiplierLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order sets the reported id: when customProductIcon is missing, the message names it
      // even if tvMetroMultiplier is also missing.
      id = R.id.customProductIcon;
      ProductIconView customProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customProductIcon == null) {
        break missingId;
      }

      id = R.id.tvMetroMultiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrong root type shows up as a ClassCastException
      // only after both children are found.
      return new ItemIconWithMultiplierLabelBinding((RelativeLayout) rootView, customProductIcon,
          tvMetroMultiplier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
