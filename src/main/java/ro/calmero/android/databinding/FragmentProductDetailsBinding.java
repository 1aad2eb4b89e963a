/*
 * Binds the product details screen: a FrameLayout root holding an app bar, tabs, a list of
 * content, an add-to-cart card with an animation, and several custom product widgets. inflate
 * builds the tree and then calls bind, which checks the ids in a fixed order and stops at the
 * first one that is missing. Two included layouts, the toolbar and the loading view, are found as
 * plain views and then handed to their own binding classes, so their children are checked too.
 * Every field is final and set only by the private constructor, which keeps the binding a fixed
 * snapshot of one inflated tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.ViewProductSectionTabs;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductActiveViewers;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCompare;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductStickyWallet;

public final class FragmentProductDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LottieAnimationView atcAnimationView;

  @NonNull
  public final ViewProductStickyWallet clStickyWalletInstallments;

  @NonNull
  public final ViewProductSectionTabs customSectionTabs;

  @NonNull
  public final CardView cvAtc;

  /**
   * This is a nested binding rather than a view; its root is the included toolbar view, and its
   * own fields give access to that layout's children.
   */
  @NonNull
  public final ToolbarFashionPdBinding fashionToolbar;

  /**
   * Refers to the same object that getRoot returns; bind does not look it up by id.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewProductActiveViewers llProductActiveViewers;

  /**
   * This is a nested binding over the included loading layout, built the same way as
   * fashionToolbar.
   */
  @NonNull
  public final LoadingViewProductDetailsBinding loadingLayout;

  @NonNull
  public final RecyclerView rvProductDetailsContent;

  @NonNull
  public final View scrimView;

  @NonNull
  public final AppCompatTextView tvAtc;

  @NonNull
  public final ViewProductCompare viewCompare;

  private FragmentProductDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LottieAnimationView atcAnimationView,
      @NonNull ViewProductStickyWallet clStickyWalletInstallments,
      @NonNull ViewProductSectionTabs customSectionTabs, @NonNull CardView cvAtc,
      @NonNull ToolbarFashionPdBinding fashionToolbar, @NonNull FrameLayout flContent,
      @NonNull LinearLayout linearLayout, @NonNull ViewProductActiveViewers llProductActiveViewers,
      @NonNull LoadingViewProductDetailsBinding loadingLayout,
      @NonNull RecyclerView rvProductDetailsContent, @NonNull View scrimView,
      @NonNull AppCompatTextView tvAtc, @NonNull ViewProductCompare viewCompare) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.atcAnimationView = atcAnimationView;
    this.clStickyWalletInstallments = clStickyWalletInstallments;
    this.customSectionTabs = customSectionTabs;
    this.cvAtc = cvAtc;
    this.fashionToolbar = fashionToolbar;
    this.flContent = flContent;
    this.linearLayout = linearLayout;
    this.llProductActiveViewers = llProductActiveViewers;
    this.loadingLayout = loadingLayout;
    this.rvProductDetailsContent = rvProductDetailsContent;
    this.scrimView = scrimView;
    this.tvAtc = tvAtc;
    this.viewCompare = viewCompare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is done by hand below, so
    // attachToParent true with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the view that
    // was not found. The order of the checks decides which missing view gets reported when several
    // are absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.atcAnimationView;
      LottieAnimationView atcAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (atcAnimationView == null) {
        break missingId;
      }

      id = R.id.clStickyWalletInstallments;
      ViewProductStickyWallet clStickyWalletInstallments = ViewBindings.findChildViewById(rootView, id);
      if (clStickyWalletInstallments == null) {
        break missingId;
      }

      id = R.id.customSectionTabs;
      ViewProductSectionTabs customSectionTabs = ViewBindings.findChildViewById(rootView, id);
      if (customSectionTabs == null) {
        break missingId;
      }

      id = R.id.cvAtc;
      CardView cvAtc = ViewBindings.findChildViewById(rootView, id);
      if (cvAtc == null) {
        break missingId;
      }

      id = R.id.fashionToolbar;
      // Found as a plain View because it is an included layout; a null result here means the
      // include itself is absent.
      View fashionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fashionToolbar == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a missing child inside the toolbar layout throws
      // from that class, not from the message at the end of this method.
      ToolbarFashionPdBinding binding_fashionToolbar = ToolbarFashionPdBinding.bind(fashionToolbar);

      // The root itself is used as flContent, with no search; ViewBindings.findChildViewById looks
      // below the view it is given, so it would not find the root by its own id.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llProductActiveViewers;
      ViewProductActiveViewers llProductActiveViewers = ViewBindings.findChildViewById(rootView, id);
      if (llProductActiveViewers == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // As with the toolbar, any child missing from the loading layout is reported by the nested
      // binding's bind.
      LoadingViewProductDetailsBinding binding_loadingLayout = LoadingViewProductDetailsBinding.bind(loadingLayout);

      id = R.id.rvProductDetailsContent;
      RecyclerView rvProductDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (rvProductDetailsContent == null) {
        break missingId;
      }

      id = R.id.scrimView;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.tvAtc;
      AppCompatTextView tvAtc = ViewBindings.findChildViewById(rootView, id);
      if (tvAtc == null) {
        break missingId;
      }

      id = R.id.viewCompare;
      ViewProductCompare viewCompare = ViewBindings.findChildViewById(rootView, id);
      if (viewCompare == null) {
        break missingId;
      }

      // The FrameLayout cast would throw a ClassCastException if the layout root were another
      // type. flContent, which was taken from the root a few lines up, is passed alongside it.
      return new FragmentProductDetailsBinding((FrameLayout) rootView, appBarLayout,
          atcAnimationView, clStickyWalletInstallments, customSectionTabs, cvAtc,
          binding_fashionToolbar, flContent, linearLayout, llProductActiveViewers,
          binding_loadingLayout, rvProductDetailsContent, scrimView, tvAtc, viewCompare);
    }
    // getResourceName returns the full package:type/entry name of the missing id, which makes the
    // exception text point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
