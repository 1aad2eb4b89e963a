/*
 * Binds the vouchers screen layout: an app bar with toolbar, a voucher list and an included
 * loading block. inflate produces the detached tree and hands it to bind. bind resolves each child
 * by id, wraps the included block in its own IncludeProgressLoadingBinding, and throws with the
 * resource name of the first id it cannot find. The result holds only final references to the
 * views it was given.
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

public final class FragmentVouchersV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding rather than a raw view; its own fields reach the children inside the included
   * loading layout.
   */
  @NonNull
  public final IncludeProgressLoadingBinding llLoading;

  @NonNull
  public final RecyclerView rvVouchers;

  @NonNull
  public final Toolbar toolbar;

  private FragmentVouchersV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull IncludeProgressLoadingBinding llLoading,
      @NonNull RecyclerView rvVouchers, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llLoading = llLoading;
    this.rvVouchers = rvVouchers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVouchersV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVouchersV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the layout root, with parent used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_vouchers_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVouchersV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.llLoading;
      View llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }
      // The included view is first found as a plain View and then wrapped; anything that bind
      // throws surfaces before rvVouchers and toolbar are even looked up.
      IncludeProgressLoadingBinding binding_llLoading = IncludeProgressLoadingBinding.bind(llLoading);

      id = R.id.rvVouchers;
      RecyclerView rvVouchers = ViewBindings.findChildViewById(rootView, id);
      if (rvVouchers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentVouchersV2Binding((ConstraintLayout) rootView, appBarLayout,
          binding_llLoading, rvVouchers, toolbar);
    }
    // Reports the id of the step that broke out, for example the toolbar's resource name when only
    // the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
