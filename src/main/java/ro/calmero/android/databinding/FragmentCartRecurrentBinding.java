/*
 * Binds the children of the fragment_cart_recurrent layout under a FrameLayout root: a loading
 * FrameLayout, a RecyclerView and an empty-state FontTextView. inflate produces the tree and
 * passes it to bind, which finds each child by ID and throws if one is missing, so every field of
 * a returned binding is set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class FragmentCartRecurrentBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root has no public field and is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final FontTextView tvEmptyState;

  private FragmentCartRecurrentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingView, @NonNull RecyclerView rvContent,
      @NonNull FontTextView tvEmptyState) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvContent = rvContent;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartRecurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartRecurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens in the branch below, which
    // requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cart_recurrent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartRecurrentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Checks run in the order loadingView, rvContent, tvEmptyState; the first one not found breaks
    // out with id set to it.
    missingId: {
      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      FontTextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCartRecurrentBinding((FrameLayout) rootView, loadingView, rvContent,
          tvEmptyState);
    }
    // Turns the failing ID into its full resource name, for example
    // ro.calmero.android:id/rvContent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
