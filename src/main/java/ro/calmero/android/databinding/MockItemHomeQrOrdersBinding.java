/*
 * Inflates mock_item_home_qr_orders and binds its CardView root to four plain View descendants and
 * a ShimmerLayout, each found by id. bind checks the ids in the order image, action, subtitle,
 * title, parent. It constructs the binding only when all five are found, and names the first
 * absent one in the thrown exception.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ro.calmero.android.R;

public final class MockItemHomeQrOrdersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The four custom views are stored as View, so callers cast them to use type-specific methods.
   */
  @NonNull
  public final View customImage;

  @NonNull
  public final View customQrAction;

  @NonNull
  public final View customQrSubtitle;

  @NonNull
  public final View customQrTitle;

  @NonNull
  public final ShimmerLayout parent;

  private MockItemHomeQrOrdersBinding(@NonNull CardView rootView, @NonNull View customImage,
      @NonNull View customQrAction, @NonNull View customQrSubtitle, @NonNull View customQrTitle,
      @NonNull ShimmerLayout parent) {
    this.rootView = rootView;
    this.customImage = customImage;
    this.customQrAction = customQrAction;
    this.customQrSubtitle = customQrSubtitle;
    this.customQrTitle = customQrTitle;
    this.parent = parent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemHomeQrOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemHomeQrOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which is what bind needs. The
    // container, if any, only shapes layout params.
    View root = inflater.inflate(R.layout.mock_item_home_qr_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemHomeQrOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking from this block is the only way to reach the throw, so id there always names a
    // lookup that returned null.
    missingId: {
      id = R.id.customImage;
      View customImage = ViewBindings.findChildViewById(rootView, id);
      if (customImage == null) {
        break missingId;
      }

      // Example: with customImage present and customQrAction missing, the block exits here and the
      // message names customQrAction, even if later ids are also missing.
      id = R.id.customQrAction;
      View customQrAction = ViewBindings.findChildViewById(rootView, id);
      if (customQrAction == null) {
        break missingId;
      }

      id = R.id.customQrSubtitle;
      View customQrSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (customQrSubtitle == null) {
        break missingId;
      }

      id = R.id.customQrTitle;
      View customQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (customQrTitle == null) {
        break missingId;
      }

      id = R.id.parent;
      ShimmerLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      return new MockItemHomeQrOrdersBinding((CardView) rootView, customImage, customQrAction,
          customQrSubtitle, customQrTitle, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
