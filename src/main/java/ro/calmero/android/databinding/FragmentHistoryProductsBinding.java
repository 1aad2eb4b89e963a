/*
 * Wraps the product history layout under a LinearLayoutCompat root. It holds an app bar, a
 * toolbar, a label, a content RecyclerView, a loading ProgressBar, an empty-state container and a
 * ViewCompareProductList. inflate loads the layout and calls bind, which looks up all seven
 * children by ID in a fixed order and builds the binding only when each one is found. The first
 * absent child ends the lookups, and its resource name goes into the thrown NullPointerException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.compare.presentation.view.components.ViewCompareProductList;

public final class FragmentHistoryProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewCompareProductList compareListView;

  @NonNull
  public final LinearLayoutCompat emptyStateView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvLabel;

  private FragmentHistoryProductsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBar, @NonNull ViewCompareProductList compareListView,
      @NonNull LinearLayoutCompat emptyStateView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvContent, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.compareListView = compareListView;
    this.emptyStateView = emptyStateView;
    this.pbLoading = pbLoading;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
  }

  /**
   * Returns the LinearLayoutCompat handed to bind, under which all seven fields were found.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentHistoryProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so the layout's own root is returned. Attaching, if
   * asked for, happens afterwards and needs a non-null parent.
   */
  @NonNull
  public static FragmentHistoryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryProductsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run appBar, compareListView, emptyStateView, pbLoading, rvContent, toolbar, tvLabel.
    // For example, with pbLoading absent, three views are found, id ends as R.id.pbLoading and the
    // last three are never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.compareListView;
      ViewCompareProductList compareListView = ViewBindings.findChildViewById(rootView, id);
      if (compareListView == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      LinearLayoutCompat emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayoutCompat.
      return new FragmentHistoryProductsBinding((LinearLayoutCompat) rootView, appBar,
          compareListView, emptyStateView, pbLoading, rvContent, toolbar, tvLabel);
    }
    // The resource name comes from the root's Resources, so the message shows package, type and
    // entry name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
