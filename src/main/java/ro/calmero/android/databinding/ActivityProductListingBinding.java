/*
 * Binds the product listing layout to typed fields for its header, final-list image, loading
 * container, empty-state views and product list. inflate loads the layout without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind looks up seven views in order
 * and builds the binding only once all are found. The first missing view ends bind with a
 * NullPointerException naming its resource, so a partly filled binding is never returned.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.ListingHeaderView;
import ro.calmero.android.views.FLightTextView;
import ro.calmero.android.views.ResizableImageView;

/**
 * Fields are final and non-null, set once by the private constructor from views that bind has
 * already checked.
 */
public final class ActivityProductListingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ResizableImageView customFinalList;

  @NonNull
  public final ListingHeaderView customListingHeader;

  @NonNull
  public final FrameLayout flLoadingViewContainer;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final FLightTextView tvEmptySuggestion;

  @NonNull
  public final FLightTextView tvSearchQuery;

  private ActivityProductListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ResizableImageView customFinalList,
      @NonNull ListingHeaderView customListingHeader,
      @NonNull FrameLayout flLoadingViewContainer, @NonNull LinearLayout llEmptyView,
      @NonNull RecyclerView rvProducts, @NonNull FLightTextView tvEmptySuggestion,
      @NonNull FLightTextView tvSearchQuery) {
    this.rootView = rootView;
    this.customFinalList = customFinalList;
    this.customListingHeader = customListingHeader;
    this.flLoadingViewContainer = flLoadingViewContainer;
    this.llEmptyView = llEmptyView;
    this.rvProducts = rvProducts;
    this.tvEmptySuggestion = tvEmptySuggestion;
    this.tvSearchQuery = tvSearchQuery;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent. Attaching
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_product_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListingBinding bind(@NonNull View rootView) {
    // Tracks the ID of the latest lookup, so after a break it identifies the view that was
    // missing.
    int id;
    // A null result at any step breaks out of this block past the return. For example, if
    // rvProducts is absent, id holds its ID and the exception below names it.
    missingId: {
      // IDs here mix the ro.calmero.android and hu.emag.android R classes; each lookup only matches
      // if the ID value resolves to the same resource in the running app.
      id = R.id.customFinalList;
      ResizableImageView customFinalList = rootView.findViewById(id);
      if (customFinalList == null) {
        break missingId;
      }

      id = R.id.customListingHeader;
      ListingHeaderView customListingHeader = rootView.findViewById(id);
      if (customListingHeader == null) {
        break missingId;
      }

      id = R.id.flLoadingViewContainer;
      FrameLayout flLoadingViewContainer = rootView.findViewById(id);
      if (flLoadingViewContainer == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.llEmptyView;
      LinearLayout llEmptyView = rootView.findViewById(id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.rvProducts;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvEmptySuggestion;
      FLightTextView tvEmptySuggestion = rootView.findViewById(id);
      if (tvEmptySuggestion == null) {
        break missingId;
      }

      id = R.id.tvSearchQuery;
      FLightTextView tvSearchQuery = rootView.findViewById(id);
      if (tvSearchQuery == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; another root type fails
      // with a ClassCastException.
      return new ActivityProductListingBinding((CoordinatorLayout) rootView, customFinalList,
          customListingHeader, flLoadingViewContainer, llEmptyView, rvProducts, tvEmptySuggestion,
          tvSearchQuery);
    }
    // Turns the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
