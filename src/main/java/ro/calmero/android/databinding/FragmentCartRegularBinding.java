/*
 * Binds a FrameLayout-rooted layout with a loading view from an included layout and an
 * AnimFixRecyclerView list. bind reuses the root as the container field, wraps the included view
 * in an IncludeProgressLoadingBinding and finds the list, both by IDs from the other package's R
 * class; a missing one stops binding with its resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.AnimFixRecyclerView;

public final class FragmentCartRegularBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCartMainContainer;

  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final AnimFixRecyclerView rvCartList;

  private FragmentCartRegularBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCartMainContainer, @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull AnimFixRecyclerView rvCartList) {
    this.rootView = rootView;
    this.flCartMainContainer = flCartMainContainer;
    this.loadingView = loadingView;
    this.rvCartList = rvCartList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartRegularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the cart's main container
      FrameLayout flCartMainContainer = (FrameLayout) rootView;

      // Only this lookup and the list lookup can fail; the container comes from the root without
      // an ID, so it never reaches the error path.
      id = hu.emag.android.R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested binding is built before the list lookup, so it exists even when the list is
      // then found missing and bind throws.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = hu.emag.android.R.id.rv_cart_list;
      AnimFixRecyclerView rvCartList = (AnimFixRecyclerView) rootView.findViewById(id);
      if (rvCartList == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as flCartMainContainer, so getRoot() and
      // flCartMainContainer return the same FrameLayout.
      return new FragmentCartRegularBinding((FrameLayout) rootView, flCartMainContainer,
          binding_loadingView, rvCartList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
