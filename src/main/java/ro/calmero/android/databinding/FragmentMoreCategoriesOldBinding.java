/*
 * Gives typed access to the fragment_more_categories_old layout: a LinearLayout root holding an
 * app bar, a toolbar and a list. bind looks up those three views by id in a fixed order and
 * returns an immutable binding. The first view that is absent stops the lookups and is named in
 * the thrown exception. None of the exposed views is the root itself.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class FragmentMoreCategoriesOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvRuptureItems;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMoreCategoriesOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvRuptureItems,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvRuptureItems = rvRuptureItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreCategoriesOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreCategoriesOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; with attachToParent true it is
    // added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_categories_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreCategoriesOldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id to that view's id before breaking out, so the code after the block knows
    // which view was missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rvRuptureItems;
      RecyclerView rvRuptureItems = ViewBindings.findChildViewById(rootView, id);
      if (rvRuptureItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentMoreCategoriesOldBinding((LinearLayout) rootView, appBarLayout,
          rvRuptureItems, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
