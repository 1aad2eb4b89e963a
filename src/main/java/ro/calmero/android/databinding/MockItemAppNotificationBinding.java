/*
 * Inflates the mock_item_app_notification layout and keeps typed references to its CardView root
 * and eight descendant views found by id. Both inflate overloads end in bind. bind looks the
 * descendants up in a fixed order and constructs the binding only if every lookup succeeds;
 * otherwise it throws with the name of the first missing id. All references are final and set once
 * in the private constructor, so an instance stays tied to the view tree it was bound from.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;

/**
 * Instances exist only through bind, so every public field is non-null on any instance it returns.
 */
public final class MockItemAppNotificationBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to CardView, so a root of another type fails
   * with ClassCastException, but only after all descendant lookups pass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrierNotificationContentBottom;

  @NonNull
  public final Barrier barrierNotificationHeaderBottom;

  @NonNull
  public final FontButton btnNotificationDetails;

  @NonNull
  public final ImageButton ibNotificationDismiss;

  @NonNull
  public final ImageView ivNotificationLogo;

  /**
   * Descendant with id parent, unrelated to the ViewGroup parameter of inflate.
   */
  @NonNull
  public final ShimmerLayout parent;

  @NonNull
  public final View tvNotificationContent;

  @NonNull
  public final View tvNotificationTitle;

  private MockItemAppNotificationBinding(@NonNull CardView rootView,
      @NonNull Barrier barrierNotificationContentBottom,
      @NonNull Barrier barrierNotificationHeaderBottom, @NonNull FontButton btnNotificationDetails,
      @NonNull ImageButton ibNotificationDismiss, @NonNull ImageView ivNotificationLogo,
      @NonNull ShimmerLayout parent, @NonNull View tvNotificationContent,
      @NonNull View tvNotificationTitle) {
    this.rootView = rootView;
    this.barrierNotificationContentBottom = barrierNotificationContentBottom;
    this.barrierNotificationHeaderBottom = barrierNotificationHeaderBottom;
    this.btnNotificationDetails = btnNotificationDetails;
    this.ibNotificationDismiss = ibNotificationDismiss;
    this.ivNotificationLogo = ivNotificationLogo;
    this.parent = parent;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no container, so there is no parent to build layout params from the layout root's
    // layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // container. The container only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.mock_item_app_notification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemAppNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id; the success
    // path returns from inside it.
    missingId: {
      // The order below decides which id is reported: if both barriers are missing, only
      // barrier_notification_content_bottom is named.
      id = R.id.barrier_notification_content_bottom;
      Barrier barrierNotificationContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierNotificationContentBottom == null) {
        break missingId;
      }

      id = R.id.barrier_notification_header_bottom;
      Barrier barrierNotificationHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierNotificationHeaderBottom == null) {
        break missingId;
      }

      id = R.id.btnNotificationDetails;
      FontButton btnNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationDetails == null) {
        break missingId;
      }

      id = R.id.ibNotificationDismiss;
      ImageButton ibNotificationDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ibNotificationDismiss == null) {
        break missingId;
      }

      id = R.id.ivNotificationLogo;
      ImageView ivNotificationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationLogo == null) {
        break missingId;
      }

      id = R.id.parent;
      ShimmerLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tvNotificationContent;
      View tvNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      View tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      return new MockItemAppNotificationBinding((CardView) rootView,
          barrierNotificationContentBottom, barrierNotificationHeaderBottom,
          btnNotificationDetails, ibNotificationDismiss, ivNotificationLogo, parent,
          tvNotificationContent, tvNotificationTitle);
    }
    // getResourceName turns the int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
