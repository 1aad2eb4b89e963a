/*
 * Gives typed access to the activity_accessories_overlay layout, whose root is a CoordinatorLayout
 * holding a card, a frame, a ConstraintLayout barrier, an image, a text view and a plain view.
 * bind first takes clParent from the root itself and then checks six ids in a fixed order. The
 * first id that finds nothing ends in a NullPointerException that names it. The constructor only
 * stores what bind found, so every public field is non-null once a binding exists.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

/**
 * A view binding for the layout resource R.layout.activity_accessories_overlay.
*/
public final class ActivityAccessoriesOverlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView. bind takes it from a cast of the root rather than an id
   * lookup, so it can never trigger the missing-id error.
   */
  @NonNull
  public final CoordinatorLayout clParent;

  @NonNull
  public final CardView cvBottomSheetContent;

  @NonNull
  public final FrameLayout flBottomSheetContent;

  /**
   * A Barrier is a layout helper with no drawing of its own, but bind still requires one with this
   * id to be present.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final View viewSlideIndicator;

  private ActivityAccessoriesOverlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clParent, @NonNull CardView cvBottomSheetContent,
      @NonNull FrameLayout flBottomSheetContent, @NonNull Barrier headerBarrier,
      @NonNull ImageView ivClose, @NonNull FontTextView tvTitle, @NonNull View viewSlideIndicator) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.cvBottomSheetContent = cvBottomSheetContent;
    this.flBottomSheetContent = flBottomSheetContent;
    this.headerBarrier = headerBarrier;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.viewSlideIndicator = viewSlideIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessoriesOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessoriesOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own CoordinatorLayout and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_accessories_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessoriesOverlayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Casting first means a root that is not a CoordinatorLayout throws ClassCastException
      // before any id is checked.
      CoordinatorLayout clParent = (CoordinatorLayout) rootView;

      // Ids here come from both hu.emag.android.R and ro.calmero.android.R, as written for each view.
      id = hu.emag.android.R.id.cvBottomSheetContent;
      // cvBottomSheetContent is checked before flBottomSheetContent. If both are missing, the
      // message names only the card's id.
      CardView cvBottomSheetContent = (CardView) rootView.findViewById(id);
      if (cvBottomSheetContent == null) {
        break missingId;
      }

      id = R.id.flBottomSheetContent;
      FrameLayout flBottomSheetContent = (FrameLayout) rootView.findViewById(id);
      if (flBottomSheetContent == null) {
        break missingId;
      }

      id = R.id.headerBarrier;
      Barrier headerBarrier = (Barrier) rootView.findViewById(id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvTitle;
      FontTextView tvTitle = (FontTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSlideIndicator;
      // Kept as a plain View, so any view class under this id is accepted.
      View viewSlideIndicator = rootView.findViewById(id);
      if (viewSlideIndicator == null) {
        break missingId;
      }

      return new ActivityAccessoriesOverlayBinding((CoordinatorLayout) rootView, clParent,
          cvBottomSheetContent, flBottomSheetContent, headerBarrier, ivClose, tvTitle,
          viewSlideIndicator);
    }
    // For a missing slide indicator, the message ends with a resource name of the form
    // package:id/viewSlideIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
