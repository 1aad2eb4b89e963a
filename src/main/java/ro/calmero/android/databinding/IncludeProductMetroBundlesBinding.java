/*
 * Binds the include_product_metro_bundles layout, whose root must be a LinearLayout holding a
 * RecyclerView and two FontTextViews. Unlike the bindings that merge into a parent, inflate here
 * creates a separate root view, optionally adds it to a parent, and passes that new root to bind.
 * getRoot is typed as LinearLayout because bind casts the root it receives.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductMetroBundlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMetroBundles;

  @NonNull
  public final FontTextView tvSeeAllPackages;

  @NonNull
  public final FontTextView tvTitle;

  private IncludeProductMetroBundlesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMetroBundles, @NonNull FontTextView tvSeeAllPackages,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.rvMetroBundles = rvMetroBundles;
    this.tvSeeAllPackages = tvSeeAllPackages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: with no parent, the inflated root gets no layout params from a
   * container.
   */
  @NonNull
  public static IncludeProductMetroBundlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductMetroBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are generated for it; attaching is left to
    // the addView call below, so the view is never attached twice.
    View root = inflater.inflate(R.layout.include_product_metro_bundles, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductMetroBundlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMetroBundles;
      RecyclerView rvMetroBundles = ViewBindings.findChildViewById(rootView, id);
      if (rvMetroBundles == null) {
        break missingId;
      }

      id = R.id.tvSeeAllPackages;
      FontTextView tvSeeAllPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllPackages == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means bind throws ClassCastException if the root isn't a LinearLayout, even when
      // all three children exist.
      return new IncludeProductMetroBundlesBinding((LinearLayout) rootView, rvMetroBundles,
          tvSeeAllPackages, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
