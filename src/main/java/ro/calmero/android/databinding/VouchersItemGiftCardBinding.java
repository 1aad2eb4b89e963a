/*
 * Holds typed references to the action button, image and title of the vouchers_item_gift_card
 * layout under a FrameLayout root. inflate builds the layout and hands its root to bind. bind
 * looks up btnAction, ivImage and tvTitle in that order and throws a NullPointerException naming
 * the first one missing, so a layout lacking both ivImage and tvTitle reports only ivImage.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * Binding for the gift card banner of the vouchers list: image, title and action button, all required.
 */
public final class VouchersItemGiftCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private VouchersItemGiftCardBinding(@NonNull FrameLayout rootView, @NonNull Button btnAction, @NonNull ImageView ivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VouchersItemGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's XML layout parameters unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VouchersItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only; the explicit addView runs when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.vouchers_item_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VouchersItemGiftCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAction;
      // Only the root's descendants are searched, and a view with this id that is not a Button
      // fails the assignment with a ClassCastException.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new VouchersItemGiftCardBinding((FrameLayout) rootView, btnAction, ivImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
