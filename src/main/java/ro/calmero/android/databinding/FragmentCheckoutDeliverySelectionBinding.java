/*
 * Binds the fragment_checkout_delivery_selection layout to typed fields for eleven child views
 * under a CoordinatorLayout root. These include a nested CoordinatorLayout, a custom
 * ViewCheckoutDeliveryConfirmation, a card, several image views and a control row. The inflate
 * overloads inflate the layout and hand its root to bind. bind checks each child by ID in
 * declaration order and constructs the instance only when every one is present. The first absent
 * ID stops the lookups and becomes the text of a NullPointerException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.components.ViewCheckoutDeliveryConfirmation;

public final class FragmentCheckoutDeliverySelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A separate CoordinatorLayout found by ID among the root's descendants, distinct from the root
   * that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout content;

  /**
   * Typed as the custom view class itself, so its own methods are callable without a cast.
   */
  @NonNull
  public final ViewCheckoutDeliveryConfirmation customConfirmationView;

  @NonNull
  public final CardView cvGreenEasybox;

  @NonNull
  public final FrameLayout flSummaryContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCloseGreenEasybox;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final LinearLayoutCompat llControls;

  /**
   * Declared as a plain View, so only base View methods are available without casting.
   */
  @NonNull
  public final View noGmsBackground;

  @NonNull
  public final AppCompatTextView tvLocationTitle;

  private FragmentCheckoutDeliverySelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout content,
      @NonNull ViewCheckoutDeliveryConfirmation customConfirmationView,
      @NonNull CardView cvGreenEasybox, @NonNull FrameLayout flSummaryContainer,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCloseGreenEasybox,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivLocation,
      @NonNull LinearLayoutCompat llControls, @NonNull View noGmsBackground,
      @NonNull AppCompatTextView tvLocationTitle) {
    this.rootView = rootView;
    this.content = content;
    this.customConfirmationView = customConfirmationView;
    this.cvGreenEasybox = cvGreenEasybox;
    this.flSummaryContainer = flSummaryContainer;
    this.ivBack = ivBack;
    this.ivCloseGreenEasybox = ivCloseGreenEasybox;
    this.ivIcon = ivIcon;
    this.ivLocation = ivLocation;
    this.llControls = llControls;
    this.noGmsBackground = noGmsBackground;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutDeliverySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutDeliverySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, provides matching layout params. Attaching is done by addView,
    // which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout_delivery_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutDeliverySelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for all eleven checks: id is set before each lookup,
    // so breaking out leaves it at the failed ID. If ivBack is missing, the four image views and
    // the rest after it are never looked up.
    missingId: {
      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.customConfirmationView;
      // A found view of the wrong class surfaces as a ClassCastException from this generic lookup
      // rather than as a missing-ID error.
      ViewCheckoutDeliveryConfirmation customConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (customConfirmationView == null) {
        break missingId;
      }

      id = R.id.cvGreenEasybox;
      CardView cvGreenEasybox = ViewBindings.findChildViewById(rootView, id);
      if (cvGreenEasybox == null) {
        break missingId;
      }

      id = R.id.flSummaryContainer;
      FrameLayout flSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSummaryContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCloseGreenEasybox;
      AppCompatImageView ivCloseGreenEasybox = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGreenEasybox == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.llControls;
      LinearLayoutCompat llControls = ViewBindings.findChildViewById(rootView, id);
      if (llControls == null) {
        break missingId;
      }

      // A null here ends binding even though every earlier child was found; no partial instance is
      // returned.
      id = R.id.noGmsBackground;
      View noGmsBackground = ViewBindings.findChildViewById(rootView, id);
      if (noGmsBackground == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      AppCompatTextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast can still throw
      // ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentCheckoutDeliverySelectionBinding((CoordinatorLayout) rootView, content,
          customConfirmationView, cvGreenEasybox, flSummaryContainer, ivBack, ivCloseGreenEasybox,
          ivIcon, ivLocation, llControls, noGmsBackground, tvLocationTitle);
    }
    // getResourceName yields the package-qualified entry, so a missing tvLocationTitle produces a
    // message ending in id/tvLocationTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
