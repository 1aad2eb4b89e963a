/*
 * Holds direct references to the views of the fragment_atc_rec_listing layout, so callers need no
 * repeated lookups. Callers get an instance from inflate, which builds the view tree and hands it
 * to bind, or from bind alone for a tree that already exists. bind finds every required child by
 * ID, wraps the two included sub-layouts in their own bindings, and throws if any view is absent,
 * so a returned instance never holds a null field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.ViewFreeDeliveryProgressBar;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingVoucherProgressCampaignView;

public final class FragmentAtcRecListingBinding implements ViewBinding {
  /**
   * This is the same object as clRoot; it is kept separately so getRoot can return it typed as the
   * layout's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnContinueShopping;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayoutCompat llEmptyScreen;

  /**
   * Holds the binding of an included sub-layout rather than a raw view, so that sub-layout's own
   * views are reached through this object.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBottomNavBinding toolbar;

  @NonNull
  public final ViewFreeDeliveryProgressBar viewDeliveryProgressContainer;

  @NonNull
  public final ProductListingVoucherProgressCampaignView voucherProgressCampaignView;

  private FragmentAtcRecListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnContinueShopping,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flContainer,
      @NonNull LinearLayoutCompat llEmptyScreen, @NonNull IncludeProgressLoadingBinding loading,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBottomNavBinding toolbar,
      @NonNull ViewFreeDeliveryProgressBar viewDeliveryProgressContainer,
      @NonNull ProductListingVoucherProgressCampaignView voucherProgressCampaignView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnContinueShopping = btnContinueShopping;
    this.clRoot = clRoot;
    this.flContainer = flContainer;
    this.llEmptyScreen = llEmptyScreen;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewDeliveryProgressContainer = viewDeliveryProgressContainer;
    this.voucherProgressCampaignView = voucherProgressCampaignView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtcRecListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtcRecListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the branch below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_atc_rec_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtcRecListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order, and id is set before each one, so after a break it names the
    // first view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnContinueShopping;
      AppCompatButton btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShopping == null) {
        break missingId;
      }

      // The root itself carries the clRoot ID, so it is used as it is instead of being searched
      // for among its children; a root of another type fails this cast with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.llEmptyScreen;
      LinearLayoutCompat llEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyScreen == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include's root is found as a plain View and then handed to the sub-layout's own bind
      // to get typed access to its children.
      IncludeProgressLoadingBinding binding_loading = IncludeProgressLoadingBinding.bind(loading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Follows the same include pattern as loading and produces the toolbar's binding.
      ToolbarBottomNavBinding binding_toolbar = ToolbarBottomNavBinding.bind(toolbar);

      id = R.id.viewDeliveryProgressContainer;
      ViewFreeDeliveryProgressBar viewDeliveryProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryProgressContainer == null) {
        break missingId;
      }

      id = R.id.voucherProgressCampaignView;
      ProductListingVoucherProgressCampaignView voucherProgressCampaignView = ViewBindings.findChildViewById(rootView, id);
      if (voucherProgressCampaignView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field is non-null.
      return new FragmentAtcRecListingBinding((ConstraintLayout) rootView, appBarLayout,
          btnContinueShopping, clRoot, flContainer, llEmptyScreen, binding_loading, recyclerView,
          binding_toolbar, viewDeliveryProgressContainer, voucherProgressCampaignView);
    }
    // getResourceName yields a package:type/entry name, so a missing recyclerView is reported as
    // something like ro.calmero.android:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
