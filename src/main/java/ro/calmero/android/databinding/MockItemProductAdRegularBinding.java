/*
 * Wraps the mock_item_product_ad_regular layout and binds nothing beyond its ConstraintLayout
 * root, which getRoot returns. inflate builds the tree and passes it to bind, which performs a
 * null check and a cast; with no id lookups there is no missing-view error path.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

/**
 * View binding for mock_item_product_ad_regular.xml.
 */
public final class MockItemProductAdRegularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MockItemProductAdRegularBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemProductAdRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemProductAdRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; when attachToParent is true the root
    // is added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.mock_item_product_ad_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemProductAdRegularBinding bind(@NonNull View rootView) {
    // Needed because a cast of null does not throw; without this check a null root would be stored
    // and returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only failure left is ClassCastException for a root that is not a ConstraintLayout.
    return new MockItemProductAdRegularBinding((ConstraintLayout) rootView);
  }
}
