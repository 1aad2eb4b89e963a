/*
 * Binds the home screen's view tree to typed fields: a CoordinatorLayout root with a RecyclerView,
 * a plain header View, a search bar and a notification bell. Both inflate overloads load
 * R.layout.fragment_home and pass the root to bind, which looks up each child by id and either
 * builds the binding or throws naming the first id not found.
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
import ro.calmero.android.cleancode.ui.ViewCommonSearchBar;
import ro.calmero.android.cleancode.ui.ViewNotificationBell;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvHomeContent;

  @NonNull
  public final View viewHomeHeaderWhite;

  @NonNull
  public final ViewCommonSearchBar viewHomeSearch;

  @NonNull
  public final ViewNotificationBell viewNotificationBell;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvHomeContent, @NonNull View viewHomeHeaderWhite,
      @NonNull ViewCommonSearchBar viewHomeSearch,
      @NonNull ViewNotificationBell viewNotificationBell) {
    this.rootView = rootView;
    this.rvHomeContent = rvHomeContent;
    this.viewHomeHeaderWhite = viewHomeHeaderWhite;
    this.viewHomeSearch = viewHomeSearch;
    this.viewNotificationBell = viewNotificationBell;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the layout's root is inflated without
    // parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and attaching
    // is done by addView below, so a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so when a break jumps out, id names the view
    // that failed; for example, with rvHomeContent found but viewHomeHeaderWhite absent, the
    // message carries the viewHomeHeaderWhite resource name.
    missingId: {
      id = R.id.rvHomeContent;
      RecyclerView rvHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeContent == null) {
        break missingId;
      }

      id = R.id.viewHomeHeaderWhite;
      View viewHomeHeaderWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeHeaderWhite == null) {
        break missingId;
      }

      id = R.id.viewHomeSearch;
      ViewCommonSearchBar viewHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeSearch == null) {
        break missingId;
      }

      id = R.id.viewNotificationBell;
      ViewNotificationBell viewNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationBell == null) {
        break missingId;
      }

      return new FragmentHomeBinding((CoordinatorLayout) rootView, rvHomeContent,
          viewHomeHeaderWhite, viewHomeSearch, viewNotificationBell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
