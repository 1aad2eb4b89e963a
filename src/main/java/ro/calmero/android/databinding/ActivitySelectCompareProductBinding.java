/*
 * Binds the select-compare-product screen's layout to typed view references. Inflate builds the
 * view tree and hands it to bind. Bind looks up the app bar, the heads-up include, the product
 * list and the toolbar by id and keeps them in final fields. The include is wrapped through
 * CompareHeadsUpLayoutBinding.bind, so its own children are checked as well.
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

public final class ActivitySelectCompareProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CompareHeadsUpLayoutBinding compareHeadsUpLayout;

  @NonNull
  public final RecyclerView compareProductsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectCompareProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CompareHeadsUpLayoutBinding compareHeadsUpLayout,
      @NonNull RecyclerView compareProductsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.compareHeadsUpLayout = compareHeadsUpLayout;
    this.compareProductsRecyclerView = compareProductsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCompareProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCompareProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets parent supply layout params and leaves the add to
    // the flag below. The one-argument overload arrives with parent null and attachToParent false.
    View root = inflater.inflate(R.layout.activity_select_compare_product, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCompareProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in field order, and id always holds the last one tried, so the exception names
    // the first view not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.compare_heads_up_layout;
      View compareHeadsUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (compareHeadsUpLayout == null) {
        break missingId;
      }
      // If the included view exists but lacks one of its own children, this nested bind throws
      // with that child's id before the recycler view and toolbar are checked.
      CompareHeadsUpLayoutBinding binding_compareHeadsUpLayout = CompareHeadsUpLayoutBinding.bind(compareHeadsUpLayout);

      id = R.id.compare_products_recycler_view;
      RecyclerView compareProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compareProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new ActivitySelectCompareProductBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_compareHeadsUpLayout, compareProductsRecyclerView, toolbar);
    }
    // getResourceName gives the full package:id/name form, so a missing toolbar produces a message
    // ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
