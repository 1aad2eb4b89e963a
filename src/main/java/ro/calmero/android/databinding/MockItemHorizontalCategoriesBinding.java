/*
 * Inflates mock_item_horizontal_categories and pairs its CardView root with the ShimmerLayout
 * descendant identified by parent. inflate produces the view tree and passes it to bind, which
 * checks for the one required descendant before building the binding.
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

public final class MockItemHorizontalCategoriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not the inflate container: this is the bound ShimmerLayout inside the layout.
   */
  @NonNull
  public final ShimmerLayout parent;

  private MockItemHorizontalCategoriesBinding(@NonNull CardView rootView,
      @NonNull ShimmerLayout parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemHorizontalCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemHorizontalCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; attaching, when requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.mock_item_horizontal_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemHorizontalCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.parent;
      ShimmerLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      return new MockItemHorizontalCategoriesBinding((CardView) rootView, parent);
    }
    // Only R.id.parent can be missing here, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
