/*
 * Binds the mock_item_widget_voucher layout, a CardView root whose only bound child is a
 * ShimmerLayout. inflate creates the views and hands the root to bind. bind finds the shimmer by
 * ID and wraps both views, or throws a NullPointerException naming that ID when the shimmer is
 * absent.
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

public final class MockItemWidgetVoucherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShimmerLayout parent;

  private MockItemWidgetVoucherBinding(@NonNull CardView rootView, @NonNull ShimmerLayout parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemWidgetVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemWidgetVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true; that call fails if parent is
    // null.
    View root = inflater.inflate(R.layout.mock_item_widget_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemWidgetVoucherBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure can only name R.id.parent.
    missingId: {
      id = R.id.parent;
      ShimmerLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails this cast.
      return new MockItemWidgetVoucherBinding((CardView) rootView, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
