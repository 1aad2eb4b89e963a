/*
 * Binds the recommended products listing: a CoordinatorLayout root with an app bar, a toolbar, a
 * RecyclerView and an included progress-loading layout. inflate produces the tree and passes it to
 * bind, which looks up each id in turn and stops at the first absent view, throwing with that
 * view's resource name. The loading view is wrapped in its own binding, so its children are
 * checked when this binding is built, and a fault there is reported by that class.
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

public final class FragmentRecProductsListingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the nested binding for the included loading layout; its getRoot() is the view found
   * under R.id.loadingView.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvRecProducts;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRecProductsListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull RecyclerView rvRecProducts, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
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
  public static FragmentRecProductsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecProductsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes the layout params; attaching is a separate addView step,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rec_products_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecProductsListingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so the exception after this block names exactly
    // the view whose lookup returned null.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Found as a plain View because it is an include; only once it is known to be non-null is it
      // handed to the nested binding.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // If a child inside the loading layout is missing, IncludeProgressLoadingBinding.bind throws
      // first, so rvRecProducts and toolbar are never checked.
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

      // The root must be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new FragmentRecProductsListingBinding((CoordinatorLayout) rootView, appBar,
          binding_loadingView, rvRecProducts, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
