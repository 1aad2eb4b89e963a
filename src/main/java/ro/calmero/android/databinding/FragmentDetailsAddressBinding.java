/*
 * Binds the address-details layout, rooted in a ConstraintLayout, to typed fields for its app bar,
 * toolbar, a details container and an included loading overlay. Both inflate overloads end in
 * bind. bind resolves the four children in order, wraps the loading include, and throws a
 * NullPointerException naming the first missing id. The instance exists only after every child is
 * found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class FragmentDetailsAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayoutCompat llAddressDetails;

  /**
   * Holds a binding object rather than a LinearLayout: bind wraps the view found under
   * R.id.llLoading with IncludeProgressLoadingBinding.bind.
   */
  @NonNull
  public final IncludeProgressLoadingBinding llLoading;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDetailsAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayoutCompat llAddressDetails,
      @NonNull IncludeProgressLoadingBinding llLoading, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llAddressDetails = llAddressDetails;
    this.llLoading = llLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflated root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the addView below does that, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_details_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches only beneath rootView and casts the match to the declared type,
      // so a view of another class under this id throws a ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.llAddressDetails;
      LinearLayoutCompat llAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAddressDetails == null) {
        break missingId;
      }

      id = R.id.llLoading;
      // Located as a plain View so a missing include triggers the same break as any other child.
      View llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_llLoading = IncludeProgressLoadingBinding.bind(llLoading);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed.
      return new FragmentDetailsAddressBinding((ConstraintLayout) rootView, appBarLayout,
          llAddressDetails, binding_llLoading, toolbar);
    }
    // When appBarLayout and llAddressDetails exist but llLoading does not, id is R.id.llLoading
    // here and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
