/*
 * Binds include_product_details_offer_badge, a ConstraintLayout root containing an image view, a
 * FlashDealsTimerView and a text view. The root is exposed twice, through getRoot and through
 * clParent, because bind casts rootView into clParent before any lookup. The inflate overloads
 * build the tree detached, add it to a parent on request, and delegate to bind. bind throws,
 * naming the first missing child ID.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductDetailsOfferBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FlashDealsTimerView tvFlashdealsTimer;

  @NonNull
  public final FontTextView tvLabel;

  private IncludeProductDetailsOfferBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivLogo,
      @NonNull FlashDealsTimerView tvFlashdealsTimer, @NonNull FontTextView tvLabel) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivLogo = ivLogo;
    this.tvFlashdealsTimer = tvFlashdealsTimer;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductDetailsOfferBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductDetailsOfferBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, so bind receives the ConstraintLayout
    // rather than parent.
    View root = inflater.inflate(R.layout.include_product_details_offer_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductDetailsOfferBadgeBinding bind(@NonNull View rootView) {
    // The cast happens before the lookups, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing-ID check.
    ConstraintLayout clParent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is assigned before each search so the error path reports the first absent view, checked
      // in the order ivLogo, tvFlashdealsTimer, tvLabel.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvFlashdealsTimer;
      // The result is assigned to FlashDealsTimerView, so a view of another class under this ID
      // fails with ClassCastException rather than reaching the null check.
      FlashDealsTimerView tvFlashdealsTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashdealsTimer == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      FontTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new IncludeProductDetailsOfferBadgeBinding((ConstraintLayout) rootView, clParent,
          ivLogo, tvFlashdealsTimer, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
