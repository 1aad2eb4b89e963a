/*
 * Gives the search screen's views as typed fields so callers skip repeated id lookups. Either
 * inflate overload inflates the layout and passes the new root to bind. Bind finds each required
 * child in a fixed order, then either builds the instance or throws an error naming the first id
 * it could not find. The fields are final, so the object reflects the tree only as it was when
 * bind ran.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as flSearchContainer, because bind fills both from
   * the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnOpenCamera;

  @NonNull
  public final AppCompatButton btnSelectPhoto;

  @NonNull
  public final AppCompatEditText etSearchQuery;

  @NonNull
  public final ConstraintLayout flSearchContainer;

  @NonNull
  public final AppCompatImageView ivSearchBack;

  @NonNull
  public final AppCompatImageView ivSearchClear;

  @NonNull
  public final ConstraintLayout layoutVisualSearchButtons;

  @NonNull
  public final RelativeLayout rlSearchContainer;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument that
   * reaches it is null.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatButton btnOpenCamera, @NonNull AppCompatButton btnSelectPhoto,
      @NonNull AppCompatEditText etSearchQuery, @NonNull ConstraintLayout flSearchContainer,
      @NonNull AppCompatImageView ivSearchBack, @NonNull AppCompatImageView ivSearchClear,
      @NonNull ConstraintLayout layoutVisualSearchButtons, @NonNull RelativeLayout rlSearchContainer,
      @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnOpenCamera = btnOpenCamera;
    this.btnSelectPhoto = btnSelectPhoto;
    this.etSearchQuery = etSearchQuery;
    this.flSearchContainer = flSearchContainer;
    this.ivSearchBack = ivSearchBack;
    this.ivSearchClear = ivSearchClear;
    this.layoutVisualSearchButtons = layoutVisualSearchButtons;
    this.rlSearchContainer = rlSearchContainer;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root, never the
    // parent. The parent still supplies layout params, and the attach happens just below. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view, so the exception names only that one even if several
   * are absent. For example, if btnSelectPhoto is missing, id still holds R.id.btnSelectPhoto when
   * the block is left, and the message ends with that id's full resource name.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The field type comes from the generic return of findChildViewById. A view that has this id
      // but a different class therefore fails with ClassCastException, not with the missing-view
      // error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnOpenCamera;
      AppCompatButton btnOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.id.btnSelectPhoto;
      AppCompatButton btnSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPhoto == null) {
        break missingId;
      }

      id = R.id.etSearchQuery;
      AppCompatEditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      // This field is the root itself, taken by cast with no id lookup and no null check. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout flSearchContainer = (ConstraintLayout) rootView;

      id = R.id.ivSearchBack;
      AppCompatImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.ivSearchClear;
      AppCompatImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.layoutVisualSearchButtons;
      ConstraintLayout layoutVisualSearchButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisualSearchButtons == null) {
        break missingId;
      }

      id = R.id.rlSearchContainer;
      RelativeLayout rlSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchContainer == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ConstraintLayout) rootView, appBarLayout, btnOpenCamera,
          btnSelectPhoto, etSearchQuery, flSearchContainer, ivSearchBack, ivSearchClear,
          layoutVisualSearchButtons, rlSearchContainer, rvSearch);
    }
    // Reached only through a break, so id holds the lookup that returned null. getResourceName
    // turns that int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
