/*
 * Wraps the favourites tab layout: an included empty-state block, a loading FrameLayout and the
 * favourites RecyclerView, all under a RelativeLayout root. inflate loads the layout and calls
 * bind, which resolves each child by ID. The included block is itself wrapped by
 * IncludeNoFavsOrLoginBinding.bind, so callers reach its inner views through the emptyState field
 * rather than through a plain View. A missing child makes bind throw NullPointerException naming
 * its ID.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentFavoritesTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoFavsOrLoginBinding emptyState;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final RecyclerView rvFavorites;

  private FragmentFavoritesTabBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoFavsOrLoginBinding emptyState, @NonNull FrameLayout flLoading,
      @NonNull RecyclerView rvFavorites) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.flLoading = flLoading;
    this.rvFavorites = rvFavorites;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent makes addView throw NullPointerException; with false,
   * parent only supplies layout params for the root.
   */
  @NonNull
  public static FragmentFavoritesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesTabBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Runs only after the include's root view is found, so the nested bind always gets a
      // non-null view. Only the nested binding, not the raw View, is kept for the constructor.
      IncludeNoFavsOrLoginBinding binding_emptyState = IncludeNoFavsOrLoginBinding.bind(emptyState);

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.rvFavorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout.
      return new FragmentFavoritesTabBinding((RelativeLayout) rootView, binding_emptyState,
          flLoading, rvFavorites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
