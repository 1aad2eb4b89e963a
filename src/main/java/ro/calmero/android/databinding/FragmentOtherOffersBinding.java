/*
 * Maps the fragment_other_offers layout onto typed fields. The layout has a FrameLayout root that
 * is also flContent, plus a ConstraintLayout, an included progress layout, the offers list, a
 * scrim view, a toolbar and a voucher view. The inflate overloads build the tree and call bind,
 * which resolves each child by id in field order and returns an immutable binding. The first id
 * that cannot be found ends the lookups and is reported in a NullPointerException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewResealedVoucher;

public final class FragmentOtherOffersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * The root itself, exposed again under this name; this field and getRoot return the same object.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Binding of the included progress layout, created by its own bind while this class's bind runs.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final View scrimView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewResealedVoucher viewResealedVoucher;

  private FragmentOtherOffersBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull FrameLayout flContent,
      @NonNull IncludeProgressLoadingBinding loadingLayout, @NonNull RecyclerView rvOffers,
      @NonNull View scrimView, @NonNull Toolbar toolbar,
      @NonNull ViewResealedVoucher viewResealedVoucher) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.flContent = flContent;
    this.loadingLayout = loadingLayout;
    this.rvOffers = rvOffers;
    this.scrimView = scrimView;
    this.toolbar = toolbar;
    this.viewResealedVoucher = viewResealedVoucher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not the parent; adding to the parent
    // happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_other_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      // No lookup here: a root that is not a FrameLayout throws ClassCastException at this point,
      // after clParent has already been found.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

      id = R.id.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.scrimView;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewResealedVoucher;
      ViewResealedVoucher viewResealedVoucher = ViewBindings.findChildViewById(rootView, id);
      if (viewResealedVoucher == null) {
        break missingId;
      }

      return new FragmentOtherOffersBinding((FrameLayout) rootView, clParent, flContent,
          binding_loadingLayout, rvOffers, scrimView, toolbar, viewResealedVoucher);
    }
    // Reached only through a break; for example, when every view up to toolbar is found but
    // viewResealedVoucher is not, id holds R.id.viewResealedVoucher and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
