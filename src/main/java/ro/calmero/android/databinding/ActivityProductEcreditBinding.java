/*
 * Binds the e-credit product layout. inflate loads it unattached and optionally adds it to a
 * parent, then bind resolves the app bar, the included loading layout, the list and the toolbar by
 * ID. A missing view stops bind with a NullPointerException naming that ID, so a returned binding
 * always has every field set.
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

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class ActivityProductEcreditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding for an included layout rather than a raw view, so the layout's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvProductEcredit;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProductEcreditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull RecyclerView rvProductEcredit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loadingView = loadingView;
    this.rvProductEcredit = rvProductEcredit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductEcreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductEcreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_product_ecredit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductEcreditBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, and id then still holds the failing lookup's ID
    // for the message below.
    missingId: {
      id = hu.emag.android.R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // The included layout's inner views are resolved by its own bind, not by the checks in this
      // method.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = hu.emag.android.R.id.rvProductEcredit;
      RecyclerView rvProductEcredit = rootView.findViewById(id);
      if (rvProductEcredit == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, or a ClassCastException is
      // thrown.
      return new ActivityProductEcreditBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_loadingView, rvProductEcredit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
