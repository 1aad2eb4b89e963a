/*
 * Binds the item_cart_empty_cart_header layout, a ConstraintLayout root holding a FontButton, an
 * icon and a FontTextView, to final fields. inflate builds the view tree and passes it to bind,
 * which looks up the three children by id in field order. bind constructs the binding once all
 * three are found; otherwise it throws with the resource name of the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class ItemCartEmptyCartHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontButton btnCartEmpty;

  @NonNull
  public final AppCompatImageView ivEmptyIcon;

  @NonNull
  public final FontTextView tvCartEmptyTitle;

  private ItemCartEmptyCartHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnCartEmpty, @NonNull AppCompatImageView ivEmptyIcon,
      @NonNull FontTextView tvCartEmptyTitle) {
    this.rootView = rootView;
    this.btnCartEmpty = btnCartEmpty;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvCartEmptyTitle = tvCartEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind; all of the child fields are views
    // beneath it.
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes are not turned into layout
   * params, so the container it is later added to supplies its own.
   */
  @NonNull
  public static ItemCartEmptyCartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartEmptyCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_empty_cart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartEmptyCartHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCartEmpty;
      // The lookup result is assigned to the FontButton type without a check, so a view of another
      // class under this id throws ClassCastException instead of returning null.
      FontButton btnCartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnCartEmpty == null) {
        break missingId;
      }

      id = R.id.ivEmptyIcon;
      AppCompatImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tvCartEmptyTitle;
      FontTextView tvCartEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartEmptyTitle == null) {
        break missingId;
      }

      return new ItemCartEmptyCartHeaderBinding((ConstraintLayout) rootView, btnCartEmpty,
          ivEmptyIcon, tvCartEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
