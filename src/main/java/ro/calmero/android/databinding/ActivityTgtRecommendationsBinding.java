/*
 * Binds the recommendations layout, rooted at a ConstraintLayout, to a main product card, a
 * loading overlay, a recommendations list, a toolbar and two titles. inflate loads the layout
 * unattached, optionally adds it to a parent, and calls bind. bind checks each view by ID in order
 * and wraps the two included layouts in their own bindings. The first missing view raises a
 * NullPointerException naming its resource.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ActivityTgtRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included product card, so the card's own child views are reached
   * through it.
   */
  @NonNull
  public final ItemProductListingBigBinding customMainProduct;

  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvRecProducts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvRecTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  private ActivityTgtRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemProductListingBigBinding customMainProduct,
      @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull RecyclerView rvRecProducts, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvRecTitle, @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.customMainProduct = customMainProduct;
    this.loadingView = loadingView;
    this.rvRecProducts = rvRecProducts;
    this.toolbar = toolbar;
    this.tvRecTitle = tvRecTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTgtRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTgtRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_tgt_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTgtRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block, and id then names the view that was not found.
    missingId: {
      id = R.id.customMainProduct;
      View customMainProduct = rootView.findViewById(id);
      if (customMainProduct == null) {
        break missingId;
      }
      // The include is bound right after its null check, so its inner views are resolved by its
      // own bind, separately from the checks here.
      ItemProductListingBigBinding binding_customMainProduct = ItemProductListingBigBinding.bind(customMainProduct);

      // This lookup and the toolbar lookup use the other package's R class, while the remaining
      // IDs come from this app's R class. Each must match the ID actually present in the inflated
      // layout.
      id = hu.emag.android.R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.rvRecProducts;
      RecyclerView rvRecProducts = rootView.findViewById(id);
      if (rvRecProducts == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRecTitle;
      AppCompatTextView tvRecTitle = rootView.findViewById(id);
      if (tvRecTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivityTgtRecommendationsBinding((ConstraintLayout) rootView,
          binding_customMainProduct, binding_loadingView, rvRecProducts, toolbar, tvRecTitle,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
