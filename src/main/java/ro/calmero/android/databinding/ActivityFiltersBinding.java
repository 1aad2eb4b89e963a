/*
 * Binds the filters layout to typed fields: an app bar, a toolbar, a card, two RelativeLayouts, a
 * NestedScrollView, a RecyclerView and three text views. inflate builds the layout and delegates
 * to bind. bind fetches each required descendant by id in order, and at the first absent one it
 * throws a NullPointerException that names it. The root ConstraintLayout is stored twice, once as
 * the private rootView and once as the public clParent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ActivityFiltersBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is the root view itself and not a child, so changes made through clParent are changes to
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CardView cvCategories;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlBtnContainer;

  @NonNull
  public final RecyclerView rvFiltersAdapter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvApplyFilters;

  @NonNull
  public final AppCompatTextView tvResetFilters;

  @NonNull
  public final FontTextView tvRuptureTitle;

  private ActivityFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clParent,
      @NonNull CardView cvCategories, @NonNull RelativeLayout loadingView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlBtnContainer,
      @NonNull RecyclerView rvFiltersAdapter, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvApplyFilters, @NonNull AppCompatTextView tvResetFilters,
      @NonNull FontTextView tvRuptureTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clParent = clParent;
    this.cvCategories = cvCategories;
    this.loadingView = loadingView;
    this.nestedScrollView = nestedScrollView;
    this.rlBtnContainer = rlBtnContainer;
    this.rvFiltersAdapter = rvFiltersAdapter;
    this.toolbar = toolbar;
    this.tvApplyFilters = tvApplyFilters;
    this.tvResetFilters = tvResetFilters;
    this.tvRuptureTitle = tvRuptureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-derived layout parameters and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the root's layout parameters, and
    // addView below attaches it when requested. attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that could
    // not be found.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and reaching the exception
    // below. Example: if appBarLayout and cvCategories are found but loadingView is not, id is
    // R.id.loadingView when the block is left.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // findChildViewById searches only descendants and would never return the root, so the root
      // is cast directly. No null check is needed because rootView is required to be non-null.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.cvCategories;
      CardView cvCategories = ViewBindings.findChildViewById(rootView, id);
      if (cvCategories == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlBtnContainer;
      RelativeLayout rlBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnContainer == null) {
        break missingId;
      }

      id = R.id.rvFiltersAdapter;
      RecyclerView rvFiltersAdapter = ViewBindings.findChildViewById(rootView, id);
      if (rvFiltersAdapter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvApplyFilters;
      AppCompatTextView tvApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyFilters == null) {
        break missingId;
      }

      id = R.id.tvResetFilters;
      AppCompatTextView tvResetFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvResetFilters == null) {
        break missingId;
      }

      id = R.id.tvRuptureTitle;
      FontTextView tvRuptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuptureTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and through clParent. The cast requires a
      // ConstraintLayout root; any other type fails here with ClassCastException.
      return new ActivityFiltersBinding((ConstraintLayout) rootView, appBarLayout, clParent,
          cvCategories, loadingView, nestedScrollView, rlBtnContainer, rvFiltersAdapter, toolbar,
          tvApplyFilters, tvResetFilters, tvRuptureTitle);
    }
    // Resolves the numeric id to its resource name, so the message says which view the layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
