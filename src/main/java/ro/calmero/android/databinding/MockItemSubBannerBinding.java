/*
 * Binds the mock_item_sub_banner layout, a CardView root that contains a ShimmerLayout and a
 * sub-banner view, into typed final fields. Either inflate method creates the views and passes the
 * root to bind, which also accepts views inflated elsewhere. bind searches for the two children in
 * order and builds the instance only when both exist. Otherwise it throws a NullPointerException
 * naming the first absent ID.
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

public final class MockItemSubBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View ivSubBanner;

  @NonNull
  public final ShimmerLayout parent;

  private MockItemSubBannerBinding(@NonNull CardView rootView, @NonNull View ivSubBanner,
      @NonNull ShimmerLayout parent) {
    this.rootView = rootView;
    this.ivSubBanner = ivSubBanner;
    this.parent = parent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemSubBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemSubBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added afterwards only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.mock_item_sub_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemSubBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The banner view is checked before the shimmer, so with both absent the message names
    // ivSubBanner.
    missingId: {
      id = R.id.ivSubBanner;
      View ivSubBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSubBanner == null) {
        break missingId;
      }

      // Unlike the regular banner binding, the ShimmerLayout here is a descendant found by ID, not
      // the root.
      id = R.id.parent;
      ShimmerLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException after both lookups
      // have succeeded.
      return new MockItemSubBannerBinding((CardView) rootView, ivSubBanner, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
