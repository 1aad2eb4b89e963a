/*
 * Binds item_product_details_buttons, a LinearLayout root with five required children: the
 * ImageView customIvCompare, the LottieAnimationView customIvFavIcon, and the LinearLayouts
 * llAddToFavourites, llCompare and llShare. Either inflate overload creates the view tree and
 * hands it to bind. bind resolves each child by ID and returns a binding whose public fields point
 * straight at those views. If any child cannot be found, no binding is returned and a
 * NullPointerException names that child's resource.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ro.calmero.android.R;

public final class ItemProductDetailsButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customIvCompare;

  /**
   * Typed as LottieAnimationView, so callers can drive its animation rather than only set an
   * image.
   */
  @NonNull
  public final LottieAnimationView customIvFavIcon;

  @NonNull
  public final LinearLayout llAddToFavourites;

  @NonNull
  public final LinearLayout llCompare;

  @NonNull
  public final LinearLayout llShare;

  private ItemProductDetailsButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customIvCompare, @NonNull LottieAnimationView customIvFavIcon,
      @NonNull LinearLayout llAddToFavourites, @NonNull LinearLayout llCompare,
      @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.customIvCompare = customIvCompare;
    this.customIvFavIcon = customIvFavIcon;
    this.llAddToFavourites = llAddToFavourites;
    this.llCompare = llCompare;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the same code path serves detached and attached
    // inflation. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsButtonsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its ID can be reported.
    int id;
    // Lookups run in declaration order and stop at the first miss, so only that one ID is reported
    // even if several views are absent.
    missingId: {
      id = R.id.customIvCompare;
      ImageView customIvCompare = ViewBindings.findChildViewById(rootView, id);
      if (customIvCompare == null) {
        break missingId;
      }

      id = R.id.customIvFavIcon;
      LottieAnimationView customIvFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (customIvFavIcon == null) {
        break missingId;
      }

      id = R.id.llAddToFavourites;
      LinearLayout llAddToFavourites = ViewBindings.findChildViewById(rootView, id);
      if (llAddToFavourites == null) {
        break missingId;
      }

      id = R.id.llCompare;
      LinearLayout llCompare = ViewBindings.findChildViewById(rootView, id);
      if (llCompare == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      return new ItemProductDetailsButtonsBinding((LinearLayout) rootView, customIvCompare,
          customIvFavIcon, llAddToFavourites, llCompare, llShare);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
