/*
 * Gives typed access to the companies listing screen: its app bar, toolbar, companies RecyclerView
 * and an included loading layout. Instances come from inflate, which inflates
 * R.layout.fragment_companies_listing and passes the root to bind, or from calling bind directly
 * on an existing root. bind checks the four ids in order, wraps the loading include in its own
 * binding, and throws a NullPointerException naming the first id it cannot find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class FragmentCompaniesListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A binding for the included progress-loading layout, built from the include's root during bind,
   * so its children are reached through this object.
   */
  @NonNull
  public final IncludeProgressLoadingBinding llLoading;

  @NonNull
  public final RecyclerView rvCompanies;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCompaniesListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull IncludeProgressLoadingBinding llLoading,
      @NonNull RecyclerView rvCompanies, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llLoading = llLoading;
    this.rvCompanies = rvCompanies;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompaniesListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompaniesListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so root is the layout's ConstraintLayout
    // even when a parent is given. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_companies_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompaniesListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id set to the view that was missing, and the
    // code after the block reports it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.llLoading;
      // Found as a plain View because only the include's root is passed on to the included
      // layout's own bind.
      View llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_llLoading = IncludeProgressLoadingBinding.bind(llLoading);

      id = R.id.rvCompanies;
      RecyclerView rvCompanies = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanies == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentCompaniesListingBinding((ConstraintLayout) rootView, appBarLayout,
          binding_llLoading, rvCompanies, toolbar);
    }
    // For example, a missing rvCompanies produces a message ending in the app package followed by
    // :id/rvCompanies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
