/*
 * Binds the fragment_tgt_recommendations layout, a CoordinatorLayout root with an app bar, a
 * toolbar, a RecyclerView and an included loading layout. bind checks the children in order and
 * turns the included loading layout's root into an IncludeProgressLoadingBinding. It reports the
 * first absent ID through a NullPointerException. The root is exposed twice, through getRoot and
 * through fragmentTgtRecommendation.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class FragmentTgtRecommendationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * References the root CoordinatorLayout itself, the same instance getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout fragmentTgtRecommendation;

  /**
   * Binding for the included loading layout rather than the view; its own fields reach the loading
   * widgets.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvRecProducts;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTgtRecommendationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout fragmentTgtRecommendation,
      @NonNull IncludeProgressLoadingBinding loadingView, @NonNull RecyclerView rvRecProducts,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentTgtRecommendation = fragmentTgtRecommendation;
    this.loadingView = loadingView;
    this.rvRecProducts = rvRecProducts;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTgtRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTgtRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attachment is left to the
    // explicit addView call below.
    View root = inflater.inflate(R.layout.fragment_tgt_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTgtRecommendationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Taken from the root without a lookup, but the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      CoordinatorLayout fragmentTgtRecommendation = (CoordinatorLayout) rootView;

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Any exception from the included layout's bind propagates from here, before rvRecProducts
      // and toolbar are looked up.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.rvRecProducts;
      RecyclerView rvRecProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRecProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentTgtRecommendationsBinding((CoordinatorLayout) rootView, appBar,
          fragmentTgtRecommendation, binding_loadingView, rvRecProducts, toolbar);
    }
    // id holds the last ID tried. If appBar and loadingView are found but rvRecProducts is not,
    // the message names rvRecProducts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
