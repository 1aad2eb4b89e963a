/*
 * Wraps the inflated genius landing bottom-sheet layout, rooted at a RelativeLayout, and exposes
 * each required child view as a typed final field. Callers get an instance from inflate, which
 * inflates the layout resource and passes the root to bind, or they call bind directly on a root
 * that is already inflated. bind looks up each child by resource id in a fixed order and stops at
 * the first one that is absent. In that case it throws a NullPointerException naming the id, so a
 * returned binding always has every field set. The included loading view is exposed through its
 * own nested binding rather than as a plain view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * Instances cannot change: every field is final and is set once in the private constructor. The
 * only way to obtain one is through bind.
 */
public final class FragmentBottomSheetGeniusLandingBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout, and it is what
   * getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToCart;

  @NonNull
  public final AppCompatTextView btnHide;

  @NonNull
  public final CardView cvOfferContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  /**
   * Holds the binding built from the included loading view, not the view itself, so that view's
   * children are reached through this object.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  /**
   * Refers to the root view itself, not a child. bind assigns it from the same object as rootView,
   * so this field and getRoot return one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlGeniusLandingBottomshit;

  @NonNull
  public final RecyclerView rvGeniusBenefit;

  @NonNull
  public final AppCompatTextView tvChooseLocation;

  @NonNull
  public final AppCompatTextView tvGeniusLabel;

  @NonNull
  public final AppCompatTextView tvGeniusTitle;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSuccessMessage;

  @NonNull
  public final View viewSlideIndicator;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentBottomSheetGeniusLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddToCart, @NonNull AppCompatTextView btnHide,
      @NonNull CardView cvOfferContainer, @NonNull View divider, @NonNull View gradientBottom,
      @NonNull AppCompatImageView ivGeniusLogo, @NonNull IncludeProgressLoadingBinding loadingLayout,
      @NonNull RelativeLayout rlGeniusLandingBottomshit, @NonNull RecyclerView rvGeniusBenefit,
      @NonNull AppCompatTextView tvChooseLocation, @NonNull AppCompatTextView tvGeniusLabel,
      @NonNull AppCompatTextView tvGeniusTitle, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvSuccessMessage, @NonNull View viewSlideIndicator) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnHide = btnHide;
    this.cvOfferContainer = cvOfferContainer;
    this.divider = divider;
    this.gradientBottom = gradientBottom;
    this.ivGeniusLogo = ivGeniusLogo;
    this.loadingLayout = loadingLayout;
    this.rlGeniusLandingBottomshit = rlGeniusLandingBottomshit;
    this.rvGeniusBenefit = rvGeniusBenefit;
    this.tvChooseLocation = tvChooseLocation;
    this.tvGeniusLabel = tvGeniusLabel;
    this.tvGeniusTitle = tvGeniusTitle;
    this.tvPrice = tvPrice;
    this.tvSuccessMessage = tvSuccessMessage;
    this.viewSlideIndicator = viewSlideIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentBottomSheetGeniusLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater, but attach is always false, which lets the inflater build the
   * root's layout params for the parent's type. The root is attached by addView only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static FragmentBottomSheetGeniusLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_genius_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved with ViewBindings.findChildViewById, which searches rootView's
   * descendants and yields null when the id is absent. The local id is set before each lookup, so
   * when a lookup fails and the labeled block is left by break, id still holds the id that failed.
   * Example: if btnAddToCart and btnHide are found but cvOfferContainer is not, the block exits
   * with id equal to R.id.cvOfferContainer, and the exception names that resource.
   */
  @NonNull
  public static FragmentBottomSheetGeniusLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddToCart;
      AppCompatButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnHide;
      AppCompatTextView btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.cvOfferContainer;
      CardView cvOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvOfferContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gradientBottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      id = R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // This runs only once loadingLayout is known to be non-null. The included view is wrapped in
      // its own binding before the remaining lookups.
      IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

      // There is no lookup here because the root itself fills this field. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout rlGeniusLandingBottomshit = (RelativeLayout) rootView;

      id = R.id.rvGeniusBenefit;
      RecyclerView rvGeniusBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvGeniusBenefit == null) {
        break missingId;
      }

      id = R.id.tvChooseLocation;
      AppCompatTextView tvChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLocation == null) {
        break missingId;
      }

      id = R.id.tvGeniusLabel;
      AppCompatTextView tvGeniusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGeniusLabel == null) {
        break missingId;
      }

      id = R.id.tvGeniusTitle;
      AppCompatTextView tvGeniusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeniusTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSuccessMessage;
      AppCompatTextView tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      id = R.id.viewSlideIndicator;
      View viewSlideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSlideIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new FragmentBottomSheetGeniusLandingBinding((RelativeLayout) rootView, btnAddToCart,
          btnHide, cvOfferContainer, divider, gradientBottom, ivGeniusLogo,
          binding_loadingLayout, rlGeniusLandingBottomshit, rvGeniusBenefit, tvChooseLocation,
          tvGeniusLabel, tvGeniusTitle, tvPrice, tvSuccessMessage, viewSlideIndicator);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
