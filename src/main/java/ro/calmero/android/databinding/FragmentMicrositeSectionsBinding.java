/*
 * Holds typed references to the views of the fragment_microsite_sections layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * the loading layout and the list, then returns an immutable binding, or throws naming the first
 * missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentMicrositeSectionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LoadingViewMicrositeSectionsBinding loadingLayout;

  @NonNull
  public final RecyclerView rvMicrositeSections;

  private FragmentMicrositeSectionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LoadingViewMicrositeSectionsBinding loadingLayout,
      @NonNull RecyclerView rvMicrositeSections) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingLayout = loadingLayout;
    this.rvMicrositeSections = rvMicrositeSections;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicrositeSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicrositeSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, comes back; attachToParent true then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_microsite_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicrositeSectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so it can never trigger the missing-view
      // branch; a root of another type throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingViewMicrositeSectionsBinding binding_loadingLayout = LoadingViewMicrositeSectionsBinding.bind(loadingLayout);

      id = R.id.rvMicrositeSections;
      RecyclerView rvMicrositeSections = ViewBindings.findChildViewById(rootView, id);
      if (rvMicrositeSections == null) {
        break missingId;
      }

      return new FragmentMicrositeSectionsBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_loadingLayout, rvMicrositeSections);
    }
    // Reached only through a break, with id naming the view that failed; for example, it is
    // R.id.rvMicrositeSections when the loading layout was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
