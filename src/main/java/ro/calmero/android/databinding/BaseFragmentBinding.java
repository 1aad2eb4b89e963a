/*
 * Binds the base_fragment layout: a FrameLayout root with an error container, a loader layout and
 * two included progress-loading views. bind locates each child in order and wraps the two included
 * views with IncludeProgressLoadingBinding.bind, so callers reach their inner views through nested
 * bindings. Any missing ID ends in a NullPointerException naming it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class BaseFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout errorFragmentContainer;

  /**
   * Holds the nested binding created from the view found under requests_progress_loader, not the
   * raw view.
   */
  @NonNull
  public final IncludeProgressLoadingBinding requestsProgressLoader;

  @NonNull
  public final FrameLayout requestsProgressLoaderLayout;

  @NonNull
  public final IncludeProgressLoadingBinding vBaseFragmentLoading;

  private BaseFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout errorFragmentContainer,
      @NonNull IncludeProgressLoadingBinding requestsProgressLoader,
      @NonNull FrameLayout requestsProgressLoaderLayout,
      @NonNull IncludeProgressLoadingBinding vBaseFragmentLoading) {
    this.rootView = rootView;
    this.errorFragmentContainer = errorFragmentContainer;
    this.requestsProgressLoader = requestsProgressLoader;
    this.requestsProgressLoaderLayout = requestsProgressLoaderLayout;
    this.vBaseFragmentLoading = vBaseFragmentLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment, when requested, is done by hand and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_fragment_container;
      FrameLayout errorFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorFragmentContainer == null) {
        break missingId;
      }

      id = R.id.requests_progress_loader;
      // Looked up as a plain View because it is handed straight to the nested binding rather than
      // stored.
      View requestsProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (requestsProgressLoader == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything it throws surfaces before
      // requests_progress_loader_layout and v_base_fragment_loading are checked.
      IncludeProgressLoadingBinding binding_requestsProgressLoader = IncludeProgressLoadingBinding.bind(requestsProgressLoader);

      id = R.id.requests_progress_loader_layout;
      FrameLayout requestsProgressLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestsProgressLoaderLayout == null) {
        break missingId;
      }

      id = R.id.v_base_fragment_loading;
      // Same pattern as the first loader: a plain View lookup, then wrapping in its own
      // IncludeProgressLoadingBinding.
      View vBaseFragmentLoading = ViewBindings.findChildViewById(rootView, id);
      if (vBaseFragmentLoading == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_vBaseFragmentLoading = IncludeProgressLoadingBinding.bind(vBaseFragmentLoading);

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException after all
      // children have been resolved.
      return new BaseFragmentBinding((FrameLayout) rootView, errorFragmentContainer,
          binding_requestsProgressLoader, requestsProgressLoaderLayout,
          binding_vBaseFragmentLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
